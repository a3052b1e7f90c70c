/*
 * Checks what the clan command shows: help lines fitting the player's standing, the members menu,
 * clan chat routing, the admin permission and tab completion. A help line is recognized when the
 * usage text a subcommand has in messages.yml appears as a quoted JSON string in what the player
 * received.
 */
package selnoNor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.junit.jupiter.api.Test;

import standin.StandInPlayer;

class CommandTest extends ServerTest {

	/**
	 * Every subcommand that has a help line; help() walks received lines first and this list
	 * second, so its result follows the order of the lines.
	 */
	static final List<String> HELP = Arrays.asList("create", "invites", "accept", "decline", "delete", "invite", "kick",
			"transfer", "setbase", "rename", "leave", "members", "base", "chat");

	/**
	 * The subcommands of the help lines that the player gets, in order.
	 */
	List<String> help(StandInPlayer player) {
		// Clearing first leaves only the reply to this one /clan in the list.
		player.received().clear();
		run(player.getName() + " /clan");
		List<String> lines = new ArrayList<String>();
		for (String json : player.received())
			for (String name : HELP)
				if (json.contains("\"" + msg("clickable_messages.help_command." + name + ".usage") + "\""))
					lines.add(name);
		return lines;
	}

	@Test
	void helpFitsThePlayer() {
		StandInPlayer alice = join("Alice");
		StandInPlayer bob = join("Bob");
		// Bob, with no clan and no invite, gets only create; its clickable line suggests the
		// command and shows the tooltip from messages.yml.
		assertEquals(Arrays.asList("create"), help(bob));
		assertTrue(last(bob).contains("\"clickEvent\":{\"action\":\"suggest_command\",\"value\":\"/clan create \"},"
				+ "\"hoverEvent\":{\"action\":\"show_text\",\"value\":\"" + msg("clickable_messages.help_command.create.tooltip") + "\"}"));
		run("Alice /clan create Red", "Alice /clan invite Bob");
		// One pending invite adds invites, accept and decline, plus a line giving the invite
		// count, 1.
		assertEquals(Arrays.asList("create", "invites", "accept", "decline"), help(bob));
		assertTrue(last(bob).contains(msg("other_messages.invites", "%invites_amount%", "1")));
		run("Bob /clan accept Red");
		// As a plain member Bob sees leave, members, base and chat; the chat line runs its command
		// on click instead of suggesting it.
		assertEquals(Arrays.asList("leave", "members", "base", "chat"), help(bob));
		assertTrue(last(bob).contains("{\"action\":\"run_command\",\"value\":\"/clan chat\"}"));
		// The leader's list has no leave but adds the commands that manage the clan.
		assertEquals(Arrays.asList("delete", "invite", "kick", "transfer", "setbase", "rename", "members", "base", "chat"), help(alice));
	}

	@Test
	void membersShowsHeadsAndInfoAndTakesNoClick() {
		StandInPlayer alice = join("Alice");
		StandInPlayer carl = join("Carl");
		join("Bob");
		clan("Alice", "Red", "Bob");
		run("quit Bob", "Alice /clan members");
		assertEquals(msg("commands.members.done", "%clan%", "Red"), last(alice));
		assertEquals("§eClan members", alice.opened().getTitle());
		// Slot 12 is Bob, the first member after the leader, shown offline since he quit.
		assertEquals(Arrays.asList("§eOccupation: §7Member", "§eStatus: §cOffline"), alice.opened().getItem(12).getItemMeta().getLore());
		// Slot 40 holds the clan info item for a viewer in the clan; Carl, outside Red, gets
		// nothing there.
		assertEquals("§aClan informations", nameAt(alice, 40));
		// A click on a member's head must come back cancelled by the plugin's listener.
		InventoryClickEvent click = new InventoryClickEvent(alice, alice.opened(), 12);
		Bukkit.getPluginManager().callEvent(click);
		assertTrue(click.isCancelled());
		run("Carl /clan members Red");
		assertEquals("§eBob", nameAt(carl, 12));
		assertNull(nameAt(carl, 40));
	}

	@Test
	void clanChatReachesOnlyClanChatMembers() {
		StandInPlayer alice = join("Alice");
		StandInPlayer bob = join("Bob");
		StandInPlayer carl = join("Carl");
		clan("Alice", "Red", "Bob");
		// Both turn clan chat on; Alice, already in it, is told when Bob joins.
		run("Alice /clan chat", "Bob /clan chat");
		assertEquals(msg("commands.chat.done"), last(bob));
		assertEquals(msg("commands.chat.joined", "%player%", "Bob"), last(alice));
		carl.received().clear();
		// A line from someone in clan chat goes only to the others in clan chat, formatted with
		// the sender's occupation text and color; Carl receives nothing.
		run("Alice say hi");
		String leaderLine = msg("commands.chat.format", "%occupation_color%", msg("occupations.leader.color"), "%occupation%",
				msg("occupations.leader.text"), "%message%", "hi", "%player_name%", "Alice");
		assertEquals(leaderLine, last(alice));
		assertEquals(leaderLine, last(bob));
		run("Bob say yo");
		assertEquals(msg("commands.chat.format", "%occupation_color%", msg("occupations.member.color"), "%occupation%",
				msg("occupations.member.text"), "%message%", "yo", "%player_name%", "Bob"), last(alice));
		assertTrue(carl.received().isEmpty());
		run("Bob /clan chat", "Bob say back");
		// Toggling again takes Bob out: Alice gets the left notice, then Bob's next line as
		// ordinary chat, which Carl now sees too.
		assertEquals(msg("commands.chat.left", "%player%", "Bob"), alice.received().get(alice.received().size() - 2));
		assertEquals("<Bob> back", last(carl));
	}

	@Test
	void chatAfterAKickDoesNotReachTheKicked() {
		StandInPlayer bob = join("Bob");
		join("Alice");
		clan("Alice", "Red", "Bob");
		// Bob had clan chat on before the kick; Alice's clan chat line must not reach him, so his
		// last line stays the kick notice.
		run("Bob /clan chat", "Alice /clan kick Bob", "Alice /clan chat", "Alice say hi");
		assertEquals(msg("commands.kick.kicked", "%leader%", "Alice", "%clan%", "Red"), last(bob));
	}

	@Test
	void adminNeedsThePermission() {
		StandInPlayer alice = join("Alice");
		run("Alice /clan admin");
		assertEquals(msg("commands.admin.no_permission"), last(alice));
		// As op the admin command adds no line, so Alice still holds only the earlier refusal.
		run("op Alice", "Alice /clan admin");
		assertEquals(1, alice.received().size());
	}

	@Test
	void tabCompletesTheFirstArgument() {
		StandInPlayer alice = join("Alice");
		// Completion filters the first argument by prefix and keeps the plugin's order; 16 first
		// arguments exist in all, and a second argument gets no suggestions.
		assertEquals(Arrays.asList("invites", "invite"), server.tabComplete(alice, "clan in"));
		assertEquals(16, server.tabComplete(alice, "clan ").size());
		assertTrue(server.tabComplete(alice, "clan invite B").isEmpty());
	}

}
