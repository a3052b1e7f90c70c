package selnoNor.utils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * A YAML file of the plugin, loaded into memory by create().
 */
public class Config {

	private File file;
	private String fileName;
	private JavaPlugin plugin;
	private FileConfiguration config;

	public Config(String folder, String fileName, JavaPlugin plugin) {
		this.file = new File(folder, fileName);
		this.fileName = fileName;
		this.plugin = plugin;
	}

	/**
	 * Makes the folder and the file when missing, then (re)loads the file.
	 */
	public void create() {
		try {
			file.getParentFile().mkdirs();
			file.createNewFile();
		} catch (IOException e) {
			e.printStackTrace();
		}
		config = YamlConfiguration.loadConfiguration(file);
	}

	/**
	 * Fills a still empty file from the resource of the same name in the plugin jar.
	 */
	public void saveDefaultConfig() {
		if (file.length() > 0)
			return;
		try (InputStream in = plugin.getResource(fileName)) {
			Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
		} catch (IOException e) {
			e.printStackTrace();
		}
		config = YamlConfiguration.loadConfiguration(file);
	}

	public boolean exists() {
		return file.exists();
	}

	public File toFile() {
		return file;
	}

	public FileConfiguration getConfig() {
		return config;
	}

	public void saveConfig() {
		try {
			config.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public String getString(String path) {
		return config.getString(path);
	}

}
