/*
 * Mounts newly spawned entities on players as "hats" and keeps a list of the ones it spawned,
 * alongside a small info and reload command. Enabling registers the player listener, handing it
 * this plugin, and writes a default bugFix entry only when config.yml does not exist yet.
 * onCommand branches on the typed label: belrevan prints a banner or rereads the config, while
 * mobhat with one argument maps a case-insensitive mob name to an EntityType, checks a per-mob or
 * wildcard permission, refuses when something already rides the player, then spawns, mounts and
 * records the entity. The clear argument deletes the rider and drops it from hats, the one path in
 * this file that shrinks that list.
 */
package belreVan;

import java.io.File;
import java.util.ArrayList;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Horse;
import org.bukkit.entity.Player;
import org.bukkit.entity.Zombie;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Plugin entry point. It loads or creates config.yml, registers the player listener and handles
 * the /belrevan and /mobhat commands, which mount spawned mobs on players as hats.
 */
public class Main extends JavaPlugin {

    /**
     * Prefix put in front of most replies; it starts with a Minecraft formatting code, so the text
     * after it takes that color until another code appears. Being public and not final, it can be
     * changed at run time by any code holding this plugin.
     */
    public String ptag = "§9Stacker> ";
    public static Main plugin;
    /**
     * Entities spawned by mobhat, added next to the mount step of each branch. Within this file
     * entries leave only through /mobhat clear, so a hat that dies or is dismounted some other way
     * is not taken out by this class. Removal uses ArrayList.remove(Object), which compares with
     * equals and scans the list.
     */
    public ArrayList<Entity> hats = new ArrayList<Entity>();
    /**
     * Bukkit calls this once when the plugin is enabled, after the instance is constructed, so
     * getDataFolder and getConfig are usable here.
     */
    @Override
    public void onEnable() {
        // Esto es lo que comunmente se considera el metodo cargar, no es realmente un metodo cargar se llama asi que solo usaremos ese nombre :v
        PluginManager pm = this.getServer().getPluginManager(); // ESTO NO TOCAR 
        // The listener is built with this instance, which lets it reach the public hats list and
        // ptag; it receives events only after this registration.
        pm.registerEvents(new PlayerListener(this), this); // ESTO NO TOCAR
        
        // Esta es el config.yml
        File file = new File(getDataFolder()+File.separator+"config.yml");
        // The default is written only on first run, when config.yml is missing. An existing file
        // is left as is, and if it lacks bugFix no default is registered, so reading that key
        // through getString returns null.
        if(!file.exists()){
            // addDefault only registers a fallback value in memory; by itself nothing is written
            // to disk.
            this.getConfig().addDefault("bugFix", "enabled");
            this.getLogger().info("default bugFix en la config.yml");
            // copyDefaults(true) copies registered defaults into the saved values, so saveConfig
            // writes bugFix: enabled; without it the new file would be written without that key.
            this.getConfig().options().copyDefaults(true);
            // Writes the in-memory configuration to config.yml in the data folder, so the exists()
            // check above is true on the next start and this block is skipped.
            saveConfig();
        }
    }
    
    /**
     * Runs when the plugin is disabled; this method does not touch hats or the entities still
     * mounted on players.
     */
    @Override
    public void onDisable() {
        // Esto es un metodo llamado cada que el servidor apaga, No es necesario de tocar pero puedes en la consola contadores si deseas o la version del plugin :v
        this.getLogger().info("Plugin Deshabilitado!");
    }

