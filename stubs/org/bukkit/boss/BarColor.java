// Stand-in for the Bukkit API (see README).
package org.bukkit.boss;

public enum BarColor {
	BLUE, GREEN, PINK, PURPLE, RED, WHITE, YELLOW
}
