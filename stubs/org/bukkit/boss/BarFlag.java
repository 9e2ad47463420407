// Stand-in for the Bukkit API (see README).
package org.bukkit.boss;

public enum BarFlag {
}