    /**
     * Bukkit passes the typed label and the words after it, so "/mobhat Perro" gives commandLabel
     * "mobhat" and args {"Perro"}, and "/belrevan reload" gives args {"reload"}.
     */
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
    	// This matches on the label the sender typed, not on cmd.getName(). An alias registered
    	// for the command won't enter this block unless it is spelled "belrevan". Both blocks
    	// are plain ifs, so both checks run on every command.
    	if(commandLabel.equalsIgnoreCase("belrevan")){
    		// Argument count picks the branch: none shows the banner, one is tried as "reload",
    		// two or more get an invalid-arguments reply. A negative length can't occur, so the
    		// last branch acts as a plain else.
    		if(args.length == 0){
    			// The base command uses the "belrevan." permission prefix. The hat permissions
    			// below use "stacker." instead.
    			if(!sender.hasPermission("belrevan.use")){
    				// A sender without "belrevan.use" gets only the prefix tag and no text
    				// after it.
    				sender.sendMessage(ptag);
    			} else {
    				// Players get a multi-line banner; any other sender, such as the console, gets
    				// a single short line instead.
    				if(sender instanceof Player){
    					sender.sendMessage("§8§m----§8[ §a§lStacker Mob's §8]§8§m----");
    					sender.sendMessage(" ");
    					sender.sendMessage("§7§l  Plugin por §a§lPluginDev");
    					sender.sendMessage(" ");
    					sender.sendMessage("§8§m-------------------------");
    				} else {
    					sender.sendMessage(ptag+"§aDisponible(s)§7!");
    				}
    			}
    		} else if(args.length == 1){
    			// Only the word reload in any letter case is accepted as a single argument;
    			// "Reload" and "RELOAD" both match.
    			if(args[0].equalsIgnoreCase("reload")){
    				if(sender.hasPermission("belrevan.reload")){
    					// reloadConfig rereads config.yml from disk and replaces the in-memory
    					// values, so edits made to the file while the server runs take effect and
    					// unsaved in-memory changes are dropped.
    					this.reloadConfig();
    					sender.sendMessage(ptag+"§7Configuración §aReCargada");
    				} else {
    					sender.sendMessage(ptag+"§7Tu no tienes §4Permisos §7para utilizar este comando");
    				}
    			} else {
    				sender.sendMessage(ptag+"§7Argumentos §4Invalidos§7!");
    			}
    		} else if(args.length > 1){
    			// Unlike the mobhat reply for extra arguments, this one gives no usage hint.
    			sender.sendMessage(ptag+"§7Argumentos §4Invalidos§7");
    		}
    	}
    	
