// Stand-in for the Bukkit API, not the real one: the part of it that the plug-in uses, run by standin.StandInServer.
package org.bukkit.plugin;

import org.bukkit.event.Event;
import org.bukkit.event.Listener;

public interface PluginManager {

	/**
	 * Registers every public method of the listener marked with @EventHandler.
	 */
	void registerEvents(Listener listener, Plugin plugin);

	/**
	 * Calls every registered method whose parameter type takes the event.
	 */
	void callEvent(Event event);

}
