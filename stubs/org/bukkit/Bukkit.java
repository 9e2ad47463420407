// Stand-in for the Bukkit API.
package org.bukkit;

import java.util.Collection;

import org.bukkit.boss.BarColor;
import org.bukkit.boss.BarFlag;
import org.bukkit.boss.BarStyle;
import org.bukkit.boss.BossBar;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.StandInServer;

public final class Bukkit {

	/**
	 * Ignores style and flags; Bukkit applies both.
	 */
	public static BossBar createBossBar(String title, BarColor color, BarStyle style, BarFlag... flags) {
		return new BossBar(title, color);
	}

	public static Collection<Player> getOnlinePlayers() {
		return StandInServer.online.values();
	}
}
