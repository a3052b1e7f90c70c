/*
 * Checks kick, leave and transfer, and that notices for an offline player are held until that
 * player joins, then delivered once.
 */
package selnoNor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

import standin.StandInPlayer;

class MembershipTest extends ServerTest {

	@Test
	void kickTellsOnlineMembersAtOnceAndOfflineOnesOnJoin() {
		StandInPlayer alice = join("Alice");
		StandInPlayer bob = join("Bob");
		StandInPlayer carl = join("Carl");
		clan("Alice", "Red", "Bob", "Carl");
		// Bob is kicked while online and gets the notice at once; Carl is offline and gets it on
		// rejoining.
		run("quit Carl", "Alice /clan kick Bob", "Alice /clan kick Carl");
		assertEquals(msg("commands.kick.done", "%player%", "Carl"), last(alice));
		assertEquals(msg("commands.kick.kicked", "%leader%", "Alice", "%clan%", "Red"), last(bob));
		join("Carl");
		assertEquals(msg("commands.kick.kicked", "%leader%", "Alice", "%clan%", "Red"), last(carl));
		run("Alice /clan members");
		// Slot 12, the first member slot, is empty, so both members are gone.
		assertNull(nameAt(alice, 12));
	}

	@Test
	void leaveTakesTheMemberOut() {
		StandInPlayer bob = join("Bob");
		join("Alice");
		clan("Alice", "Red", "Bob");
		run("Bob /clan leave");
		assertEquals(msg("commands.leave.done"), last(bob));
		run("Bob /clan members");
		assertEquals(msg("commands.members.not_in_a_clan"), last(bob));
	}

	@Test
	void transferMakesTheMemberLeaderOnce() {
		StandInPlayer alice = join("Alice");
		StandInPlayer bob = join("Bob");
		clan("Alice", "Red", "Bob");
		run("Alice /clan transfer Bob");
		assertEquals(msg("commands.transfer.done", "%player%", "Bob"), last(alice));
		assertEquals(msg("commands.transfer.now_leader", "%player%", "Alice", "%clan%", "Red"), last(bob));
		run("Alice /clan members");
		// After transfer Bob leads from slot 11 and Alice is a plain member, so delete then
		// refuses her as not leader.
		assertEquals(Arrays.asList("§a§lBob", "§eAlice", null), Arrays.asList(nameAt(alice, 11), nameAt(alice, 12), nameAt(alice, 13)));
		run("Alice /clan delete");
		assertEquals(msg("commands.delete.not_leader"), last(alice));
	}

	@Test
	void bothWarningsReachAnOfflinePlayerOnJoin() {
		join("Alice");
		StandInPlayer bob = join("Bob");
		clan("Alice", "Red", "Bob");
		// Both notices are held while Bob is offline; the transfer notice already carries the new
		// name Blue.
		run("quit Bob", "Alice /clan rename Blue", "Alice /clan transfer Bob");
		bob.received().clear();
		join("Bob");
		// On joining Bob gets them in the order the changes happened.
		assertEquals(Arrays.asList(msg("commands.rename.renamed"), msg("commands.transfer.now_leader", "%player%", "Alice", "%clan%", "Blue")), bob.received());
		run("quit Bob");
		join("Bob");
		// A second rejoin adds nothing, so the held notices are not delivered again.
		assertEquals(2, bob.received().size());
	}

}
