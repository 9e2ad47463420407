// Stand-in for the Bukkit API.
package org.bukkit.configuration;

import java.util.*;

/**
 * Nested maps, addressed by dotted paths such as "a.b.c".
 */
@SuppressWarnings("unchecked")
public class ConfigurationSection {

	protected final Map<String, Object> values;

	public ConfigurationSection(Map<String, Object> values) {
		this.values = values;
	}

	public Object get(String path) {
		Object value = values;
		for(String key : path.split("\\.")) {
			if(!(value instanceof Map)) {
				return null;
			}
			value = ((Map<String, Object>) value).get(key);
		}
		return value;
	}

	/** The text of any value at the path, a section included. */
	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public ConfigurationSection getConfigurationSection(String path) {
		Object value = get(path);
		return value instanceof Map ? new ConfigurationSection((Map<String, Object>) value) : null;
	}

	/** Only this level's keys. */
	public Set<String> getKeys(boolean deep) {
		return values.keySet();
	}

	/** Null removes the entry. */
	public void set(String path, Object value) {
		String[] keys = path.split("\\.", 2);
		if(keys.length > 1) {
			if(!(values.get(keys[0]) instanceof Map)) {
				values.put(keys[0], new LinkedHashMap<String, Object>());
			}
			getConfigurationSection(keys[0]).set(keys[1], value);
		}else if(value == null) {
			values.remove(path);
		}else {
			values.put(path, value);
		}
	}
}
