// Bukkit stand-in.
package org.bukkit.configuration.file;

import java.util.*;

public class FileConfiguration extends HashMap<String, Object> {
	
	public String getString(String path, String def){
		return Objects.toString(get(path), def);
	}
	
	public long getLong(String path){
		// A non-number value throws here, where Bukkit returns 0.
		return ((Number) getOrDefault(path, 0)).longValue();
	}
}
