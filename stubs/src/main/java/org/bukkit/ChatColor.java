// Stand-in for the Bukkit API: the chat colours, which print as § colour codes.
package org.bukkit;

public enum ChatColor {
	RED('c'), YELLOW('e'), GOLD('6');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "§" + code;
	}
}
