package selnoNor.utils;

import org.bukkit.Bukkit;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Base of the plugin's events.
 */
public abstract class CustomEvent extends Event {

	private static final HandlerList handlers = new HandlerList();

	@Override
	public HandlerList getHandlers() {
		return handlers;
	}

	public static HandlerList getHandlerList() {
		return handlers;
	}

	/**
	 * Hands the event to every listener registered with the server.
	 */
	public static void callEvent(Event event) {
		Bukkit.getPluginManager().callEvent(event);
	}

}
