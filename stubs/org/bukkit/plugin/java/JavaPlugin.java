// Bukkit stand-in.
package org.bukkit.plugin.java;

import java.io.*;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.command.*;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginManager;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
	
	public PluginManager server;
	public File configFile;
	FileConfiguration config;
	
	public PluginManager getServer(){
		return server;
	}
	
	public Logger getLogger(){
		return Logger.getLogger("AntiSpam");
	}
	
	public abstract void onEnable();
	public abstract void onDisable();
	public abstract boolean onCommand(CommandSender sender, Command cmd, String label, String[] args);
	
	public FileConfiguration getConfig(){
		if(config == null){
			config = new FileConfiguration();
			try(InputStream in = new FileInputStream(configFile)){
				// Unlike Bukkit, the jar's config.yml is not applied as defaults for keys missing
				// from the file.
				Map<String, Object> values = new Yaml().load(in);
				if(values != null)
					config.putAll(values);
			}
			catch(IOException e){
			}
		}
		return config;
	}
	
	public void reloadConfig(){
		config = null;
	}
	
	public void saveDefaultConfig(){
		configFile.getParentFile().mkdirs();
		try{
			java.nio.file.Files.copy(getClass().getResourceAsStream("/config.yml"), configFile.toPath());
		}
		catch(IOException e){
		}
	}
}
