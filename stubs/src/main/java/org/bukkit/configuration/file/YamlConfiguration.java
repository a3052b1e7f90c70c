// Stand-in for the Bukkit API, not the real one: the part of it that the plug-in uses, run by standin.StandInServer.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.OfflinePlayer;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/**
 * A configuration kept in a YAML file. A player is written as a map of its uuid and name.
 */
public class YamlConfiguration extends FileConfiguration {

	/**
	 * An empty configuration when the file is missing or empty.
	 */
	@SuppressWarnings("unchecked")
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		if (!file.exists())
			return config;
		try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
			Object loaded = toYaml(new Yaml().load(reader));
			if (loaded instanceof Map)
				config.getValues().putAll((Map<String, Object>) loaded);
		} catch (IOException e) {
			throw new IllegalStateException("Could not read " + file, e);
		}
		return config;
	}

	@Override
	public void save(File file) throws IOException {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
			new Yaml(options).dump(toYaml(getValues()), writer);
		}
	}

	/**
	 * Maps with text keys (YAML reads the key 1 as a number), players as maps.
	 */
	private static Object toYaml(Object value) {
		if (value instanceof OfflinePlayer) {
			Map<String, Object> player = new LinkedHashMap<String, Object>();
			player.put("uuid", ((OfflinePlayer) value).getUniqueId().toString());
			player.put("name", ((OfflinePlayer) value).getName());
			return player;
		}
		if (!(value instanceof Map))
			return value;
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet())
			map.put(String.valueOf(entry.getKey()), toYaml(entry.getValue()));
		return map;
	}

}
