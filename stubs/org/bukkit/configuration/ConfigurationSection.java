// Stand-in for the Bukkit API (see README).
package org.bukkit.configuration;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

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
		String[] keys = path.split("\\.");
		Map<String, Object> section = values;
		for(int i = 0; i < keys.length - 1; i++) {
			Object child = section.get(keys[i]);
			if(!(child instanceof Map)) {
				section.put(keys[i], child = new LinkedHashMap<String, Object>());
			}
			section = (Map<String, Object>) child;
		}
		if(value == null) {
			section.remove(keys[keys.length - 1]);
		}else {
			section.put(keys[keys.length - 1], value);
		}
	}
}
