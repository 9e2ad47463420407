/*
 * Stores the plugin instance for the static getPlugin accessor, then binds the executors and tab
 * completer to the bossbar and language commands.
 */
package main;

import command.Bossbar;
import command.Language;
import command.TabComplet;

import org.bukkit.plugin.java.JavaPlugin;

@SuppressWarnings("all")

public class Main extends JavaPlugin{

	/**
	 * Null until onEnable runs, so getPlugin returns null before then.
	 */
	private static Main plugin;
	
	
	@Override
	public void onEnable() {
		plugin = this;
		getCommand("bossbar").setExecutor(new Bossbar());
		getCommand("bossbar").setTabCompleter(new TabComplet());
		getCommand("language").setExecutor(new Language());
	}
	
	
	@Override
	public void onDisable() {
		
	}
	
	
	public static Main getPlugin() {
		return plugin;
	}
}
