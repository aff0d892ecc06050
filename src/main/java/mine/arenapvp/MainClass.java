/*
 * Bukkit plugin entry point that wires up a sign listener and the /arena command, then keeps five
 * YAML files (the language file picked by the main config, english, spanish, arena and kits) as
 * lazily loaded, cached FileConfiguration fields. Each file follows the same cycle: a getter loads
 * it on first use through its reload method, reload reads the copy in the data folder and adds the
 * same-named bundled resource as defaults, and save writes back only once the file has been
 * loaded. The command executor reads and writes these files through the getters.
 */
package mine.arenapvp;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class MainClass extends JavaPlugin {

	@Override
	public void onEnable() {
		 PluginManager pm = Bukkit.getServer().getPluginManager();
		 // The listener and executor both receive this plugin so they can reach the cached
		 // configurations through the getters below.
		 pm.registerEvents(new sign(this), this);
		 getCommand("arena").setExecutor(new commands(this));
		 // copyDefaults(true) before saving makes the save write bundled default keys into the
		 // file on disk, so a fresh install gets a full file.
		 getConfig().options().copyDefaults(true);
		 saveConfig();
		 // The getter must run before save, because each save method returns without writing while
		 // its fields are still null.
		 getKits().options().copyDefaults(true);
		 saveKits();
		 getEnglish().options().copyDefaults(true);
		 saveEnglish();
		 getSpanish().options().copyDefaults(true);
		 saveSpanish();
		 // The arena file is loaded here so its defaults are in memory, but nothing in this method
		 // writes it.
		 getArena().options().copyDefaults(true);
	}
	
	//Configuracion de lenguaje


	private FileConfiguration translations = null; //Configuracion del lenguaje
	private File translationsFile = null; //Archivo del lenguaje
	//Metodo para recargar la configuracion del lenguaje
	public void reloadTranslations() {
	    // The path is fixed on the first call from the Language key (for example Language
	    // "english" gives english.yml in the data folder) and later reloads keep that same file.
	    if (translationsFile == null) {
	    	translationsFile = new File(getDataFolder(),getConfig().getString("Language") + ".yml");
	    }
	    
	    // A missing file gives an empty configuration, so every lookup then falls back to the
	    // defaults attached below.
	    translations = YamlConfiguration.loadConfiguration(translationsFile);
	    Reader defConfigStream = null;
		try {
			// The bundled default is looked up again from the current Language value; when no
			// resource of that name exists the reader stays null and no defaults are set.
			InputStream resource = this.getResource(getConfig().getString("Language") + ".yml");
			defConfigStream = resource == null ? null : new InputStreamReader(resource, "UTF8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	    if (defConfigStream != null) {
	        YamlConfiguration defConfig = YamlConfiguration.loadConfiguration(defConfigStream);
	        // With defaults attached, getString returns the bundled text for keys the file on disk
	        // lacks.
	        translations.setDefaults(defConfig);
	    }
	}
	//Obtener la configuracion
	public FileConfiguration getTranslations() {
	    // The first access loads the file; later calls return the cached object until a reload
	    // replaces it.
	    if (translations == null) {
	        reloadTranslations();
	    }
	    return translations;
	}
	

	private FileConfiguration english = null; 
	private File englishFile = null; 

		public void reloadEnglish() {
		    if (englishFile == null) {
		    	// The file name is fixed here, unlike the language file, so it is always
		    	// english.yml.
		    	englishFile = new File(getDataFolder(),"english.yml");
		    }
		    english = YamlConfiguration.loadConfiguration(englishFile);

		     Reader defConfigStream = null;
				try {
					defConfigStream = new InputStreamReader(this.getResource("english.yml"), "UTF8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
		    if (defConfigStream != null) {
		        YamlConfiguration defConfig = YamlConfiguration.loadConfiguration(defConfigStream);
		        english.setDefaults(defConfig);
		    }
		}
		public FileConfiguration getEnglish() {
		    if (english == null) {
		        reloadEnglish();
		    }
		    return english;
		}
		public void saveEnglish() {
		    // Both fields are set only by reloadEnglish, so this skips writing when the file was
		    // never loaded.
		    if (english == null || englishFile == null) {
		    return;
		    }
		    try {
		        getEnglish().save(englishFile);
		    } catch (IOException ex) {
		        getLogger().log(Level.SEVERE, "Could not save config to " + englishFile, ex);
		    }
		}
		
//Metodo para spanish.yml

		
		private FileConfiguration spanish = null; 
		private File spanishFile = null; 
		
			public void reloadSpanish() {
			    if (spanishFile == null) {
			    	// If Language is "spanish", this file and the language file point at the same
			    	// spanish.yml but are held as separate objects.
			    	spanishFile = new File(getDataFolder(),"spanish.yml");
			    }
			    spanish = YamlConfiguration.loadConfiguration(spanishFile);          

			     Reader defConfigStream = null;
					try {
						defConfigStream = new InputStreamReader(this.getResource("spanish.yml"), "UTF8");
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
			    if (defConfigStream != null) {
			        YamlConfiguration defConfig = YamlConfiguration.loadConfiguration(defConfigStream);
			        spanish.setDefaults(defConfig);
			    }
			}
			public FileConfiguration getSpanish() {
			    if (spanish == null) {
			        reloadSpanish();
			    }
			    return spanish;
			}
			public void saveSpanish() {
			    if (spanish == null || spanishFile == null) {
			    return;
			    }
			    try {
			        getSpanish().save(spanishFile);
			    } catch (IOException ex) {
			        getLogger().log(Level.SEVERE, "Could not save config to " + spanishFile, ex);
			    }
			}
/// arena 
			
		private FileConfiguration arena = null; 
		private File arenaFile = null; 
			
			public void reloadArena() {
			    if (arenaFile == null) {
			    	// This file holds the Arenas section that the arena command creates and fills
			    	// with positions.
			    	arenaFile = new File(getDataFolder(),"arena.yml");
			    }
			    arena = YamlConfiguration.loadConfiguration(arenaFile);          

			     Reader defConfigStream = null;
					try {
						defConfigStream = new InputStreamReader(this.getResource("arena.yml"), "UTF8");
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
			    if (defConfigStream != null) {
			        YamlConfiguration defConfig = YamlConfiguration.loadConfiguration(defConfigStream);
			        arena.setDefaults(defConfig);
			    }
			}
			public FileConfiguration getArena() {
			    if (arena == null) {
			        reloadArena();
			    }
			    return arena;
			}
			public void saveArena() {
			    if (arena == null || arenaFile == null) {
			    return;
			    }
			    try {
			        getArena().save(arenaFile);
			    } catch (IOException ex) {
			        getLogger().log(Level.SEVERE, "Could not save config to " + arenaFile, ex);
			    }
			}
		private FileConfiguration kits = null; 
		private File kitsFile = null; 
				
				public void reloadKits() {
				    if (kitsFile == null) {
				    	// Loaded and saved by onEnable before the other files, so kits.yml exists
				    	// on disk after startup.
				    	kitsFile = new File(getDataFolder(),"kits.yml");
				    }
				    kits = YamlConfiguration.loadConfiguration(kitsFile);          

				     Reader defConfigStream = null;
						try {
							defConfigStream = new InputStreamReader(this.getResource("kits.yml"), "UTF8");
						} catch (UnsupportedEncodingException e) {
							e.printStackTrace();
						}
				    if (defConfigStream != null) {
				        YamlConfiguration defConfig = YamlConfiguration.loadConfiguration(defConfigStream);
				        kits.setDefaults(defConfig);
				    }
				}
				public FileConfiguration getKits() {
				    if (kits == null) {
				        reloadKits();
				    }
				    return kits;
				}
				public void saveKits() {
				    if (kits == null || kitsFile == null) {
				    return;
				    }
				    try {
				        getKits().save(kitsFile);
				    } catch (IOException ex) {
				        getLogger().log(Level.SEVERE, "Could not save config to " + kitsFile, ex);
				    }
				}
				
				

}
