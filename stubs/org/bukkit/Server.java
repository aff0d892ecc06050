// Stand-in for the Minecraft server: it enables the plug-in that plugin.yml names and runs the console
// lines of the README until stop, printing each message after its receiver's name, uncoloured.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.Map;

import org.bukkit.block.Sign;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final PluginManager pluginManager = new PluginManager();
	private final PrintStream out;
	private final JavaPlugin plugin;
	private boolean op;
	private Location location = new Location(0, 0, 0);

	private final Player player = new Player() {
		public void sendMessage(String message) {
			print("Player", message);
		}

		// Any permission is granted exactly when op is set, whatever its name, whereas Bukkit
		// resolves each permission node with its declared default.
		public boolean hasPermission(String permission) {
			return op;
		}

		public Location getLocation() {
			return location;
		}

		public boolean teleport(Location to) {
			location = to;
			out.println("Player is now at " + to);
			return true;
		}
	};

	private final CommandSender console = new CommandSender() {
		public void sendMessage(String message) {
			print("Console", message);
		}

		public boolean hasPermission(String permission) {
			return true;
		}
	};

	public Server(File pluginsFolder, PrintStream out) throws ReflectiveOperationException {
		this.out = out;
		Bukkit.server = this;
		Map<?, ?> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
		plugin.dataFolder = new File(pluginsFolder, (String) description.get("name"));
		for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
			plugin.commands.put((String) name, new PluginCommand((String) name));
		}
		plugin.onEnable();
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public void dispatch(String line) {
		String[] words = line.trim().split("\\s+");
		PluginCommand command = plugin.getCommand(words[0].replaceFirst("^/", ""));
		try {
			if (command != null && command.executor != null) {
				command.executor.onCommand(words[0].startsWith("/") ? player : console, command, command.getName(),
						Arrays.copyOfRange(words, 1, words.length));
			} else if (words[0].matches("op|deop")) {
				op = words[0].equals("op");
			} else if (words[0].equals("tp") && words.length == 4) {
				player.teleport(new Location(Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3])));
			} else if (words[0].equals("sign")) {
				// Any index is accepted here, and lines past the typed words read as empty,
				// whereas a Bukkit sign has four lines and throws for an index outside 0 to 3.
				Sign sign = index -> index + 1 < words.length ? words[index + 1] : "";
				pluginManager.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, () -> sign));
			} else {
				out.println("Unknown command.");
			}
		} catch (Exception e) {
			out.println("An internal error occurred: " + e);
		}
	}

	private void print(String receiver, String message) {
		for (String part : message.replaceAll("\u00a7.", "").split("\n")) {
			out.println(receiver + ": " + part);
		}
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("plugins"), System.out);
		BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = input.readLine()) != null && !line.trim().equals("stop");) {
			server.dispatch(line);
		}
	}
}
