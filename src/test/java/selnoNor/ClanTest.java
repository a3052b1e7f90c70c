/*
 * Drives the plugin through console lines for players and checks clan creation, deletion, bases,
 * renaming, and that clans survive a server restart. Each test starts from an empty plugins
 * folder, joins players by name, and reads back the last chat line a player got or the item names
 * in the inventory the player has open.
 */
package selnoNor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

import standin.StandInPlayer;

class ClanTest extends ServerTest {

	@Test
	void clanComesBackAfterRestart() throws Exception {
		// The default config and messages files must already be on disk once the plugin has
		// started.
		assertTrue(new File("plugins/selnoNor/config.yml").isFile());
		assertTrue(new File("plugins/selnoNor/messages.yml").isFile());
		join("Alice");
		join("Bob");
		join("Carl");
		// Alice creates Red, then invites each member, who accepts, so all three are online
		// members.
		clan("Alice", "Red", "Bob", "Carl");
		run("Alice move 10 70 -5", "Alice /clan setbase");
		// After the restart Alice must join again and is fetched from the new server; only what
		// the plugin loaded from disk remains.
		restart();
		StandInPlayer alice = join("Alice");
		// Moving Alice to the origin first makes the teleport to the saved base observable.
		run("Alice /clan members", "Alice move 0 0 0", "Alice /clan base");
		// Slot 11 of the members menu holds the leader, with a name prefix of its own, and slots
		// 12 and 13 the members in the order they joined.
		assertEquals(Arrays.asList("§a§lAlice", "§eBob", "§eCarl"), Arrays.asList(nameAt(alice, 11), nameAt(alice, 12), nameAt(alice, 13)));
		assertEquals(10, alice.getLocation().getX());
		assertEquals(-5, alice.getLocation().getZ());
	}

	@Test
	void createMakesThePlayerLeader() {
		StandInPlayer alice = join("Alice");
		run("Alice /clan create Red");
		assertEquals(msg("commands.create.done", "%clan%", "Red"), last(alice));
		run("Alice /clan members");
		assertEquals("§a§lAlice", nameAt(alice, 11));
	}

	@Test
	void deleteEndsTheClan() {
		StandInPlayer alice = join("Alice");
		StandInPlayer bob = join("Bob");
		clan("Alice", "Red", "Bob");
		run("Alice /clan delete");
		assertEquals(msg("commands.delete.done", "%clan%", "Red"), last(alice));
		run("Bob /clan members Red", "Bob /clan create Blue");
		// The second to last line answers members and the last answers create, so Bob is free to
		// found a new clan once Red is deleted.
		assertEquals(msg("commands.members.not_exists", "%clan%", "Red"), bob.received().get(bob.received().size() - 2));
		assertEquals(msg("commands.create.done", "%clan%", "Blue"), last(bob));
	}

	@Test
	void setBaseThenBaseTakesMembersThere() {
		StandInPlayer alice = join("Alice");
		StandInPlayer bob = join("Bob");
		clan("Alice", "Red", "Bob");
		// setbase answers added the first time and changed once a base exists; base then takes Bob
		// to the latest one, at 4 5 6.
		run("Alice move 1 2 3", "Alice /clan setbase");
		assertEquals(msg("commands.setbase.added"), last(alice));
		run("Alice move 4 5 6", "Alice /clan setbase");
		assertEquals(msg("commands.setbase.changed"), last(alice));
		run("Bob /clan base");
		assertEquals(msg("commands.base.done"), last(bob));
		assertEquals("4.0 5.0 6.0", bob.getLocation().getX() + " " + bob.getLocation().getY() + " " + bob.getLocation().getZ());
	}

	@Test
	void renameTellsMembersNowOrOnJoin() {
		StandInPlayer alice = join("Alice");
		StandInPlayer bob = join("Bob");
		StandInPlayer carl = join("Carl");
		clan("Alice", "Red", "Bob", "Carl");
		// Carl is offline during the rename, so his notice is held until he joins again.
		run("quit Carl", "Alice /clan rename Blue");
		assertEquals(msg("commands.rename.done"), last(alice));
		assertEquals(msg("commands.rename.renamed"), last(bob));
		join("Carl");
		assertEquals(msg("commands.rename.renamed"), last(carl));
		run("Carl /clan members Blue");
		assertEquals(msg("commands.members.done", "%clan%", "Blue"), last(carl));
	}

	@Test
	void renamingSwitchedOff() throws Exception {
		// Stops the server the setup started, so this test can write its own config before the
		// plugin loads for the first time.
		server.stop();
		deletePlugins();
		new File("plugins/selnoNor").mkdirs();
		Files.write(new File("plugins/selnoNor/config.yml").toPath(), "clans:\n  renaming_enabled: false\n".getBytes(StandardCharsets.UTF_8));
		start();
		StandInPlayer alice = join("Alice");
		run("Alice /clan create ANameOfMoreThanSixteen", "Alice /clan rename Blue");
		assertEquals(msg("commands.rename.not_enabled"), last(alice));
	}

	@Test
	void newClanIdsAfterAChangeToAnOlderClan() throws Exception {
		join("Alice");
		StandInPlayer bob = join("Bob");
		join("Carl");
		// Red and Green get bases while Blue, made between them, gets none; after the restart,
		// looking up each name must answer with that same clan.
		run("Alice /clan create Red", "Bob /clan create Blue", "Alice /clan setbase", "Carl /clan create Green", "Carl /clan setbase");
		run("Bob /clan members");
		assertEquals(msg("commands.members.done", "%clan%", "Blue"), last(bob));
		restart();
		join("Dave");
		for (String name : new String[] { "Red", "Blue", "Green" }) {
			run("Dave /clan members " + name);
			assertEquals(msg("commands.members.done", "%clan%", name), last(server.getOfflinePlayer("Dave")));
		}
	}

}
