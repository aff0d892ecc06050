// Stand-in for the Bukkit API: a section of a YAML file; a path with dots reaches nested sections.
package org.bukkit.configuration;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Location;

public class ConfigurationSection {
	private final Map<String, Object> values = new LinkedHashMap<>();

	public Object get(String path) {
		int dot = path.indexOf('.');
		if (dot < 0) {
			return values.get(path);
		}
		ConfigurationSection section = getConfigurationSection(path.substring(0, dot));
		return section == null ? null : section.get(path.substring(dot + 1));
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public Location getLocation(String path) {
		return get(path) instanceof Location location ? location : null;
	}

	public ConfigurationSection getConfigurationSection(String path) {
		return get(path) instanceof ConfigurationSection section ? section : null;
	}

	public void set(String path, Object value) {
		int dot = path.indexOf('.');
		if (dot < 0) {
			// Setting null stores a null entry here, whereas Bukkit removes the key.
			values.put(path, value);
			return;
		}
		ConfigurationSection section = getConfigurationSection(path.substring(0, dot));
		(section == null ? createSection(path.substring(0, dot)) : section).set(path.substring(dot + 1), value);
	}

	public ConfigurationSection createSection(String path) {
		ConfigurationSection section = new ConfigurationSection();
		set(path, section);
		return section;
	}

	// The plain maps that SnakeYAML writes and reads.
	protected Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<>();
		values.forEach((key, value) -> map.put(key, value instanceof ConfigurationSection section ? section.toMap()
				: value instanceof Location location ? location.serialize() : value));
		return map;
	}

	protected void load(Map<?, ?> map) {
		map.forEach((key, value) -> {
			if (!(value instanceof Map<?, ?> inner)) {
				values.put(key.toString(), value);
			} else if (inner.containsKey("==")) {
				// Any map marked == becomes a Location, whatever the mark names; Bukkit picks the
				// class the mark names.
				values.put(key.toString(), Location.deserialize(inner));
			} else {
				createSection(key.toString()).load(inner);
			}
		});
	}
}
