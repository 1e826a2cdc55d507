// Stand-in for a Bukkit server: loads the plug-in jars of plugins/, hands them what the console types and fires the game events they listen to.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.Zombie;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server {
	private final File folder;
	private final PrintStream out;
	private final PluginManager pluginManager = new PluginManager();
	private final World world = new World();
	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final Map<String, JavaPlugin> commands = new HashMap<>();
	private final Map<String, String> usages = new HashMap<>();
	private final Map<String, Player> players = new HashMap<>();
	private final CommandSender console = new CommandSender() {
		@Override
		public void sendMessage(String message) {
			out.println("[Console] " + message);
		}

		@Override
		public boolean hasPermission(String node) {
			return true;
		}
	};

	/** A server whose plug-ins keep their data under folder/plugins/, printing to out. */
	public StandInServer(File folder, PrintStream out) {
		this.folder = folder;
		this.out = out;
	}

	/** Runs in the current folder: loads every jar of plugins/, then reads the console. */
	public static void main(String[] args) throws IOException {
		PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8);
		StandInServer server = new StandInServer(new File("."), out);
		File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
		for (File jar : jars == null ? new File[0] : jars) {
			try {
				server.load(jar.toURI().toURL());
			} catch (Exception e) {
				out.println("Could not load " + jar + ": " + e);
			}
		}
		server.run(new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)));
	}

	@Override
	public PluginManager getPluginManager() {
		return pluginManager;
	}

	/** Loads the plug-in whose plugin.yml is at the root of this jar or folder, and enables it. */
	public JavaPlugin load(URL source) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] { source }, getClass().getClassLoader());
		Map<String, Object> description;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = new Yaml().load(in);
		}
		String name = (String) description.get("name");
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor()
				.newInstance();
		plugin.init(this, new File(folder, "plugins" + File.separator + name), logger(name));
		Object declared = description.get("commands");
		if (declared instanceof Map) {
			for (Map.Entry<?, ?> command : ((Map<?, ?>) declared).entrySet()) {
				String label = command.getKey().toString().toLowerCase();
				commands.put(label, plugin);
				Object usage = command.getValue() instanceof Map ? ((Map<?, ?>) command.getValue()).get("usage") : null;
				usages.put(label, usage == null ? "/" + label : usage.toString());
			}
		}
		plugins.add(plugin);
		// Each plug-in is enabled as soon as it is loaded, with no onLoad call, unlike Bukkit,
		// which calls onLoad on every plug-in before it enables any.
		plugin.onEnable();
		return plugin;
	}

	/** A logger whose lines show on the console after the plug-in's name. */
	private Logger logger(String name) {
		Logger logger = Logger.getAnonymousLogger();
		logger.setUseParentHandlers(false);
		logger.addHandler(new Handler() {
			@Override
			public void publish(LogRecord record) {
				out.println("[" + name + "] " + record.getMessage());
			}

			@Override
			public void flush() {
			}

			@Override
			public void close() {
			}
		});
		return logger;
	}

	/** Handles the console's lines until stop or the end of input, then disables the plug-ins. */
	public void run(BufferedReader in) throws IOException {
		for (String line = in.readLine(); line != null && handle(line); line = in.readLine()) {
		}
		for (JavaPlugin plugin : plugins) {
			plugin.onDisable();
		}
	}

	/** Handles one console line; false for stop. */
	public boolean handle(String line) {
		String[] words = line.trim().split("\\s+");
		Player player = words.length > 1 ? players.get(words[1]) : null;
		if (player == null && Arrays.asList("as", "click", "hit", "die", "quit").contains(words[0])) {
			out.println("No player online named " + arg(words, 1));
			return true;
		}
		switch (words[0]) {
		case "":
			break;
		case "stop":
			return false;
		case "join":
			if (words.length < 2) {
				out.println("Usage: join <player> [node ...]");
			} else if (player != null) {
				out.println(player.getName() + " is online already");
			} else {
				player = new Player(world, words[1], new HashSet<>(Arrays.asList(words).subList(2, words.length)), out);
				players.put(player.getName(), player);
				out.println(player.getName() + " joined as #" + player.getEntityId());
			}
			break;
		case "as":
			command(player, Arrays.copyOfRange(words, 2, words.length));
			break;
		case "spawn":
			try {
				Entity entity = world.spawnEntity(new Location(), EntityType.valueOf(arg(words, 1).toUpperCase()));
				out.println("Spawned " + entity.getType() + " #" + entity.getEntityId());
			} catch (IllegalArgumentException e) {
				out.println("No entity type " + arg(words, 1) + " to spawn");
			}
			break;
		case "click":
			Entity clicked = target(arg(words, 2));
			if (clicked != null) {
				pluginManager.callEvent(new PlayerInteractEntityEvent(player, clicked));
			}
			break;
		case "hit":
			Entity struck = target(arg(words, 2));
			if (struck != null) {
				EntityDamageByEntityEvent event = new EntityDamageByEntityEvent(struck);
				pluginManager.callEvent(event);
				out.println(event.isCancelled() ? "Hit cancelled" : "Hit not cancelled");
			}
			break;
		case "die":
			pluginManager.callEvent(new PlayerDeathEvent(player));
			break;
		case "quit":
			pluginManager.callEvent(new PlayerQuitEvent(player));
			player.remove();
			players.remove(player.getName());
			break;
		case "list":
			for (Entity entity : world.getEntities()) {
				out.println(describe(entity));
			}
			break;
		default:
			command(console, words);
		}
		return true;
	}

	private static String arg(String[] words, int index) {
		return index < words.length ? words[index] : "";
	}

	/** The entity of this number, or the player of this name. */
	private Entity target(String name) {
		if (players.containsKey(name)) {
			return players.get(name);
		}
		for (Entity entity : world.getEntities()) {
			if (String.valueOf(entity.getEntityId()).equals(name)) {
				return entity;
			}
		}
		out.println("No entity " + name);
		return null;
	}

	/**
	 * Hands /<words[0]> words[1..] to the plug-in whose plugin.yml declares it. When the plug-in
	 * answers false, the sender gets the command's usage text: plugin.yml's, or /<command>.
	 */
	private void command(CommandSender sender, String[] words) {
		String label = arg(words, 0).toLowerCase();
		JavaPlugin plugin = commands.get(label);
		if (plugin == null) {
			out.println("Unknown command: " + arg(words, 0));
		} else if (!plugin.onCommand(sender, new Command(), words[0], Arrays.copyOfRange(words, 1, words.length))) {
			sender.sendMessage(usages.get(label).replace("<command>", words[0]));
		}
	}

	private static String describe(Entity entity) {
		StringBuilder line = new StringBuilder("#" + entity.getEntityId() + " " + entity.getType());
		if (entity instanceof Player) {
			line.append(" ").append(((Player) entity).getName());
		}
		if (entity.getCustomName() != null) {
			line.append(" \"").append(entity.getCustomName()).append("\"");
		}
		if (entity instanceof Zombie && ((Zombie) entity).isBaby()) {
			line.append(" baby");
		}
		if (entity.getVehicle() != null) {
			line.append(" rides #").append(entity.getVehicle().getEntityId());
		}
		if (entity.getPassenger() != null) {
			line.append(" ridden by #").append(entity.getPassenger().getEntityId());
		}
		return line.toString();
	}
}
