/*
 * Each test starts a server over a fresh temporary plugins folder, which enables the plug-in and
 * writes its files. It then sends console lines through dispatch and compares the captured
 * printout or the YAML files left on disk. Because run clears the buffer first, each assertion
 * sees only the output of its own lines. Calling start again in one test builds a second server
 * over the same folder, so it reads whatever the first one wrote; the language and sign tests rely
 * on this.
 */
package mine.arenapvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

// The plug-in's features, typed at the stand-in server's console with a temporary data folder.
public class ArenaTest {
	@Rule
	public TemporaryFolder plugins = new TemporaryFolder();
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private static final String NO_ARENA = "Player: That arena does not exist.\n";

	private Server start() throws Exception {
		// Every server built in one test prints into this same buffer, so output from the earlier
		// server is still there until run resets it.
		return new Server(plugins.getRoot(), new PrintStream(out, true));
	}

	// What the server printed for these lines.
	private String run(Server server, String... lines) {
		// Clearing first drops what onEnable or earlier calls printed.
		out.reset();
		for (String line : lines) {
			server.dispatch(line);
		}
		return out.toString();
	}

	private File file(String name) {
		// The server names the data folder after plugin.yml's name, so these tests expect that
		// name to be Arena.
		return new File(plugins.getRoot(), "Arena/" + name);
	}

	private YamlConfiguration load(String name) {
		return YamlConfiguration.loadConfiguration(file(name));
	}

	private void replace(String name, String from, String to) throws Exception {
		// Rewrites the text in place; for example, swapping english for spanish in config.yml
		// changes the Language value the next server reads.
		Files.writeString(file(name).toPath(), Files.readString(file(name).toPath()).replace(from, to));
	}

	@Test
	public void enableWritesTheBundledFiles() throws Exception {
		start();
		assertEquals("english", load("config.yml").getString("Language"));
		assertEquals("&cEsa arena no existe.", load("spanish.yml").getString("Messages.Arena.noexistent"));
		assertTrue(file("english.yml").exists() && file("kits.yml").exists());
		// arena.yml appears only once an arena is created.
		assertFalse(file("arena.yml").exists());
	}

	@Test
	public void help() throws Exception {
		String help = "Player: Arena commands:\nPlayer: /arena create <name>\nPlayer: /arena setpos <name>\nPlayer: /arena help\n";
		// A bare /arena prints the same help as /arena help, and any extra argument gives Error!.
		assertEquals(help + help + "Player: Error!\n", run(start(), "/arena", "/arena help", "/arena help x"));
	}

	@Test
	public void createAndItsErrors() throws Exception {
		Server server = start();
		// Only two lines are expected, so the non-op /arena create c prints nothing, and none of
		// the failed attempts creates arena.yml.
		assertEquals("Player: Use: /arena create <name>\nPlayer: Too many arguments.\n",
				run(server, "op", "/arena create", "/arena create a b", "deop", "/arena create c"));
		assertFalse(file("arena.yml").exists());
		assertEquals("Player: Arena a creada!.\n", run(server, "op", "/arena create a"));
		assertNotNull(load("arena.yml").getConfigurationSection("Arenas.a"));
	}

	@Test
	public void setposAndItsErrors() throws Exception {
		Server server = start();
		// With op, the argument count is checked first, then whether the arena exists; without op,
		// even an unknown arena gets the permission message.
		assertEquals("Player: Use: /arena setpos <name>\nPlayer: Too many arguments.\n" + NO_ARENA
				+ "Player: You do not have permission to do that.\n",
				run(server, "op", "/arena setpos", "/arena setpos a b", "/arena setpos nope", "deop", "/arena setpos nope"));
		// tp moves the player, and setpos stores that position.
		run(server, "op", "/arena create a", "tp 10 64 -5");
		assertEquals("Player: Position for Arena a, create!.\n", run(server, "/arena setpos a"));
		// The position goes through arena.yml as a map marked == and reads back as 10.0 64.0 -5.0.
		assertEquals("10.0 64.0 -5.0", load("arena.yml").getLocation("Arenas.a.Posicion").toString());
	}

	@Test
	public void reloadReadsTheEditedFiles() throws Exception {
		Server server = start();
		run(server, "op", "/arena reload");
		replace("english.yml", "Files reloaded.", "Done.");
		// reload re-reads english.yml, so the edited text is printed.
		assertEquals("Player: Done.\n", run(server, "/arena reload"));
	}

	@Test
	public void console() throws Exception {
		// A line without a slash is sent as the console.
		assertEquals("Console: Only a player can use this command.\n", run(start(), "arena"));
	}

	@Test
	public void languagePicksTheFile() throws Exception {
		start();
		replace("config.yml", "english", "spanish");
		// The second server reads the edited config.yml, so its messages come from spanish.yml.
		assertEquals("Console: Solo un jugador puede usar este comando.\n", run(start(), "arena"));
	}

	@Test
	public void signTakesThePlayerToTheArena() throws Exception {
		run(start(), "op", "/arena create a", "tp 10 64 -5", "/arena setpos a");
		// The fresh server's player starts at 0 0 0, so the sign moves it to the position the
		// first server saved; the hello sign prints nothing.
		assertEquals("Player is now at 0.0 0.0 0.0\nPlayer is now at 10.0 64.0 -5.0\n",
				run(start(), "tp 0 0 0", "sign [Arena] a", "sign hello a"));
	}

	@Test
	public void signWithoutPositionOrArena() throws Exception {
		// An arena with no position gives the same message as an arena that was never created.
		assertEquals("Player: Arena b creada!.\n" + NO_ARENA + NO_ARENA, run(start(), "op", "/arena create b", "sign [Arena] b", "sign [Arena] nope"));
	}
}
