// Stand-in for the Bukkit API, not the real one: the part of it that the plug-in uses, run by standin.StandInServer.
package org.bukkit;

import java.util.UUID;

import org.bukkit.entity.Player;

public interface OfflinePlayer {

	boolean isOnline();

	String getName();

	UUID getUniqueId();

	/**
	 * Null while the player is offline.
	 */
	Player getPlayer();

}
