/*
 * Checks invites from a leader to a player: the lines sent, the invites menu with a submenu per
 * invite, accepting and declining, and the caps on clan size and on invites a player holds. Menu
 * clicks are console lines naming a raw slot; clicks on -999 leave the open menu as it was.
 */
package selnoNor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import org.bukkit.Material;
import org.junit.jupiter.api.Test;

import standin.StandInPlayer;

class InviteTest extends ServerTest {

	@Test
	void inviteSendsTextAndClickableLines() {
		StandInPlayer alice = join("Alice");
		StandInPlayer bob = join("Bob");
		run("Alice /clan create Red", "Alice /clan invite Bob");
		assertEquals(msg("commands.invite.done", "%player%", "Bob"), last(alice));
		// Bob gets exactly three lines: text naming inviter and clan, then clickable accept and
		// decline lines that suggest rather than run their commands.
		assertEquals(3, bob.received().size());
		assertTrue(bob.received().get(0).contains("Alice") && bob.received().get(0).contains("Red"));
		assertTrue(bob.received().get(1).contains("{\"action\":\"suggest_command\",\"value\":\"/clan accept Red\"}"));
		assertTrue(bob.received().get(2).contains("{\"action\":\"suggest_command\",\"value\":\"/clan decline Red\"}"));
	}

	@Test
	void invitesMenuAcceptsDeclinesAndGoesBack() {
		join("Alice");
		join("Dave");
		StandInPlayer bob = join("Bob");
		run("Alice /clan create Red", "Dave /clan create Blue", "Alice /clan invite Bob", "Dave /clan invite Bob");
		run("Bob /clan invites");
		assertEquals("§aYour invites", bob.opened().getTitle());
		// Invites fill slots from 10 in the order received: Alice's Red invite in 10 and Dave's
		// Blue invite in 11, titled as the second; slot 0 stays empty.
		assertEquals(Arrays.asList("§eClan: §aRed", "§eInviter: §aAlice"), bob.opened().getItem(10).getItemMeta().getLore());
		assertEquals("§eInvite #2", nameAt(bob, 11));
		assertNull(bob.opened().getItem(0));
		run("Bob click -999", "Bob click 11", "Bob click -999");
		// Clicking an invite opens its submenu, titled like the clicked item.
		assertEquals("§eInvite #2", bob.opened().getTitle());
		assertEquals(Material.INK_SACK, bob.opened().getItem(20).getType());
		// Slot 27 of the submenu leads back to the invites list.
		run("Bob click 27");
		assertEquals("§aYour invites", bob.opened().getTitle());
		// In Dave's invite submenu slot 24 declines: Dave is told and Bob's menu closes.
		run("Bob click 11", "Bob click 24");
		assertEquals(msg("commands.decline.declined", "%player%", "Bob"), last(server.getOfflinePlayer("Dave")));
		assertNull(bob.opened());
		// Slot 20 of Red's submenu accepts, closing the menu and adding Bob to Red.
		run("Bob /clan invites", "Bob click 10", "Bob click 20");
		assertEquals(msg("commands.accept.joined", "%player%", "Bob"), last(bob));
		assertNull(bob.opened());
		run("Bob /clan members");
		assertEquals("§eBob", nameAt(bob, 12));
	}

	@Test
	void acceptJoinsAndDropsOtherInvites() {
		join("Alice");
		join("Dave");
		StandInPlayer bob = join("Bob");
		run("Alice /clan create Red", "Dave /clan create Blue", "Alice /clan invite Bob", "Dave /clan invite Bob");
		run("Bob /clan accept Red");
		// The done notice is the second to last line Bob gets after accepting.
		assertEquals(msg("commands.accept.done", "%clan%", "Red"), bob.received().get(bob.received().size() - 2));
		// Accepting one invite drops the others: after leaving Red, Blue's invite is gone.
		run("Bob /clan leave", "Bob /clan accept Blue");
		assertEquals(msg("commands.accept.no_invites"), last(bob));
	}

	@Test
	void declineTellsTheInviter() {
		StandInPlayer alice = join("Alice");
		StandInPlayer bob = join("Bob");
		run("Alice /clan create Red", "Alice /clan invite Bob", "Bob /clan decline Red");
		assertEquals(msg("commands.decline.done", "%clan%", "Red"), last(bob));
		assertEquals(msg("commands.decline.declined", "%player%", "Bob"), last(alice));
		// A declined invite is removed as well.
		run("Bob /clan accept Red");
		assertEquals(msg("commands.accept.no_invites"), last(bob));
	}

	@Test
	void aFullClanInvitesNoMore() {
		StandInPlayer alice = join("Alice");
		// Alice with 14 members, 15 in all, is a clan large enough for invite to refuse.
		String[] members = new String[14];
		for (int i = 0; i < 14; i++)
			join(members[i] = "Member" + i);
		clan("Alice", "Red", members);
		StandInPlayer bob = join("Bob");
		run("Alice /clan invite Bob", "Alice /clan members", "Bob /clan members Red");
		// The full_clan refusal is second to last for Alice because the members menu answered
		// after it.
		assertEquals(msg("commands.invite.full_clan"), alice.received().get(alice.received().size() - 2));
		for (StandInPlayer viewer : new StandInPlayer[] { alice, bob })
			assertEquals(Arrays.asList("§eMember3", null, "§eMember4", "§eMember13", null), Arrays.asList(nameAt(viewer, 15),
					nameAt(viewer, 16), nameAt(viewer, 20), nameAt(viewer, 31), nameAt(viewer, 32)));
	}

	@Test
	void aPlayerHoldsAtMost28Invites() {
		join("Bob");
		// 29 leaders each found a clan and invite Bob; Leader27's invite, the 28th, succeeds, and
		// Leader28 is told Bob's invites are full.
		for (int i = 0; i < 29; i++)
			run("join Leader" + i, "Leader" + i + " /clan create Clan" + i, "Leader" + i + " /clan invite Bob");
		assertEquals(msg("commands.invite.full_invites", "%player%", "Bob"), last(server.getOfflinePlayer("Leader28")));
		assertEquals(msg("commands.invite.done", "%player%", "Bob"), last(server.getOfflinePlayer("Leader27")));
	}

}
