// Stand-in for the Bukkit API, not the real one: the part of it that the plug-in uses, run by standin.StandInServer.
package org.bukkit.event;

/**
 * The handlers of one kind of event. The stand-in server keeps the registered handlers itself, so
 * this list only marks the event kind.
 */
public class HandlerList {
}