    	// The help text goes to any sender with no permission check, console included; only the
    	// single-argument path needs a player and permissions.
    	if(commandLabel.equalsIgnoreCase("mobhat")){
    		if(args.length == 0){
    			// Help is sent as four separate messages so each starts on its own chat line.
    			sender.sendMessage("§8§m------§8[ §4§lAyuda §8]§8§m------");
    			sender.sendMessage("§7Cambia tu §eSombrero de Mob§7!");
    			sender.sendMessage("§7Usa: §a/mobhat <mob>");
    			sender.sendMessage("§7Remover Sombrero: §a/mobhat clear");
    		} else if(args.length == 1){
    			// A console or command block with one argument gets the availability line and
    			// nothing is spawned, since spawning needs a player's world and location.
    			if(!(sender instanceof Player)){
    				sender.sendMessage(ptag+"§aDisponible(s)§7!");
    			} else {
    				// World and location are read once here and shared by every mob branch below;
    				// the location is the player's position at the moment the command runs.
    				Player player = (Player)sender;
    				World world = player.getWorld();
    				Location TargetLocation = player.getLocation();
    				// Each mob branch repeats the same steps: check its named permission or
    				// stacker.hat.*, stop if a passenger is present, spawn at the player's
    				// position, mount, record in hats, confirm. Names compare without regard to
    				// case, so "perro" and "PERRO" both pick the wolf. The clear check comes after
    				// all mob names, and a word that matches none falls through to the unknown-mob
    				// reply.
    				if(args[0].equalsIgnoreCase("Perro")){
    					if(sender.hasPermission("stacker.hat.wolf") || sender.hasPermission("stacker.hat.*")){
        					// A player carries at most one passenger. Any entity already riding
        					// counts as a hat, including one not spawned by this command, and
        					// blocks a new one, and the command returns at once.
        					if(player.getPassenger() != null){
        						sender.sendMessage(ptag+"§7Mira arriba, quitate ese sombrero con §a/mobhat clear");
        						return true;
        					}
        					// spawnEntity returns the new entity, which is then handed to
        					// setPassenger; it appears at the player's own position, the same
        					// place it is mounted.
        					Entity mob = world.spawnEntity(TargetLocation, EntityType.WOLF);
        					player.setPassenger(mob);
        					// Recorded only after mounting, so entries are entities that were
        					// placed on a player by this command.
        					hats.add(mob);
        					player.sendMessage(ptag+"§7Sombrero de mob: "+"§ePerro");
        				} else {
        					sender.sendMessage(ptag+"§7No tienes §4Permisos §7para poder utilizar este sombrero de mob");
        				}
    				} else if(args[0].equalsIgnoreCase("Cerdo")){
    					if(sender.hasPermission("stacker.hat.pig") || sender.hasPermission("stacker.hat.*")){
        					if(player.getPassenger() != null){
        						sender.sendMessage(ptag+"§7Mira arriba, quitate ese sombrero con §a/mobhat clear");
        						return true;
        					}
        					Entity mob = world.spawnEntity(TargetLocation, EntityType.PIG);
        					// This branch confirms before mounting while the Perro branch confirms
        					// last; the message order differs but the resulting state is the same.
        					player.sendMessage(ptag+"§7Sombrero de mob: "+"§eCerdo");
        					player.setPassenger(mob);
        					hats.add(mob);
        				} else {
        					sender.sendMessage(ptag+"§7No tienes §4Permisos §7para poder utilizar este sombrero de mob");
        				}
    				} else if(args[0].equalsIgnoreCase("Caballo")){
    					if(sender.hasPermission("stacker.hat.horse") || sender.hasPermission("stacker.hat.*")){
        					if(player.getPassenger() != null){
        						sender.sendMessage(ptag+"§7Mira arriba, quitate ese sombrero con §a/mobhat clear");
        						return true;
        					}
        					Entity mob = world.spawnEntity(TargetLocation, EntityType.HORSE);
        					player.sendMessage(ptag+"§7Sombrero de mob: "+"§eCaballo");
        					player.setPassenger(mob);
        					hats.add(mob);
        				} else {
        					sender.sendMessage(ptag+"§7No tienes §4Permisos §7para poder utilizar este sombrero de mob");
        				}
    				} else if(args[0].equalsIgnoreCase("CaballoDinnerbone")){
    					if(sender.hasPermission("stacker.hat.flippedhorse") || sender.hasPermission("stacker.hat.*")){
        					if(player.getPassenger() != null){
        						sender.sendMessage(ptag+"§7Mira arriba, quitate ese sombrero con §a/mobhat clear");
        						return true;
        					}
        					// spawnEntity returns a plain Entity; with EntityType.HORSE it is a
        					// Horse, so the cast succeeds and the horse can be passed to
        					// Fliphorse.
        					Horse mob = (Horse)world.spawnEntity(TargetLocation, EntityType.HORSE);
        					player.sendMessage(ptag+"§7Sombrero de mob: "+"§eCaballo (Dinnerbone)");
        					player.setPassenger(mob);
        					// Fliphorse renames the spawned horse; apart from that call and its
        					// own permission node, stacker.hat.flippedhorse, this branch matches
        					// the plain Caballo one.
        					this.Fliphorse(mob);
        					hats.add(mob);
        				} else {
        					sender.sendMessage(ptag+"§7No tienes §4Permisos §7para poder utilizar este sombrero de mob");
        				}
    				} else if(args[0].equalsIgnoreCase("CerdoZombie")){
    					if(sender.hasPermission("stacker.hat.pigzombie") || sender.hasPermission("stacker.hat.*")){
        					if(player.getPassenger() != null){
        						sender.sendMessage(ptag+"§7Mira arriba, quitate ese sombrero con §a/mobhat clear");
        						return true;
        					}
        					// Hostile mobs go through the same steps as passive ones; nothing here
        					// changes their behaviour before they are mounted.
        					Entity mob = world.spawnEntity(TargetLocation, EntityType.PIG_ZOMBIE);
        					player.sendMessage(ptag+"§7Sombrero de mob: "+"§eZombie Cerdo");
        					player.setPassenger(mob);
        					hats.add(mob);
        				} else {
        					sender.sendMessage(ptag+"§7No tienes §4Permisos §7para poder utilizar este sombrero de mob");
        				}
    				} else if(args[0].equalsIgnoreCase("Vaca")){
    					if(sender.hasPermission("stacker.hat.cow") || sender.hasPermission("stacker.hat.*")){
        					if(player.getPassenger() != null){
        						sender.sendMessage(ptag+"§7Mira arriba, quitate ese sombrero con §a/mobhat clear");
        						return true;
        					}
        					Entity mob = world.spawnEntity(TargetLocation, EntityType.COW);
        					player.sendMessage(ptag+"§7Sombrero de mob: "+"§eVaca");
        					player.setPassenger(mob);
        					hats.add(mob);
        				} else {
        					sender.sendMessage(ptag+"§7No tienes §4Permisos §7para poder utilizar este sombrero de mob");
        				}
    				} else if(args[0].equalsIgnoreCase("Blaze")){
    					if(sender.hasPermission("stacker.hat.blaze") || sender.hasPermission("stacker.hat.*")){
        					if(player.getPassenger() != null){
        						sender.sendMessage(ptag+"§7Mira arriba, quitate ese sombrero con §a/mobhat clear");
        						return true;
        					}
        					Entity mob = world.spawnEntity(TargetLocation, EntityType.BLAZE);
        					player.sendMessage(ptag+"§7Sombrero de mob: "+"§eBlaze");
        					player.setPassenger(mob);
        					hats.add(mob);
        				} else {
        					sender.sendMessage(ptag+"§7No tienes §4Permisos §7para poder utilizar este sombrero de mob");
        				}
    				} else if(args[0].equalsIgnoreCase("CaveSpider")){
    					if(sender.hasPermission("stacker.hat.cavespider") || sender.hasPermission("stacker.hat.*")){
        					if(player.getPassenger() != null){
        						sender.sendMessage(ptag+"§7Mira arriba, quitate ese sombrero con §a/mobhat clear");
        						return true;
        					}
        					Entity mob = world.spawnEntity(TargetLocation, EntityType.CAVE_SPIDER);
        					player.sendMessage(ptag+"§7Sombrero de mob: "+"§eAraña de Cueva");
        					player.setPassenger(mob);
        					hats.add(mob);
        				} else {
        					sender.sendMessage(ptag+"§7No tienes §4Permisos §7para poder utilizar este sombrero de mob");
        				}
    				} else if(args[0].equalsIgnoreCase("Gallina")){
    					if(sender.hasPermission("stacker.hat.chicken") || sender.hasPermission("stacker.hat.*")){
        					if(player.getPassenger() != null){
        						sender.sendMessage(ptag+"§7Mira arriba, quitate ese sombrero con §a/mobhat clear");
        						return true;
        					}
        					Entity mob = world.spawnEntity(TargetLocation, EntityType.CHICKEN);
        					player.sendMessage(ptag+"§7Sombrero de mob: "+"§eGallina");
        					player.setPassenger(mob);
        					hats.add(mob);
        				} else {
        					sender.sendMessage(ptag+"§7No tienes §4Permisos §7para poder utilizar este sombrero de mob");
        				}
    				} else if(args[0].equalsIgnoreCase("Creeper")){
    					if(sender.hasPermission("stacker.hat.creeper") || sender.hasPermission("stacker.hat.*")){
        					if(player.getPassenger() != null){
        						sender.sendMessage(ptag+"§7Mira arriba, quitate ese sombrero con §a/mobhat clear");
        						return true;
        					}
        					Entity mob = world.spawnEntity(TargetLocation, EntityType.CREEPER);
        					player.sendMessage(ptag+"§7Sombrero de mob: "+"§eCreeper");
        					player.setPassenger(mob);
        					hats.add(mob);
        				} else {
        					sender.sendMessage(ptag+"§7No tienes §4Permisos §7para poder utilizar este sombrero de mob");
        				}
    				} else if(args[0].equalsIgnoreCase("EnderDragon")){
    					if(sender.hasPermission("stacker.hat.enderdragon") || sender.hasPermission("stacker.hat.*")){
        					if(player.getPassenger() != null){
        						sender.sendMessage(ptag+"§7Mira arriba, quitate ese sombrero con §a/mobhat clear");
        						return true;
        					}
        					// The spawn type comes purely from the enum constant, so large
        					// entities like the ender dragon are mounted the same way as small
        					// ones, with no size or type check.
        					Entity mob = world.spawnEntity(TargetLocation, EntityType.ENDER_DRAGON);
        					player.sendMessage(ptag+"§7Sombrero de mob: "+"§eEnder Dragon");
        					player.setPassenger(mob);
        					hats.add(mob);
        				} else {
        					sender.sendMessage(ptag+"§7No tienes §4Permisos §7para utilizar este sombrero de mob");
        				}
    				} else if(args[0].equalsIgnoreCase("Enderman")){
    					if(sender.hasPermission("stacker.hat.enderman") || sender.hasPermission("stacker.hat.*")){
        					if(player.getPassenger() != null){
        						sender.sendMessage(ptag+"§7Mira arriba, quitate ese sombrero con §a/mobhat clear");
        						return true;
        					}
        					Entity mob = world.spawnEntity(TargetLocation, EntityType.ENDERMAN);
        					player.sendMessage(ptag+"§7Sombrero de mob: "+"§eEnderman");
        					player.setPassenger(mob);
        					hats.add(mob);
        				} else {
        					sender.sendMessage(ptag+"§7No tienes §4Permisos §7para utilizar este sombrero de mob");
        				}
    				} else if(args[0].equalsIgnoreCase("Ghast")){
    					if(sender.hasPermission("stacker.hat.ghast") || sender.hasPermission("stacker.hat.*")){
        					if(player.getPassenger() != null){
        						sender.sendMessage(ptag+"§7Mira arriba, quitate ese sombrero con §a/mobhat clear");
        						return true;
        					}
        					Entity mob = world.spawnEntity(TargetLocation, EntityType.GHAST);
        					player.sendMessage(ptag+"§7Sombrero de mob: "+"§eGhast");
        					player.setPassenger(mob);
        					hats.add(mob);
        				} else {
        					sender.sendMessage(ptag+"§7No tienes §4Permisos §7para utilizar este sombrero de mob");
        				}
    				} else if(args[0].equalsIgnoreCase("Gigante")){
    					if(sender.hasPermission("stacker.hat.giant") || sender.hasPermission("stacker.hat.*")){
        					if(player.getPassenger() != null){
        						sender.sendMessage(ptag+"§7Mira arriba, quitate ese sombrero con §a/mobhat clear");
        						return true;
        					}
        					Entity mob = world.spawnEntity(TargetLocation, EntityType.GIANT);
        					player.sendMessage(ptag+"§7Sombrero de mob: "+"§eGigante");
        					player.setPassenger(mob);
        					hats.add(mob);
        				} else {
        					sender.sendMessage(ptag+"§7No tienes §4Permisos para utilizar este sombrero de mob");
        				}
    				} else if(args[0].equalsIgnoreCase("IronGolem")){
    					if(sender.hasPermission("stacker.hat.irongolem") || sender.hasPermission("stacker.hat.*")){
        					if(player.getPassenger() != null){
        						sender.sendMessage(ptag+"§7Mira arriba, quitate ese sombrero con §a/mobhat clear");
        						return true;
        					}
        					Entity mob = world.spawnEntity(TargetLocation, EntityType.IRON_GOLEM);
        					player.sendMessage(ptag+"§7Sombrero de mob: "+"§eGolem de Hierro");
        					player.setPassenger(mob);
        					hats.add(mob);
        				} else {
        					sender.sendMessage(ptag+"§7No tienes §4Permisos §7para utilizar este sombrero de mob");
        				}
    				} else if(args[0].equalsIgnoreCase("CuboMagma")){
    					if(sender.hasPermission("stacker.hat.magmacube") || sender.hasPermission("stacker.hat.*")){
        					if(player.getPassenger() != null){
        						sender.sendMessage(ptag+"§7Mira arriba, quitate ese sombrero con §a/mobhat clear");
        						return true;
        					}
        					Entity mob = world.spawnEntity(TargetLocation, EntityType.MAGMA_CUBE);
        					player.sendMessage(ptag+"§7Sombrero de mob: "+"§eCubo de Magma");
        					player.setPassenger(mob);
        					hats.add(mob);
        				} else {
        					sender.sendMessage(ptag+"§7No tienes §4Permisos §7para utilizar este sombrero de mob");
        				}
    				} else if(args[0].equalsIgnoreCase("Ocelote")){
    					if(sender.hasPermission("stacker.hat.ocelot") || sender.hasPermission("stacker.hat.*")){
        					if(player.getPassenger() != null){
        						sender.sendMessage(ptag+"§7Mira arriba, quitate ese sombrero con §a/mobhat clear");
        						return true;
        					}
        					Entity mob = world.spawnEntity(TargetLocation, EntityType.OCELOT);
        					player.sendMessage(ptag+"§7Sombrero de mob: "+"§eOcelote");
        					player.setPassenger(mob);
        					hats.add(mob);
        				} else {
        					sender.sendMessage(ptag+"§7No tienes §4Permisos §7para utilizar este sombrero de mob");
        				}
    				} else if(args[0].equalsIgnoreCase("Oveja")){
    					if(sender.hasPermission("stacker.hat.sheep") || sender.hasPermission("stacker.hat.*")){
        					if(player.getPassenger() != null){
        						sender.sendMessage(ptag+"§7Mira arriba, quitate ese sombrero con §a/mobhat clear");
        						return true;
        					}
        					Entity mob = world.spawnEntity(TargetLocation, EntityType.SHEEP);
        					player.sendMessage(ptag+"§7Sombrero de mob: "+"§eOveja");
        					player.setPassenger(mob);
        					hats.add(mob);
        				} else {
        					sender.sendMessage(ptag+"§7No tienes §4Permisos §7para utilizar este sombrero de mob");
        				}
    				} else if(args[0].equalsIgnoreCase("SilverFish")){
    					if(sender.hasPermission("stacker.hat.silverfish") || sender.hasPermission("stacker.hat.*")){
        					if(player.getPassenger() != null){
        						sender.sendMessage(ptag+"§7Mira arriba, quitate ese sombrero con §a/mobhat clear");
        						return true;
        					}
        					Entity mob = world.spawnEntity(TargetLocation, EntityType.SILVERFISH);
        					player.sendMessage(ptag+"§7Sombrero de mob: "+"§eSilverfish");
        					player.setPassenger(mob);
        					hats.add(mob);
        				} else {
        					sender.sendMessage(ptag+"§7No tienes §4Permisos §7para utilizar este sombrero de mob");
        				}
    				} else if(args[0].equalsIgnoreCase("Esqueleto")){
    					if(sender.hasPermission("stacker.hat.skeleton") || sender.hasPermission("stacker.hat.*")){
        					if(player.getPassenger() != null){
        						sender.sendMessage(ptag+"§7Mira arriba, quitate ese sombrero con §a/mobhat clear");
        						return true;
        					}
        					Entity mob = world.spawnEntity(TargetLocation, EntityType.SKELETON);
        					player.sendMessage(ptag+"§7Sombrero de mob: "+"§eEsqueleto");
        					player.setPassenger(mob);
        					hats.add(mob);
        				} else {
        					sender.sendMessage(ptag+"§7No tienes §4Permisos §7para utilizar este sombrero de mob");
        				}
    				} else if(args[0].equalsIgnoreCase("Slime")){
    					if(sender.hasPermission("stacker.hat.slime") || sender.hasPermission("stacker.hat.*")){
        					if(player.getPassenger() != null){
        						sender.sendMessage(ptag+"§7Mira arriba, quitate ese sombrero con §a/mobhat clear");
        						return true;
        					}
        					Entity mob = world.spawnEntity(TargetLocation, EntityType.SLIME);
        					player.sendMessage(ptag+"§7Sombrero de mob: "+"§eSlime");
        					player.setPassenger(mob);
        					hats.add(mob);
        				} else {
        					sender.sendMessage(ptag+"§7No tienes §4Permisos §7para utilizar este sombrero de mob");
        				}
    				} else if(args[0].equalsIgnoreCase("Spider")){
    					if(sender.hasPermission("stacker.hat.spider") || sender.hasPermission("stacker.hat.*")){
        					if(player.getPassenger() != null){
        						sender.sendMessage(ptag+"§7Mira arriba, quitate ese sombrero con §a/mobhat clear");
        						return true;
        					}
        					Entity mob = world.spawnEntity(TargetLocation, EntityType.SPIDER);
        					player.sendMessage(ptag+"§7Sombrero de mob: "+"§eAraña");
        					player.setPassenger(mob);
        					hats.add(mob);
        				} else {
        					sender.sendMessage(ptag+"§7No tienes §4Permisos §7para utilizar este sombrero de mob");
        				}
    				} else if(args[0].equalsIgnoreCase("Pulpo")){
    					// The argument word and the permission node are not in the same language:
    					// "Pulpo" is gated by stacker.hat.squid and spawns EntityType.SQUID, so a
    					// node can't be read off the argument.
    					if(sender.hasPermission("stacker.hat.squid") || sender.hasPermission("stacker.hat.*")){
        					if(player.getPassenger() != null){
        						sender.sendMessage(ptag+"§7Mira arriba, quitate ese sombrero con §a/mobhat clear");
        						return true;
        					}
        					Entity mob = world.spawnEntity(TargetLocation, EntityType.SQUID);
        					player.sendMessage(ptag+"§7Sombrero de mob: "+"§ePulpo");
        					player.setPassenger(mob);
        					hats.add(mob);
        				} else {
        					sender.sendMessage(ptag+"§7No tienes §4Permisos §7para utilizar este sombrero de mob");
        				}
    				} else if(args[0].equalsIgnoreCase("Aldeano")){
    					if(sender.hasPermission("stacker.hat.villager") || sender.hasPermission("stacker.hat.*")){
        					if(player.getPassenger() != null){
        						sender.sendMessage(ptag+"§7Mira arriba, quitate ese sombrero con §a/mobhat clear");
        						return true;
        					}
        					Entity mob = world.spawnEntity(TargetLocation, EntityType.VILLAGER);
        					player.sendMessage(ptag+"§7Sombrero de mob: "+"§eAldeano");
        					player.setPassenger(mob);
        					hats.add(mob);
        				} else {
        					sender.sendMessage(ptag+"§7No tienes §4Permisos §7para utilizar este sombrero de mob");
        				}
    				} else if(args[0].equalsIgnoreCase("Zombie")){
    					if(sender.hasPermission("stacker.hat.zombie") || sender.hasPermission("stacker.hat.*")){
        					if(player.getPassenger() != null){
        						sender.sendMessage(ptag+"§7Mira arriba, quitate ese sombrero con §a/mobhat clear");
        						return true;
        					}
        					Entity mob = world.spawnEntity(TargetLocation, EntityType.ZOMBIE);
        					player.sendMessage(ptag+"§7Sombrero de mob: "+"§eZombie");
        					player.setPassenger(mob);
        					hats.add(mob);
        				} else {
        					sender.sendMessage(ptag+"§7No tienes §4Permisos §7para utilizar este sombrero de mob");
        				}
    				} else if(args[0].equalsIgnoreCase("BebeZombie")){
    					if(sender.hasPermission("stacker.hat.babyzombie") || sender.hasPermission("stacker.hat.*")){
        					if(player.getPassenger() != null){
        						sender.sendMessage(ptag+"§7Mira arriba, quitate ese sombrero con §a/mobhat clear");
        						return true;
        					}
        					// The same EntityType.ZOMBIE as the Zombie branch is spawned; what
        					// makes it a baby is the setBaby call below, which needs the Zombie
        					// cast and works because a ZOMBIE spawn is a Zombie.
        					Entity mob = world.spawnEntity(TargetLocation, EntityType.ZOMBIE);
        					player.sendMessage(ptag+"§7Sombrero de mob: "+"§eBebe Zombie");
        					((Zombie) mob).setBaby(true);
        					// Here the entity joins hats before it is mounted, the reverse of the
        					// other branches; both steps still run, so the end state matches.
        					hats.add(mob);
        					player.setPassenger(mob);
        				} else {
        					sender.sendMessage(ptag+"§7No tienes §4Permisos §7para utilizar este sombrero de mob");
        				}
    				} else if(args[0].equalsIgnoreCase("Bruja")){
    					if(sender.hasPermission("stacker.hat.witch") || sender.hasPermission("stacker.hat.*")){
        					if(player.getPassenger() != null){
        						sender.sendMessage(ptag+"§7Mira arriba, quitate ese sombrero con §a/mobhat clear");
        						return true;
        					}
        					Entity mob = world.spawnEntity(TargetLocation, EntityType.WITCH);
        					player.sendMessage(ptag+"§7Sombrero de mob: "+"§eBruja");
        					player.setPassenger(mob);
        					hats.add(mob);
        				} else {
        					sender.sendMessage(ptag+"§7No tienes §4Permisos §7para utilizar este sombrero de mob");
        				}
    				} else if(args[0].equalsIgnoreCase("Murcielago")){
    					if(sender.hasPermission("stacker.hat.bat") || sender.hasPermission("stacker.hat.*")){
        					if(player.getPassenger() != null){
        						sender.sendMessage(ptag+"§7Mira arriba, quitate ese sombrero con §a/mobhat clear");
        						return true;
        					}
        					Entity mob = world.spawnEntity(TargetLocation, EntityType.BAT);
        					player.sendMessage(ptag+"§7Sombrero de mob: "+"§eMurcielago");
        					player.setPassenger(mob);
        					hats.add(mob);
        				} else {
        					sender.sendMessage(ptag+"§7No tienes §4Permisos §7para utilizar este sombrero");
        				}
    				} else if(args[0].equalsIgnoreCase("CarroTnT")){
    					if(sender.hasPermission("stacker.hat.tntcart") || sender.hasPermission("stacker.hat.*")){
        					if(player.getPassenger() != null){
        						sender.sendMessage(ptag+"§7Mira arriba, quitate ese sombrero con §a/mobhat clear");
        						return true;
        					}
        					// Not every choice is a mob: MINECART_TNT spawns a TNT minecart, which
        					// goes through the same mount-and-record steps as the creatures.
        					Entity mob = world.spawnEntity(TargetLocation, EntityType.MINECART_TNT);
        					player.sendMessage(ptag+"§7Sombrero de mob: "+"§eCarro TnT");
        					player.setPassenger(mob);
        					hats.add(mob);
        				} else {
        					sender.sendMessage(ptag+"§7No tienes §4Permisos §7para utilizar este sombrero");
        				}
    				} else if(args[0].equalsIgnoreCase("HombreNieve")){
    					if(sender.hasPermission("stacker.hat.snowman") || sender.hasPermission("stacker.hat.*")){
        					if(player.getPassenger() != null){
        						sender.sendMessage(ptag+"§7Mira arriba, quitate ese sombrero con §a/mobhat clear");
        						return true;
        					}
        					Entity mob = world.spawnEntity(TargetLocation, EntityType.SNOWMAN);
        					player.sendMessage(ptag+"§7Sombrero de mob: "+"§eEscultura de Nieve");
        					player.setPassenger(mob);
        					hats.add(mob);
        				} else {
        					sender.sendMessage(ptag+"§7No tienes §4Permisos §7para utilizar este sombrero");
        				}
    				} else if(args[0].equalsIgnoreCase("clear")){
    					// Clearing needs stacker.hat.clear or the wildcard; without either the
    					// rider stays on and only the refusal is sent.
    					if(sender.hasPermission("stacker.hat.clear") || sender.hasPermission("stacker.hat.*")){
        					
    						// Only the player's direct passenger is checked, so a player with
    						// nothing riding gets a notice and hats is left untouched.
    						if(player.getPassenger() != null){
        						// remove() deletes the riding entity from the world rather than
        						// just dismounting it. Whatever is riding the player is removed,
        						// and untracked if it is in hats.
        						hats.remove(player.getPassenger());
        						// getPassenger is called again here and still returns the same
        						// entity, because hats.remove above changed only the list, not the
        						// mount.
        						player.getPassenger().remove();
        						player.sendMessage(ptag+"§7Sombrero §4Removido");
        					} else {
        						player.sendMessage(ptag+"§7No tienes un sombrero puesto");
        					}
    						
        				} else {
        					sender.sendMessage(ptag+"§7No tienes §4Permisos §7para removerte el sombrero");
        				}
    				} else {
    					// Any unmatched single word ends here and is echoed back between red
    					// quotes, so "/mobhat Lobo" reports that 'Lobo' does not exist.
    					player.sendMessage(ptag+"§7El Mob "+"§c'"+ChatColor.RED+args[0]+"§c'"+" §7No existe");
    				}
    			}
    		} else if(args.length > 1){
    			// Two or more arguments are rejected before any player check, so this reply also
    			// reaches the console.
    			sender.sendMessage(ptag+"§7Argumentos §4Invalidos§7, Use: §a/mobhat <mob>");
    		}
    	}
        // Every path answers the sender itself, so it ends with true. When onCommand returns false,
        // Bukkit treats the command as failed and also sends the usage text.
        return true;
    }

	/**
	 * Takes an already spawned horse and only sets its custom name; the Minecraft client draws a
	 * mob named Dinnerbone upside down, which gives the flipped hat. Nothing else about the horse
	 * is changed.
	 */
	public void Fliphorse(Horse horse) {
		horse.setCustomName("Dinnerbone");
		
	}
    

}
