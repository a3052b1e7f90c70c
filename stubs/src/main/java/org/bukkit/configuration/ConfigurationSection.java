// Stand-in for the Bukkit API, not the real one: the part of it that the plug-in uses, run by standin.StandInServer.
package org.bukkit.configuration;

import java.util.Set;

import org.bukkit.OfflinePlayer;

/**
 * Values under dotted paths such as "clans.1.name".
 */
public interface ConfigurationSection {

	/**
	 * The keys right under this section; with deep, also those below, as dotted paths.
	 */
	Set<String> getKeys(boolean deep);

	boolean contains(String path);

	Object get(String path);

	/**
	 * Null takes the value out.
	 */
	void set(String path, Object value);

	String getString(String path);

	int getInt(String path);

	boolean getBoolean(String path);

	OfflinePlayer getOfflinePlayer(String path);

	/**
	 * Null when the path holds no section.
	 */
	ConfigurationSection getConfigurationSection(String path);

}
