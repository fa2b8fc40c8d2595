// Bukkit stand-in.
package org.bukkit.command;

public class CommandSender {
	
	public boolean op;
	
	/**
	 * Ignores the permission name and returns op, where Bukkit checks that permission.
	 */
	public boolean hasPermission(String permission){
		return op;
	}
	
	public void sendMessage(String message){
		System.out.println(message);
	}
}
