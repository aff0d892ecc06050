/*
 * Handles the /arena command for players: with no arguments or "help" it shows help text, "create"
 * adds an empty named section under Arenas in the arena file, "setpos" stores the player's current
 * location in an existing arena section, and "reload" re-reads every plugin file. Messages come
 * from the plugin's language file, with '&' colour codes translated, and each change is saved at
 * once.
 */
package mine.arenapvp;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;

public class commands implements CommandExecutor {
/**
 * Static, so every executor instance shares the plugin most recently passed to the constructor.
 */
private static MainClass main;
	
	public commands(MainClass pl) {
		main = pl;
	}
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
    	// Console and other non-player senders get a message and stop here, so the Player cast
    	// below is always valid.
    	if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.RED + main.getTranslations().getString("Messages.Console"));
			return true;
		}
    	final Player player = (Player) sender;

           if(cmd.getName().equalsIgnoreCase("arena")) {

        	   // No arguments shows the same help as "/arena help".
        	   if (args.length < 1) {
					player.sendMessage(ChatColor.translateAlternateColorCodes('&', main.getTranslations().getString("Messages.Help")) 
							+ ChatColor.GOLD + "\n/arena create <name>" + "\n/arena setpos <name>" + "\n/arena help");
					return true;
				}
				if (args[0].equalsIgnoreCase("help")) {

					// "help" must stand alone; "/arena help x" only gets an error.
					if (args.length != 1) {
						player.sendMessage(ChatColor.RED + "Error!");
						return true;
					}

					player.sendMessage(ChatColor.translateAlternateColorCodes('&', main.getTranslations().getString("Messages.Help")) 
							+ ChatColor.GOLD + "\n/arena create <name>" + "\n/arena setpos <name>" + "\n/arena help");
					return true;
				}
				// Without the permission, the check falls through to the later branches.
				if (args[0].equalsIgnoreCase("create") && sender.hasPermission("arena.create")) {
					// Creating Arenas first lets the lookup below return a section instead of
					// null.
					if(main.getArena().getConfigurationSection("Arenas") == null) {
					main.getArena().createSection("Arenas");
					}
					if (args.length == 1) {
						player.sendMessage(ChatColor.translateAlternateColorCodes('&', main.getTranslations().getString("Messages.Error.error2")));
						return true;
					}

					// Exactly one name is accepted: "/arena create duel" has two arguments and
					// creates Arenas.duel, while "/arena create a b" has three and gets error3.
					if (args.length > 2) {
						player.sendMessage(ChatColor.translateAlternateColorCodes('&', main.getTranslations().getString("Messages.Error.error3")));
						return true;
					}
					main.getArena().getConfigurationSection("Arenas").createSection(args[1]);
					main.saveArena();
					player.sendMessage(ChatColor.GREEN + "Arena " + ChatColor.GOLD + args[1] + ChatColor.GREEN
							+ " creada!.");

                    return true;
				}
				if (args[0].equalsIgnoreCase("setpos")) {

					if(sender.hasPermission("arena.create")) {
					if(args.length == 1) {
						player.sendMessage(ChatColor.translateAlternateColorCodes('&', main.getTranslations().getString("Messages.Error.error1")));
						return true;
					}

					if(args.length > 2) {
						player.sendMessage(ChatColor.translateAlternateColorCodes('&', main.getTranslations().getString("Messages.Error.error3")));
						return true;
					}

					// Only arenas already made by "create" are found; an unknown name gives a null
					// section and the noexistent message.
					ConfigurationSection cs = main.getArena().getConfigurationSection("Arenas." + args[1]);

					if (cs == null) {
						player.sendMessage(ChatColor.translateAlternateColorCodes('&', main.getTranslations().getString("Messages.Arena.noexistent")));
						return true;
					}
					
					// The whole Location is stored under Posicion and written to arena.yml
					// immediately.
					cs.set("Posicion", player.getLocation());
					main.saveArena();
					player.sendMessage(ChatColor.GREEN + "Position for Arena " + ChatColor.GOLD + args[1]
							+ ChatColor.GREEN + ", create!.");
				}else{
					player.sendMessage(ChatColor.translateAlternateColorCodes('&', main.getTranslations().getString("Messages.Permission.command")));
					return true;
				}
					return true;
				}
				if (args[0].equalsIgnoreCase("reload") && sender.hasPermission("arena.reload")) {
					
					 // reloadConfig runs last, so reloadTranslations still reads the Language
					 // value held before this reload.
					 main.reloadSpanish();
					 main.reloadEnglish();
					 main.reloadTranslations();
					 main.reloadArena();
					 main.reloadKits();
					 main.reloadConfig();
					 
					 player.sendMessage(ChatColor.translateAlternateColorCodes('&', main.getTranslations().getString("Messages.Reload")));
					
				}
        }

        // Returning true in every case means Bukkit never prints the command's usage text.
        return true;
     }
}
