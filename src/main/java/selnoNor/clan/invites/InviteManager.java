/*
 * Keeps pending clan invites in one in-memory list. Each query first narrows the list to one
 * invited player through getInvites, then matches clans by id. sendInvite skips an invite that the
 * player already holds for that clan id.
 */
package selnoNor.clan.invites;

import selnoNor.clan.Clan;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.OfflinePlayer;

public class InviteManager {

	private List<Invite> invites = new ArrayList<Invite>();

	public List<Invite> getInvites(OfflinePlayer player) {
		List<Invite> invs = new ArrayList<Invite>();
		for (Invite i : invites) {
			// Matches players by OfflinePlayer equality and collects the matches into a new list,
			// so changing the returned list leaves the stored invites untouched.
			if (i.getInvited().equals(player)) {
				invs.add(i);
			}
		}
		return invs;
	}

	public int getInvitesAmount(OfflinePlayer player) {
		return getInvites(player).size();
	}

	public boolean hasInvites(OfflinePlayer player) {
		if (getInvitesAmount(player) > 0)
			return true;
		return false;
	}

	public boolean hasInvite(OfflinePlayer invited, Clan clan) {
		for (Invite i : getInvites(invited)) {
			// Clans are matched by their getId() value, not by Clan object equality.
			if (i.getClan().getId() == clan.getId()) {
				return true;
			}
		}
		return false;
	}

	public boolean hasInvite(Invite invite) {
		return hasInvite(invite.getInvited(), invite.getClan());
	}

	public void sendInvite(Invite invite) {
		if (!hasInvite(invite)) {
			invites.add(invite);
		}
	}

	public void removeInvite(Invite invite) {
		if (hasInvite(invite)) {
			invites.remove(invite);
		}
	}

	public Invite getInvite(OfflinePlayer player, Clan clan) {
		for (Invite i : getInvites(player)) {
			if (i.getClan().getId() == clan.getId()) {
				return i;
			}
		}
		// No invite for this player and clan id gives null.
		return null;
	}

}
