/*
 * Holds one clan invite: the invited player, the player who sent it and the target clan. All three
 * are set once in the constructor, and there are no setters.
 */
package selnoNor.clan.invites;

import selnoNor.clan.Clan;

import org.bukkit.OfflinePlayer;

public class Invite {

	private OfflinePlayer invited;
	private OfflinePlayer inviter;
	private Clan clan;

	public Invite(OfflinePlayer invited, OfflinePlayer inviter, Clan clan) {
		this.invited = invited;
		this.inviter = inviter;
		this.clan = clan;
	}

	public OfflinePlayer getInvited() {
		return invited;
	}

	public OfflinePlayer getInviter() {
		return inviter;
	}

	public Clan getClan() {
		return clan;
	}

}
