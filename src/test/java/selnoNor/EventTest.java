/*
 * Registers a listener that cancels whichever plugin event classes a test puts in its set, then
 * checks that each cancelled event leaves clan membership or chat as it was. The listener hears
 * events and casts the matching ones to Cancellable, so only cancellable classes belong in the
 * set.
 */
package selnoNor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import selnoNor.clan.events.AsyncPlayerClanChatEvent;
import selnoNor.clan.events.ClanCreateEvent;
import selnoNor.clan.events.PlayerJoinClanEvent;
import selnoNor.clan.events.PlayerJoinInClanChatEvent;
import selnoNor.clan.events.PlayerLeaveClanChatEvent;
import selnoNor.clan.events.PlayerLeaveClanEvent;
import standin.StandInPlayer;

/**
 * Another plug-in's listener cancels the plug-in's events.
 */
class EventTest extends ServerTest {

	public static class Canceller implements Listener {

		/**
		 * Matched by exact class, so subclasses of a listed event are not cancelled.
		 */
		final Set<Class<?>> cancel = new HashSet<Class<?>>();

		@EventHandler
		public void on(Event event) {
			if (cancel.contains(event.getClass()))
				((Cancellable) event).setCancelled(true);
		}

	}

	Canceller canceller = new Canceller();
	StandInPlayer alice;
	StandInPlayer bob;

	@BeforeEach
	void register() {
		// Registered under the plugin before the two players join, so it is in place for every
		// command a test runs.
		Bukkit.getPluginManager().registerEvents(canceller, Main.main());
		alice = join("Alice");
		bob = join("Bob");
	}

	@Test
	void cancelledCreateMakesNoClan() {
		canceller.cancel.add(ClanCreateEvent.class);
		run("Alice /clan create Red", "Alice /clan members");
		assertEquals(msg("commands.members.not_in_a_clan"), last(alice));
	}

	@Test
	void cancelledJoinAndLeaveKeepMembershipAsItWas() {
		canceller.cancel.add(PlayerJoinClanEvent.class);
		// With joining cancelled, Bob's accept leaves him outside Red.
		clan("Alice", "Red", "Bob");
		run("Bob /clan members");
		assertEquals(msg("commands.members.not_in_a_clan"), last(bob));
		canceller.cancel.clear();
		run("Alice /clan invite Bob", "Bob /clan accept Red");
		canceller.cancel.add(PlayerLeaveClanEvent.class);
		// With leaving cancelled, Bob is still in Red afterwards.
		run("Bob /clan leave", "Bob /clan members");
		assertEquals(msg("commands.members.done", "%clan%", "Red"), last(bob));
	}

	@Test
	void cancelledClanChatEvents() {
		clan("Alice", "Red", "Bob");
		canceller.cancel.add(PlayerJoinInClanChatEvent.class);
		// Joining clan chat was cancelled, so Bob's line goes out as ordinary chat that Alice
		// sees.
		run("Bob /clan chat", "Bob say hi");
		assertEquals("<Bob> hi", last(alice));
		canceller.cancel.clear();
		run("Bob /clan chat", "Alice /clan chat");
		canceller.cancel.add(PlayerLeaveClanChatEvent.class);
		// The cancelled leave keeps Bob in clan chat, so his next line is a clan chat message, and
		// cancelling that event keeps it from Alice.
		run("Bob /clan chat");
		canceller.cancel.add(AsyncPlayerClanChatEvent.class);
		alice.received().clear();
		run("Bob say hidden");
		assertTrue(alice.received().isEmpty());
	}

}
