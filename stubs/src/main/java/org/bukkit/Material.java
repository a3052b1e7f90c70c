// Stand-in for the Bukkit API, not the real one: the part of it that the plug-in uses, run by standin.StandInServer.
package org.bukkit;

public enum Material {
	AIR, ARROW, INK_SACK, PAPER, SKULL_ITEM, STAINED_GLASS_PANE
}
