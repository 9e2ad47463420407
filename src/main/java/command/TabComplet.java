/*
 * Supplies tab completions for the bossbar command. The first argument gets the four subcommands.
 * After "add" come a literal "ID" hint and the colour names. After "remove" come the ids stored in
 * the config. Other positions get an empty list, and other commands get null.
 */
package command;

import java.util.ArrayList;
import java.util.List;

import main.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;

public class TabComplet implements TabCompleter {

	@SuppressWarnings("all")
	@Override
	public List<String> onTabComplete(CommandSender sender,Command cmd, String label, String[] args) {
		// Returning null lets Bukkit fall back to its default completion, which is online player
		// names.
		if(cmd.getName().equals("bossbar")) {
			if(args.length == 1) {
				List<String> complete = new ArrayList<String>();
				complete.add("add");
				complete.add("list");
				complete.add("remove");
				complete.add("help");
				return complete;
			}else if(args[0].equals("add")) {
				if(args.length==2) {
					List<String> complete = new ArrayList<String>();
					complete.add("ID");
					return complete;
				}else if(args.length == 3) {
					List<String> complete = new ArrayList<String>();
					// These seven upper-case names are BarColor constants, so they pass the
					// valueOf call in Bossbar.
					complete.add("BLUE");
					complete.add("GREEN");
					complete.add("PINK");
					complete.add("PURPLE");
					complete.add("RED");
					complete.add("WHITE");
					complete.add("YELLOW");
					return complete;
				}else {
					return new ArrayList<String>();
				}
			}else if(args[0].equals("list")) {
				return new ArrayList<String>();
			}else if(args[0].equals("remove")) {
				if(args.length==2) {
					FileConfiguration config = Main.getPlugin().getConfig();
					List<String> complete = new ArrayList<String>();
					// Reads the ids from the config on each request, so bars that were just added
					// or removed show up at once.
					ConfigurationSection section = config.getConfigurationSection("Bossbar.list");
					if(section != null) {
						complete.addAll(section.getKeys(false));
					}
					return complete;
				}else {
					return new ArrayList<String>();
				}
			}else if(args[0].equals("help")) {
				return new ArrayList<String>();
			}else {
				return new ArrayList<String>();
			}
		}else {
			return null;
		}
	}

}
