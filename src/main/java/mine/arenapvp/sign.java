package mine.arenapvp;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.block.Sign;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

/**
 * A right-click on a sign whose first line is [Arena] takes the player to the Posicion of the arena
 * named on its second line.
 */
public class sign implements Listener {
/**
 * Static, as in commands.
 */
private static MainClass main;

	public sign(MainClass pl) {
		main = pl;
	}
	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		if (e.getAction() != Action.RIGHT_CLICK_BLOCK || !(e.getClickedBlock().getState() instanceof Sign s)
				|| !s.getLine(0).equalsIgnoreCase("[Arena]")) {
			return;
		}
		Location loc = main.getArena().getLocation("Arenas." + s.getLine(1) + ".Posicion");
		if (loc == null) {
			e.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', main.getTranslations().getString("Messages.Arena.noexistent")));
			return;
		}
		e.getPlayer().teleport(loc);
	}
}
