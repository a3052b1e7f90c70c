// Stand-in for the Bukkit API, not the real one: the part of it that the plug-in uses, run by standin.StandInServer.
package org.bukkit;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;

import standin.StandInServer;

/**
 * Static access to the running server.
 */
public final class Bukkit {

	private Bukkit() {
	}

	public static Player getPlayer(String name) {
		return StandInServer.server().getPlayer(name);
	}

	public static OfflinePlayer getOfflinePlayer(String name) {
		return StandInServer.server().getOfflinePlayer(name);
	}

	public static World getWorld(String name) {
		return StandInServer.server().getWorld(name);
	}

	public static Inventory createInventory(InventoryHolder owner, int size, String title) {
		// The owner is ignored in this stub, unlike Bukkit, whose created inventory keeps it as
		// its holder.
		return StandInServer.server().createInventory(size, title);
	}

	public static PluginManager getPluginManager() {
		return StandInServer.server();
	}

	public static PluginCommand getPluginCommand(String name) {
		return StandInServer.server().getPluginCommand(name);
	}

	public static boolean dispatchCommand(CommandSender sender, String commandLine) {
		return StandInServer.server().dispatchCommand(sender, commandLine);
	}

	public static CommandSender getConsoleSender() {
		return StandInServer.server().getConsoleSender();
	}

}
