// Stand-in for the Bukkit API.
package org.bukkit.configuration.file;

import java.io.IOException;
import java.nio.file.*;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration extends ConfigurationSection {

	public FileConfiguration(Map<String, Object> values) {
		super(values);
	}

	/**
	 * Bukkit's save takes a File or String, not Path.
	 */
	public void save(Path file) throws IOException {
		Files.createDirectories(file.getParent());
		Files.writeString(file, new Yaml().dump(values));
	}
}
