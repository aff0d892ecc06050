// Stand-in for the Bukkit API: the colours the plug-in uses, printed as the section sign and a code.
package org.bukkit;

public enum ChatColor {
	RED('c'), GOLD('6'), GREEN('a');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}

	public static String translateAlternateColorCodes(char altColorChar, String text) {
		return text.replaceAll("(?i)\\Q" + altColorChar + "\\E([0-9a-fk-or])", "\u00a7$1");
	}
}
