// Bukkit stand-in.
package org.bukkit.entity;

public class Player extends org.bukkit.command.CommandSender {
	
	String name;
	
	/**
	 * Unlike Bukkit, whose Player is an interface, this stub is constructed from a name.
	 */
	public Player(String name){
		this.name = name;
	}
	
	public String getName(){
		return name;
	}
}
