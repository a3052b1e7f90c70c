// Stand-in for the game server, not the real one: the part that the plug-in meets, played from the console.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * A server with one world, "world", and one plug-in. Its files go under plugins/ in the folder it
 * runs in. Console lines: join NAME, quit NAME, op NAME, NAME /COMMAND ARGS, NAME say TEXT,
 * NAME click SLOT, NAME move X Y Z, NAME tab /COMMAND ARGS, stop.
 */
public class StandInServer implements PluginManager {

	private static StandInServer server;

	private final PrintStream out;
	private final World world = new World() {
		@Override
		public String getName() {
			return "world";
		}
	};
	private final Map<UUID, StandInPlayer> players = new LinkedHashMap<UUID, StandInPlayer>();
	private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	private final List<Object[]> handlers = new ArrayList<Object[]>();
	private final CommandSender console = new CommandSender() {
		@Override
		public void sendMessage(String message) {
			out.println(message);
		}

		@Override
		public String getName() {
			return "CONSOLE";
		}

		@Override
		public boolean hasPermission(String name) {
			return true;
		}
	};
	private JavaPlugin plugin;

	private StandInServer(PrintStream out) {
		this.out = out;
	}

	/**
	 * The running server.
	 */
	public static StandInServer server() {
		return server;
	}

	/**
	 * java -jar STAND-IN.jar PLUG-IN.jar: starts the plug-in, then reads console lines until stop.
	 */
	public static void main(String[] args) throws Exception {
		PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
		URL jar = new File(args[0]).toURI().toURL();
		StandInServer server = start(new URLClassLoader(new URL[] { jar }, StandInServer.class.getClassLoader()), out);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null && !line.equals("stop"); line = in.readLine()) {
			try {
				server.line(line);
			} catch (RuntimeException e) {
				e.printStackTrace(out);
			}
		}
		server.stop();
	}

	/**
	 * Reads plugin.yml through the class loader, registers its commands and enables its main class.
	 */
	@SuppressWarnings("unchecked")
	public static StandInServer start(ClassLoader loader, PrintStream out) throws Exception {
		server = new StandInServer(out);
		Map<String, Object> description;
		try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(in);
		}
		for (String command : ((Map<String, Object>) description.get("commands")).keySet())
			server.commands.put(command, new PluginCommand(command));
		server.plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		server.plugin.init(String.valueOf(description.get("name")));
		server.plugin.onEnable();
		out.println("Enabled " + server.plugin.getName());
		return server;
	}

	/**
	 * Disables the plug-in.
	 */
	public void stop() {
		plugin.onDisable();
		out.println("Disabled " + plugin.getName());
	}

	/**
	 * Runs one console line.
	 */
	public void line(String line) {
		String[] words = line.split(" ", 2);
		String rest = words.length > 1 ? words[1] : "";
		Player player = getPlayer(words[0]);
		if (words[0].equals("join"))
			join(rest);
		else if (words[0].equals("quit"))
			getOfflinePlayer(rest).setOnline(false);
		else if (words[0].equals("op"))
			getOfflinePlayer(rest).setOp();
		else if (player == null)
			out.println("No such line, or " + words[0] + " is not online: " + line);
		else
			act((StandInPlayer) player, rest);
	}

	private void join(String name) {
		StandInPlayer player = getOfflinePlayer(name);
		player.setOnline(true);
		if (player.getLocation() == null)
			player.teleport(new Location(world, 0, 64, 0));
		callEvent(new PlayerJoinEvent(player));
	}

	private void act(StandInPlayer player, String action) {
		String[] words = action.split(" ", 2);
		String rest = words.length > 1 ? words[1] : "";
		if (action.startsWith("/")) {
			dispatchCommand(player, action.substring(1));
		} else if (words[0].equals("say")) {
			AsyncPlayerChatEvent chat = new AsyncPlayerChatEvent(player, rest);
			callEvent(chat);
			if (!chat.isCancelled())
				for (StandInPlayer online : players.values())
					if (online.isOnline())
						online.sendMessage("<" + player.getName() + "> " + rest);
		} else if (words[0].equals("click") && player.opened() != null) {
			callEvent(new InventoryClickEvent(player, player.opened(), Integer.parseInt(rest)));
		} else if (words[0].equals("move")) {
			String[] xyz = rest.split(" ");
			player.teleport(new Location(world, Double.parseDouble(xyz[0]), Double.parseDouble(xyz[1]), Double.parseDouble(xyz[2])));
		} else if (words[0].equals("tab") && rest.startsWith("/")) {
			out.println("[" + player.getName() + "] tab " + tabComplete(player, rest.substring(1)));
		} else {
			out.println("No such action: " + action);
		}
	}

	/**
	 * The completions of the last argument of a command line, such as "clan in".
	 */
	public List<String> tabComplete(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ", -1);
		PluginCommand command = commands.get(words[0].toLowerCase());
		if (command == null)
			return new ArrayList<String>();
		return command.tabComplete(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	/**
	 * Runs a command line such as "clan create Red" for the sender. "tellraw NAME JSON" hands the
	 * JSON to that player.
	 */
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ");
		if (words[0].equals("tellraw") && words.length > 2) {
			Player target = getPlayer(words[1]);
			if (target == null) {
				sender.sendMessage("That player cannot be found");
				return false;
			}
			target.sendMessage(commandLine.split(" ", 3)[2]);
			return true;
		}
		PluginCommand command = commands.get(words[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command: " + words[0]);
			return false;
		}
		return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	public CommandSender getConsoleSender() {
		return console;
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name);
	}

	/**
	 * The online player of that name, whatever its case; null when there is none.
	 */
	public Player getPlayer(String name) {
		for (StandInPlayer player : players.values())
			if (player.isOnline() && player.getName().equalsIgnoreCase(name))
				return player;
		return null;
	}

	/**
	 * The player of that name, made the first time it is asked for. A name gives the same UUID
	 * on every run.
	 */
	public StandInPlayer getOfflinePlayer(String name) {
		UUID uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
		if (!players.containsKey(uuid))
			players.put(uuid, new StandInPlayer(name, uuid, out));
		return players.get(uuid);
	}

	/**
	 * Null for any world but "world".
	 */
	public World getWorld(String name) {
		return world.getName().equals(name) ? world : null;
	}

	public Inventory createInventory(int size, String title) {
		return new StandInInventory(size, title);
	}

	@Override
	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method method : listener.getClass().getMethods())
			if (method.isAnnotationPresent(EventHandler.class))
				handlers.add(new Object[] { listener, method });
	}

	/**
	 * A handler's exception is thrown on to the caller.
	 */
	@Override
	public void callEvent(Event event) {
		for (Object[] handler : handlers) {
			Method method = (Method) handler[1];
			if (!method.getParameterTypes()[0].isInstance(event))
				continue;
			try {
				method.invoke(handler[0], event);
			} catch (InvocationTargetException e) {
				throw new IllegalStateException("Could not pass " + event.getClass().getSimpleName() + " to " + handler[0], e.getCause());
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
	}

}
