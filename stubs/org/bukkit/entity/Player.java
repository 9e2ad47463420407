// Stand-in for the Bukkit API.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

/**
 * An operator holds every permission, any other player none (as for "default: op").
 */
public class Player implements CommandSender {

	private final String name;
	private final boolean op;

	public Player(String name, boolean op) {
		this.name = name;
		this.op = op;
	}

	@Override
	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}

	@Override
	public boolean hasPermission(String permission) {
		return op;
	}
}
