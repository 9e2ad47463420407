// Stand-in for a Bukkit server.
package org.bukkit.plugin.java;

import java.io.*;
import java.util.*;

import org.bukkit.command.PluginCommand;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;
import org.yaml.snakeyaml.Yaml;

public class StandInServer {

	public static final Map<String, Player> online = new LinkedHashMap<>();

	/** Creates and enables the class that plugin.yml names. */
	public static JavaPlugin enable() throws Exception {
		// plugin.yml is read from the classpath rather than from a plugin jar.
		try(InputStream in = StandInServer.class.getResourceAsStream("/plugin.yml")) {
			Map<String, Object> description = new Yaml().load(in);
			JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
			plugin.description = description;
			plugin.onEnable();
			return plugin;
		}
	}

	/** Runs "/command args" from the player, or with a final Tab returns its completions. */
	public static List<String> chat(JavaPlugin plugin, Player player, String line) {
		boolean tab = line.endsWith("\t");
		String[] words = line.substring(0, line.length() - (tab ? 1 : 0)).split(" ", tab ? -1 : 0);
		PluginCommand command = line.startsWith("/") ? plugin.getCommand(words[0].substring(1)) : null;
		if(command == null) {
			player.sendMessage("Unknown command: " + line.trim());
			return null;
		}
		String[] args = Arrays.copyOfRange(words, 1, words.length);
		TabCompleter completer = command.getTabCompleter();
		if(!tab) {
			// The executor's return value is ignored, whereas Bukkit sends the usage text from
			// plugin.yml when onCommand returns false.
			command.getExecutor().onCommand(player, command, command.getName(), args);
		}else if(args.length == 0) {
			return List.of(words[0]);
		}else if(completer != null) {
			return completer.onTabComplete(player, command, command.getName(), args);
		}
		return null;
	}

	/** Arguments: the online players, the first an operator; input: "player /command args". */
	public static void main(String[] args) throws Exception {
		JavaPlugin plugin = enable();
		for(String name : args) {
			online.put(name, new Player(name, online.isEmpty()));
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for(String line; (line = in.readLine()) != null;) {
			String[] chat = line.split(" ", 2);
			Player player = online.get(chat[0]);
			if(player == null) {
				System.out.println(chat[0] + " is not online");
			}else {
				List<String> completions = chat(plugin, player, chat.length > 1 ? chat[1] : "");
				if(line.endsWith("\t")) {
					System.out.println(completions);
				}
			}
		}
		plugin.onDisable();
	}
}
