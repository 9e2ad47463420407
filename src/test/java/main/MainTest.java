package main;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import command.Bossbar;
import command.Language;
import command.TabComplet;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.java.StandInServer;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MainTest {

	/**
	 * Every reply from the plugin starts with this prefix.
	 */
	static final String P = "§7[§6§lNimbus Bossbar§7] ";
	static final Path CONFIG = Path.of("plugins/Bossbar/config.yml");
	final List<String> alex = new ArrayList<>(), steve = new ArrayList<>();
	JavaPlugin plugin;

	@BeforeEach
	void enable() throws Exception {
		// The file is deleted before the plugin is enabled, because getConfig reads it only on
		// first use and bars from an earlier test would otherwise load.
		Files.deleteIfExists(CONFIG);
		// online is static and shared by all tests, so players from the previous test must be
		// removed.
		StandInServer.online.clear();
		join("Alex", true, alex);
		// Players join before enable, so anything onEnable sends to online players is recorded.
		join("Steve", false, steve);
		plugin = StandInServer.enable();
	}

	void join(String name, boolean op, List<String> messages) {
		// The anonymous subclass records messages instead of printing them.
		StandInServer.online.put(name, new Player(name, op) {
			@Override
			public void sendMessage(String message) {
				messages.add(message);
			}
		});
	}

	/** Returns the completions, or else Alex's last message. */
	Object alex(String line) {
		List<String> completions = StandInServer.chat(plugin, StandInServer.online.get("Alex"), line);
		// If Alex has received no message, alex.get(-1) throws.
		return line.endsWith("\t") ? completions : alex.get(alex.size() - 1);
	}

	@Test
	void enableRegistersTheCommands() {
		assertTrue(plugin.getCommand("bossbar").getExecutor() instanceof Bossbar);
		assertTrue(plugin.getCommand("bossbar").getTabCompleter() instanceof TabComplet);
		assertTrue(plugin.getCommand("language").getExecutor() instanceof Language);
	}

	@Test
	void banner() {
		alex("/bossbar");
		assertTrue(alex.contains(P + "Need help? /bossbar help"));
	}

	@Test
	void help() {
		assertTrue(alex("/bossbar help").toString().startsWith(P + "Helppage"));
	}

	@Test
	void addShowsTheBarToEveryPlayerOnceAndSavesIt() throws Exception {
		alex("/bossbar add a GREEN &6Hello World");
		// The bar message comes before the confirmation, so the bar is shown before the reply is
		// sent. "&6" becomes "§6" in the shown title, while the config keeps the title as typed.
		assertEquals(List.of("Bar \"§6Hello World\" (GREEN) shown", P + "Bossbar §6a §7wurde §2erstellt"), alex);
		assertEquals(List.of("Bar \"§6Hello World\" (GREEN) shown"), steve);
		assertTrue(Files.readString(CONFIG).contains("&6Hello World§7"));
	}

	@Test
	void addRefusesAnExistingIdAnUnknownColourAndTooFewWords() {
		alex("/bossbar add a RED one");
		assertEquals(P + "Bossbar §6a §7existiert bereits", alex("/bossbar add a BLUE two"));
		Object usage = P + "§c/bossbar add <id> <color> <title>";
		// "red" is refused because the colour must be typed in capitals.
		assertEquals(usage, alex("/bossbar add b red two"));
		assertEquals(usage, alex("/bossbar add b RED"));
		assertEquals("one§7", plugin.getConfig().getString("Bossbar.list.a.title"));
		// Steve saw only the first bar, so the refused adds showed nothing.
		assertEquals(1, steve.size());
	}

	@Test
	void theConsoleAddsABar() {
		plugin.getCommand("bossbar").getExecutor().onCommand(new CommandSender() {
			public void sendMessage(String message) {
				alex.add(message);
			}
			public boolean hasPermission(String permission) {
				return true;
			}
		}, null, "bossbar", "add a RED x".split(" "));
		assertEquals(List.of("Bar \"x\" (RED) shown", P + "Bossbar §6a §7wurde §2erstellt"), alex);
	}

	@Test
	void list() {
		assertEquals(P + "No Bossbars found", alex("/bossbar list"));
		alex("/bossbar add a RED x");
		alex("/bossbar add b RED x");
		assertEquals(P + "[a, b]", alex("/bossbar list"));
		assertEquals(P + "§c/bossbar list", alex("/bossbar list a"));
	}

	@Test
	void removeHidesAnOlderBarByTheIdAsTyped() throws Exception {
		alex("/bossbar add &agreen GREEN old");
		alex("/bossbar add b RED new");
		alex("/bossbar remove &agreen");
		assertTrue(alex.contains(P + "Bossbar §6&agreen §cdeleted"));
		// Steve's index 0 is "old" shown, 1 is "new" shown and 2 is "old" hidden.
		assertEquals("Bar \"old\" (GREEN) hidden", steve.get(2));
		assertFalse(Files.readString(CONFIG).contains("old"));
		// The id keeps its "&" as typed, both in replies and in lookups.
		assertEquals(P + "Bossbar §6&agreen §cnot §7found", alex("/bossbar remove &agreen"));
		assertEquals(P + "§c/bossbar remove <id>", alex("/bossbar remove b c"));
		// The new instance must load bar b from config.yml for this remove to succeed.
		plugin = StandInServer.enable();
		assertEquals(P + "Bossbar §6b §cdeleted", alex("/bossbar remove b"));
		assertFalse(Files.readString(CONFIG).contains("new"));
	}

	@Test
	void withoutTheRightNothingChanges() {
		StandInServer.chat(plugin, StandInServer.online.get("Steve"), "/bossbar add a RED x");
		assertEquals(List.of(P + "§cMissing rights : bossbar.manage"), steve);
		// Null means nothing was written under "Bossbar".
		assertNull(plugin.getConfig().get("Bossbar"));
	}

	@Test
	void tabCompletion() {
		// The trailing tab keeps an empty last argument, so this completes the first word.
		assertEquals(List.of("add", "list", "remove", "help"), alex("/bossbar \t"));
		assertEquals(List.of("ID"), alex("/bossbar add \t"));
		assertEquals(List.of("BLUE", "GREEN", "PINK", "PURPLE", "RED", "WHITE", "YELLOW"), alex("/bossbar add a \t"));
		alex("/bossbar add a RED x");
		assertEquals(List.of("a"), alex("/bossbar remove \t"));
		assertEquals(List.of(), alex("/bossbar list \t"));
		// new String[1] holds a null argument. Asked about another command, the completer returns
		// null.
		assertNull(plugin.getCommand("bossbar").getTabCompleter().onTabComplete(null, plugin.getCommand("language"), "language", new String[1]));
	}
}
