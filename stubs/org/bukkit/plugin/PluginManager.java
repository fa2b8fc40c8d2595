// Bukkit stand-in: server, scheduler and console.
package org.bukkit.plugin;

import java.util.*;

import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	
	Listener listener;
	long tick;
	Map<Runnable, Long> tasks = new LinkedHashMap<>();
	
	public PluginManager getPluginManager(){
		return this;
	}
	
	public PluginManager getScheduler(){
		return this;
	}
	
	public void registerEvents(Listener listener, JavaPlugin plugin){
		// Keeps only the last listener, where Bukkit keeps every registered one.
		this.listener = listener;
	}
	
	public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay){
		// The same Runnable scheduled twice keeps one entry, and ticks only advance on the
		// console's tick command.
		tasks.put(task, tick + delay);
	}
	
	public static void main(String[] args) throws Exception{
		PluginManager server = new PluginManager();
		JavaPlugin plugin = new fr.Albelor.AntiSpam.main();
		plugin.server = server;
		plugin.configFile = new java.io.File("plugins/AntiSpam/config.yml");
		plugin.onEnable();
		var players = new HashMap<String, Player>();
		Scanner in = new Scanner(System.in);
		while(in.hasNextLine()){
			String[] words = in.nextLine().split(" ", 2);
			if(words[0].equals("tick")){
				server.tick += Long.parseLong(words[1]);
				for(Runnable task : new ArrayList<>(server.tasks.keySet()))
					if(server.tasks.get(task) <= server.tick){
						server.tasks.remove(task);
						task.run();
					}
				continue;
			}
			Player player = players.computeIfAbsent(words[0].equals("op") ? words[1] : words[0], Player::new);
			if(words[0].equals("op"))
				player.op = true;
			else if(words[1].startsWith("/")){
				// When onCommand returns false, Bukkit sends the command's usage text, while this
				// echoes the typed line.
				if(!plugin.onCommand(player, null, words[1].substring(1), args))
					player.sendMessage(words[1]);
			}
			else{
				AsyncPlayerChatEvent event = new AsyncPlayerChatEvent();
				event.player = player;
				for(var method : server.listener.getClass().getMethods())
					if(method.isAnnotationPresent(EventHandler.class))
						method.invoke(server.listener, event);
				if(!event.cancelled)
					System.out.println("<" + words[0] + "> " + words[1]);
			}
		}
		plugin.onDisable();
	}
}
