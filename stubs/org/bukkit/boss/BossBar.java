// Stand-in for the Bukkit API.
package org.bukkit.boss;

import java.util.*;

import org.bukkit.entity.Player;

/**
 * In place of a game client drawing the bar, tells each player when it is shown or hidden.
 */
public class BossBar {

	private final String title;
	private final BarColor color;
	private final Set<Player> players = new LinkedHashSet<>();
	private boolean visible;

	public BossBar(String title, BarColor color) {
		this.title = title;
		this.color = color;
	}

	public void addPlayer(Player player) {
		if(players.add(player) && visible) {
			draw(player, "shown");
		}
	}

	public void setVisible(boolean visible) {
		if(this.visible != visible) {
			this.visible = visible;
			for(Player player : players) {
				draw(player, visible ? "shown" : "hidden");
			}
		}
	}

	private void draw(Player player, String what) {
		player.sendMessage("Bar \"" + title + "\" (" + color + ") " + what);
	}
}
