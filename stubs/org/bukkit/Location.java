// Stand-in for the Bukkit API: a point in the one world, kept in YAML as a map marked "==".
package org.bukkit;

import java.util.Map;
import java.util.TreeMap;

public record Location(double x, double y, double z) {
	public Map<String, Object> serialize() {
		return new TreeMap<>(Map.of("==", "Location", "x", x, "y", y, "z", z));
	}

	public static Location deserialize(Map<?, ?> map) {
		return new Location(((Number) map.get("x")).doubleValue(), ((Number) map.get("y")).doubleValue(),
				((Number) map.get("z")).doubleValue());
	}

	@Override
	public String toString() {
		return x + " " + y + " " + z;
	}
}
