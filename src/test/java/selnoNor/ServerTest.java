package selnoNor;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

import standin.StandInServer;
import standin.StandInPlayer;

/**
 * Starts the stand-in server with the plug-in's Main from plugin.yml, in an empty plugins/ folder,
 * and plays it by console lines.
 */
abstract class ServerTest {

	StandInServer server;

	@BeforeEach
	void startServer() throws Exception {
		deletePlugins();
		start();
	}

	@AfterEach
	void stopServer() {
		server.stop();
	}

	void start() throws Exception {
		server = StandInServer.start(getClass().getClassLoader(), new PrintStream(new ByteArrayOutputStream(), true, "UTF-8"));
	}

	void restart() throws Exception {
		server.stop();
		start();
	}

	static void deletePlugins() throws IOException {
		if (new File("plugins").exists())
			try (Stream<Path> files = Files.walk(new File("plugins").toPath())) {
				files.sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
			}
	}

	StandInPlayer join(String name) {
		server.line("join " + name);
		return server.getOfflinePlayer(name);
	}

	/**
	 * Console lines such as "Alice /clan create Red".
	 */
	void run(String... lines) {
		for (String line : lines)
			server.line(line);
	}

	/**
	 * The leader makes the clan and each member, online, accepts an invite.
	 */
	void clan(String leader, String name, String... members) {
		run(leader + " /clan create " + name);
		for (String member : members)
			run(leader + " /clan invite " + member, member + " /clan accept " + name);
	}

	/**
	 * The text under the key of messages.yml, as a player gets it, with the placeholders filled
	 * by pairs of placeholder and value.
	 */
	static String msg(String key, String... placeholders) {
		String text = Main.main().getLanguageFile().getString(key).replace("&", "§");
		for (int i = 0; i < placeholders.length; i += 2)
			text = text.replace(placeholders[i], placeholders[i + 1]);
		return text;
	}

	static String last(StandInPlayer player) {
		List<String> received = player.received();
		return received.isEmpty() ? null : received.get(received.size() - 1);
	}

	static String nameAt(StandInPlayer player, int slot) {
		return player.opened().getItem(slot) == null ? null : player.opened().getItem(slot).getItemMeta().getDisplayName();
	}

}
