/*
 * Runs every refusal case in turn against one shared setup and checks that the player who typed
 * the line gets the matching messages.yml text as the last line. Each row is the console line, the
 * message key, then placeholder and value pairs for msg. All rows run in order on the same server,
 * so a row that changed the state would affect the rows after it.
 */
package selnoNor;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

/**
 * Each command's usage and refusal messages. Alice leads Red with Bob, Erin leads Blue, Carl and
 * Dave have no clan; Carl is invited to Red.
 */
class RefusalTest extends ServerTest {

	/**
	 * Rows cover usage checks with extra or missing arguments and the refusals for no clan, wrong
	 * clan or a non-leader. Zed never joins, so he is not online; Nope names no clan. The
	 * 17-letter name is one over the 16 the message reports, and rename reuses create's too-long
	 * message. Carl's pending invite from Red explains already_invited and the Red rows, and
	 * Blue's lack of one the no_invite rows.
	 */
	static final String[][] REFUSALS = {
			{ "Carl /clan create", "commands.create.usage" },
			{ "Bob /clan create Green", "commands.create.already_in_a_clan" },
			{ "Carl /clan create Red", "commands.create.alreadyExists", "%clan%", "Red" },
			{ "Carl /clan create ABCDEFGHIJKLMNOPQ", "commands.create.big_name", "%name%", "ABCDEFGHIJKLMNOPQ", "%max_lenght%", "16" },
			{ "Alice /clan delete now", "commands.delete.usage" },
			{ "Carl /clan delete", "commands.delete.not_in_a_clan" },
			{ "Bob /clan delete", "commands.delete.not_leader" },
			{ "Alice /clan invite", "commands.invite.usage" },
			{ "Carl /clan invite Dave", "commands.invite.not_in_a_clan" },
			{ "Bob /clan invite Dave", "commands.invite.not_a_leader" },
			{ "Alice /clan invite Alice", "commands.invite.not_yourself" },
			{ "Alice /clan invite Zed", "commands.invite.not_online", "%player%", "Zed" },
			{ "Alice /clan invite Erin", "commands.invite.already_in_a_clan", "%player%", "Erin" },
			{ "Alice /clan invite Carl", "commands.invite.already_invited", "%player%", "Carl" },
			{ "Carl /clan invites now", "commands.invites.usage" },
			{ "Bob /clan invites", "commands.invites.already_in_a_clan" },
			{ "Dave /clan invites", "commands.invites.no_invites" },
			{ "Carl /clan accept", "commands.accept.usage" },
			{ "Bob /clan accept Red", "commands.accept.already_in_a_clan" },
			{ "Dave /clan accept Red", "commands.accept.no_invites" },
			{ "Carl /clan accept Nope", "commands.accept.inexistent_clan", "%clan%", "Nope" },
			{ "Carl /clan accept Blue", "commands.accept.no_invite", "%clan%", "Blue" },
			{ "Carl /clan decline", "commands.decline.usage" },
			{ "Bob /clan decline Red", "commands.decline.already_in_a_clan" },
			{ "Dave /clan decline Red", "commands.decline.no_invites" },
			{ "Carl /clan decline Nope", "commands.decline.inexistent_clan", "%clan%", "Nope" },
			{ "Carl /clan decline Blue", "commands.decline.no_invite", "%clan%", "Blue" },
			{ "Alice /clan kick", "commands.kick.usage" },
			{ "Carl /clan kick Bob", "commands.kick.not_in_a_clan" },
			{ "Bob /clan kick Alice", "commands.kick.not_a_leader" },
			{ "Alice /clan kick Alice", "commands.kick.leader" },
			{ "Alice /clan kick Erin", "commands.kick.player_not_in_your_clan" },
			{ "Bob /clan leave now", "commands.leave.usage" },
			{ "Carl /clan leave", "commands.leave.not_in_a_clan" },
			{ "Alice /clan leave", "commands.leave.leader" },
			{ "Alice /clan transfer", "commands.transfer.usage" },
			{ "Carl /clan transfer Bob", "commands.transfer.not_in_a_clan" },
			{ "Bob /clan transfer Alice", "commands.transfer.not_a_leader" },
			{ "Alice /clan transfer Alice", "commands.transfer.yourself" },
			{ "Alice /clan transfer Carl", "commands.transfer.player_not_in_your_clan" },
			{ "Alice /clan setbase now", "commands.setbase.usage" },
			{ "Carl /clan setbase", "commands.setbase.no_clan" },
			{ "Bob /clan setbase", "commands.setbase.not_leader" },
			{ "Bob /clan base now", "commands.base.usage" },
			{ "Carl /clan base", "commands.base.no_clan" },
			{ "Bob /clan base", "commands.base.no_base" },
			{ "Alice /clan members a b", "commands.members.usage" },
			{ "Carl /clan members", "commands.members.not_in_a_clan" },
			{ "Carl /clan members Nope", "commands.members.not_exists", "%clan%", "Nope" },
			{ "Alice /clan rename", "commands.rename.usage" },
			{ "Carl /clan rename Green", "commands.rename.not_in_a_clan" },
			{ "Bob /clan rename Green", "commands.rename.not_leader" },
			{ "Alice /clan rename ABCDEFGHIJKLMNOPQ", "commands.create.big_name", "%name%", "ABCDEFGHIJKLMNOPQ", "%max_lenght%", "16" },
			{ "Alice /clan chat now", "commands.chat.usage" },
			{ "Carl /clan chat", "commands.chat.not_in_a_clan" },
	};

	@Test
	void eachCommandRefusesWithItsMessage() {
		for (String name : new String[] { "Alice", "Bob", "Carl", "Dave", "Erin" })
			join(name);
		// Red ends up with Alice leading and Bob as member, and no base, which the no_base row
		// expects.
		clan("Alice", "Red", "Bob");
		// Erin's Blue is a clan Carl holds no invite from, while Alice's invite to Carl stays
		// pending for the duplicate-invite rows.
		run("Erin /clan create Blue", "Alice /clan invite Carl");
		for (String[] refusal : REFUSALS) {
			run(refusal[0]);
			// The player is the first word of the line.
			String player = refusal[0].substring(0, refusal[0].indexOf(' '));
			// copyOfRange passes the remaining pairs, none for most rows; the line itself is the
			// assertion message, naming the row that failed.
			assertEquals(msg(refusal[1], Arrays.copyOfRange(refusal, 2, refusal.length)), last(server.getOfflinePlayer(player)), refusal[0]);
		}
	}

}
