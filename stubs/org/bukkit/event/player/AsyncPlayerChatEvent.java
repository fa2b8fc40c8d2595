// Bukkit stand-in.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * Has no message text, unlike Bukkit's event, which has getMessage.
 */
public class AsyncPlayerChatEvent {
	
	public Player player;
	public boolean cancelled;
	
	public Player getPlayer(){
		return player;
	}
	
	public void setCancelled(boolean cancelled){
		this.cancelled = cancelled;
	}
}
