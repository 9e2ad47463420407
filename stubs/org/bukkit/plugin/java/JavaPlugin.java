// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.*;
import java.util.*;

import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {

	/** plugin.yml, set by the server. */
	Map<String, Object> description;
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private FileConfiguration config;

	public void onEnable() {
	}

	public void onDisable() {
	}

	/** The command that plugin.yml declares under this name, null for any other. */
	public PluginCommand getCommand(String name) {
		Map<?, ?> declared = (Map<?, ?>) description.get("commands");
		return declared != null && declared.containsKey(name) ? commands.computeIfAbsent(name, PluginCommand::new) : null;
	}

	/** plugins/<name>/config.yml, read on first use; empty where it cannot be read. */
	public FileConfiguration getConfig() {
		if(config == null) {
			Map<String, Object> values = null;
			try(Reader in = Files.newBufferedReader(configFile())) {
				values = new Yaml().load(in);
			}catch (IOException e) {
			}
			config = new FileConfiguration(values == null ? new LinkedHashMap<>() : values);
		}
		return config;
	}

	public void saveConfig() {
		try {
			getConfig().save(configFile());
		}catch (IOException e) {
			System.out.println("Could not save " + configFile() + ": " + e);
		}
	}

	private Path configFile() {
		return Path.of("plugins", (String) description.get("name"), "config.yml");
	}
}
