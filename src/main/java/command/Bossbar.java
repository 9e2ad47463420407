/*
 * Runs the bossbar command for senders with the manage permission. "add" builds a new boss bar,
 * shows it to all online players and saves its title in the plugin config under its id. "list"
 * prints the stored ids. "remove" hides the bar, if this executor still holds it in the map, and
 * deletes the config entry. Bars live only in the map, so a bar made before a restart can be
 * deleted from the config but not hidden.
 */
package command;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import main.Main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.boss.BarColor;
import org.bukkit.boss.BarFlag;
import org.bukkit.boss.BarStyle;
import org.bukkit.boss.BossBar;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

/**
 * The bars live in memory until the server stops; the config keeps their ids and titles.
 */
@SuppressWarnings("all")
public class Bossbar implements CommandExecutor {

	/**
	 * Holds the last bar built by createBar; each add replaces it, so add stores it in the map
	 * under its id right away.
	 */
	private BossBar bar;
	private final Map<String, BossBar> bars = new HashMap<>();
	
	@Override
	public boolean onCommand(CommandSender p, Command cmd, String label, String[] args) {
		FileConfiguration config = Main.getPlugin().getConfig();
		if(p.hasPermission("bossbar.manage")) {
			if(args.length > 0) {
				if(args[0].equals("add")) {
					if(args.length >= 4) {
						try {
							String title = "";
							// Joins the arguments from index 3 onward with single spaces. For
							// example, "add hud RED Hello big world" gives "Hello big world" with
							// no trailing space.
							for (int i = 3; i < args.length; i++) {
								if(i == args.length-1) 
									title+= args[i];
								else 
									title+= args[i]+" ";
							}
							
							String ID = args[1];
							
							// Refuses an id that already exists before any bar is built, so the
							// existing bar and its config entry stay as they are.
							if(config.getString("Bossbar.list."+ID) != null) {
								p.sendMessage("§7[§6§lNimbus Bossbar§7] Bossbar §6"+ID+" §7existiert bereits");
								return true;
							}
							
							// BarColor.valueOf throws for any name that isn't an exact constant,
							// such as "red". That happens before createBar runs, so no bar is
							// made, and the catch below replies with the usage line.
							createBar(title, BarColor.valueOf(args[2]));
							if(p instanceof Player) addPlayer((Player)p);
							
							// Saves the raw title, before & codes are translated, with "§7"
							// appended.
							config.set("Bossbar.list."+ID+".title", title+"§7");
							// Kept so remove can later fetch and hide it.
							bars.put(ID, bar);
							Main.getPlugin().saveConfig();
							p.sendMessage("§7[§6§lNimbus Bossbar§7] Bossbar §6"+ID+" §7wurde §2erstellt");
						}catch (Exception e) {
							p.sendMessage("§7[§6§lNimbus Bossbar§7] §c/bossbar add <id> <color> <title>");
						}
						
					}else {
						p.sendMessage("§7[§6§lNimbus Bossbar§7] §c/bossbar add <id> <color> <title>");
					}
				}else if(args[0].equals("list")) {
					if(args.length == 1) {
						ConfigurationSection section = config.getConfigurationSection("Bossbar.list");
						// A missing section gives null and is treated the same as an empty key
						// set. getKeys(false) returns only the top-level ids.
						Set<String> bossbars = section == null ? null : section.getKeys(false);
						if(bossbars == null || bossbars.isEmpty()) {
							p.sendMessage("§7[§6§lNimbus Bossbar§7] No Bossbars found");
						}else {
							// Prints the set's toString, for example "[hud, event]".
							p.sendMessage("§7[§6§lNimbus Bossbar§7] "+bossbars);
						}
						
					}else {
						p.sendMessage("§7[§6§lNimbus Bossbar§7] §c/bossbar list");
					}
				}else if(args[0].equals("remove")) {
					if(args.length==2) {
						String name = args[1];
						// Existence is checked in the config, not the map.
						if(config.getString("Bossbar.list."+name) == null) {
							p.sendMessage("§7[§6§lNimbus Bossbar§7] Bossbar §6"+name+" §cnot §7found");
							return true;
						}else {
							p.sendMessage("§7[§6§lNimbus Bossbar§7] Bossbar §6"+name+" §cdeleted");
							BossBar remove = bars.remove(name);
							// None after a restart.
							if(remove != null) remove.setVisible(false);
							config.set("Bossbar.list."+name, null);
							Main.getPlugin().saveConfig();
							return true;
						}
						
					}else {
						p.sendMessage("§7[§6§lNimbus Bossbar§7] §c/bossbar remove <id>");
					}
				}else if(args[0].equals("help")){
					p.sendMessage("§7[§6§lNimbus Bossbar§7] Helppage: https://plugins.example/resources/bossbar/");
				}
			}else {
				p.sendMessage("§7[§6§lNimbus Bossbar§7] ----- §6Nimbus Bossbar §7-----");
				p.sendMessage("§7[§6§lNimbus Bossbar§7] Need help? /bossbar help");
				p.sendMessage("");
				p.sendMessage("§7[§6§lNimbus Bossbar§7] Made by ExampleAuthor");
				p.sendMessage("§7[§6§lNimbus Bossbar§7] Twitch: https://streams.example/exampleauthor");
				p.sendMessage("§7[§6§lNimbus Bossbar§7] Youtube: ExampleAuthor");
				p.sendMessage("§7[§6§lNimbus Bossbar§7] ------------------------");
			}
			
		}else {
			p.sendMessage("§7[§6§lNimbus Bossbar§7] §cMissing rights : bossbar.manage");
			return true;
		}
		
		
		// Always returns true, so Bukkit never shows the command's usage text. An unknown
		// subcommand gets no reply.
		return true;
	}
	
	public void addPlayer(Player p) {
		bar.addPlayer(p);
	}
	
	public BossBar getBar() {
		return bar;
	}
	
	/**
	 * Builds a SOLID bar with no flags, translating & colour codes in the name, then adds the
	 * players online at that moment.
	 */
	public void createBar(String name ,BarColor c) {
		bar = Bukkit.createBossBar(format(name),c, BarStyle.SOLID, new BarFlag[0]);
		bar.setVisible(true);
		for(Player p : Bukkit.getOnlinePlayers()) {
			addPlayer(p);
		}
	}
	 
	 private String format(String msg) {
		 return ChatColor.translateAlternateColorCodes('&', msg);
	 }

}
