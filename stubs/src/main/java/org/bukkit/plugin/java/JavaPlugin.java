// Stand-in for the Bukkit API, not the real one: the part of it that the plug-in uses, run by standin.StandInServer.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

/**
 * A plug-in's main class. Its files live in the data folder plugins/NAME, NAME being the one in
 * plugin.yml.
 */
public abstract class JavaPlugin implements Plugin {

	private String name;
	private FileConfiguration config;

	/**
	 * Called by the server once, before onEnable.
	 */
	public final void init(String name) {
		this.name = name;
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	@Override
	public String getName() {
		return name;
	}

	public File getDataFolder() {
		return new File("plugins", name);
	}

	/**
	 * config.yml of the data folder, read the first time it is asked for.
	 */
	public FileConfiguration getConfig() {
		if (config == null)
			config = YamlConfiguration.loadConfiguration(new File(getDataFolder(), "config.yml"));
		return config;
	}

	/**
	 * Copies the jar's config.yml into the data folder when it is not there yet.
	 */
	public void saveDefaultConfig() {
		File file = new File(getDataFolder(), "config.yml");
		if (file.exists())
			return;
		getDataFolder().mkdirs();
		try (InputStream in = getResource("config.yml")) {
			Files.copy(in, file.toPath());
		} catch (IOException e) {
			throw new IllegalStateException("Could not save config.yml", e);
		}
	}

	public PluginCommand getCommand(String name) {
		return Bukkit.getPluginCommand(name);
	}

	/**
	 * A file packed with the plug-in, null when there is none.
	 */
	public InputStream getResource(String filename) {
		return getClass().getClassLoader().getResourceAsStream(filename);
	}

}
