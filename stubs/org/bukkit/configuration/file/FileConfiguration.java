// Stand-in for the Bukkit API: a YAML file with defaults, written by SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration extends ConfigurationSection {
	private boolean copyDefaults;
	private FileConfiguration defaults;

	// The options are kept in the configuration itself.
	public FileConfiguration options() {
		return this;
	}

	public FileConfiguration copyDefaults(boolean value) {
		copyDefaults = value;
		return this;
	}

	public void setDefaults(FileConfiguration defaults) {
		this.defaults = defaults;
	}

	/**
	 * Only getString falls back to the defaults here, while Bukkit's get and its other getters
	 * read defaults as well.
	 */
	@Override
	public String getString(String path) {
		String value = super.getString(path);
		return value == null && defaults != null ? defaults.getString(path) : value;
	}

	public void save(File file) throws IOException {
		Map<String, Object> map = toMap();
		if (copyDefaults && defaults != null) {
			merge(map, defaults.toMap());
		}
		DumperOptions dumper = new DumperOptions();
		dumper.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		file.getAbsoluteFile().getParentFile().mkdirs();
		Files.writeString(file.toPath(), new Yaml(dumper).dump(map));
	}

	// Adds the keys found only in the defaults.
	@SuppressWarnings("unchecked")
	private static void merge(Map<String, Object> map, Map<String, Object> defaults) {
		defaults.forEach((key, value) -> {
			if (map.putIfAbsent(key, value) instanceof Map old && value instanceof Map) {
				merge(old, (Map<String, Object>) value);
			}
		});
	}
}
