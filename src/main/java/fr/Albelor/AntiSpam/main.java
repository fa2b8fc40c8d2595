/*
 * A Bukkit plugin that throttles chat. After a player without the bypass permission sends a
 * message, their name goes into a shared set, and later messages are cancelled with a warning. A
 * delayed main-thread task removes the name once the configured delay has passed. Two command
 * labels either reload the config or print a banner.
 */
package fr.Albelor.AntiSpam;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin implements Listener {
	
	// Chat events arrive on async threads while removals run on the main thread
	Set<String> antispam = Collections.synchronizedSet(new HashSet<String>());
	
	String noperm;
	String mreload;
	
	@Override
	public void onEnable(){
		PluginManager pm = getServer().getPluginManager();
		pm.registerEvents(this, this);
		getLogger().info("[AntiSpam] enable");
		
		this.saveDefaultConfig();
	}
	
	@Override
	public void onDisable(){
		getLogger().info("[AntiSpam] disable");
		
		this.saveDefaultConfig();
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		
		// Messages are rebuilt from the config on every command, so edits show up after a reload.
		// Doubled apostrophes collapse, e.g. "don''t" becomes "don't".
		noperm = this.getConfig().getString("noperm", "&cYou don''t have access to use this command");
		noperm = noperm.replace("&", "§");
		noperm = noperm.replace("''", "'");
		
		mreload = this.getConfig().getString("mreload", "&aThis plugin as been reload!");
		mreload = mreload.replace("&", "§");
		mreload = mreload.replace("''", "'");
		mreload = "§c[§6AntiSpam§c] " + mreload;
		
		// The branch depends on the label the sender typed, and any other label still returns
		// true.
		if(label.equalsIgnoreCase("asreload")){
			if(sender.hasPermission("antispam.reload")){
				this.reloadConfig();
				// Runs after the reload and writes the default config file only when none exists.
				this.saveDefaultConfig();
				sender.sendMessage(mreload);
			}
			else
				sender.sendMessage(noperm);
		}
		else if(label.equalsIgnoreCase("as")){
			sender.sendMessage("§6--------------§cAntispam§6--------------");
			sender.sendMessage("§6Plugin by §c ExampleDev");
			sender.sendMessage("§6------------------------------------------");
		}
		
		
		
		return true;
	}
	
	@EventHandler
	public void onPlayerChat(AsyncPlayerChatEvent e){
		final Player player = e.getPlayer();
		
		String message = this.getConfig().getString("message", "&cPlease don''t spam the chat!");
		message = message.replace("&", "§");
		message = message.replace("''", "'");
		message = "§c[§6AntiSpam§c] " + message;
		
		// Configured in seconds, scheduler works in ticks
		long time = this.getConfig().getLong("time");
		// For example, 3 seconds becomes 60 ticks, and a missing key gives 0.
		time = time * 20;
		
		boolean spamhas = antispam.contains(player.getName());
		if(!player.hasPermission("antispam.bypass")){
			// Players with the bypass permission are never added to the set.
			if(!spamhas){
				antispam.add(player.getName());
				
				// Allow the player to chat again once the delay has passed
				this.getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() {

					public void run() {
						antispam.remove(player.getName());
						
					}
				}, time);
			}
			else{
				// The timer is not restarted here, so the window always counts from the first
				// accepted message.
				e.setCancelled(true);
				player.sendMessage(message);
			}
		}
	}
}
