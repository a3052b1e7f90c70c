// Stand-in for the Bukkit API, not the real one: the part of it that the plug-in uses, run by standin.StandInServer.
package org.bukkit;

public interface World {

	String getName();

}
