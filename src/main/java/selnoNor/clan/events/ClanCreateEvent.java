/*
 * Cancellable event that pairs a clan with the player creating it. The flag starts false and only
 * setCancelled changes it, so the code that fires the event must read isCancelled afterwards to
 * honour a veto.
 */
package selnoNor.clan.events;

import selnoNor.clan.Clan;
import selnoNor.utils.CustomEvent;

import org.bukkit.OfflinePlayer;
import org.bukkit.event.Cancellable;

public class ClanCreateEvent extends CustomEvent implements Cancellable {

	private Clan clan;
	private OfflinePlayer creator;
	private boolean cancel;
	
	public ClanCreateEvent(Clan clan, OfflinePlayer creator) {
		this.clan = clan;
		this.creator = creator;
	}
	
	public OfflinePlayer getCreator() {
		return this.creator;
	}
	
	public Clan getClan() {
		return this.clan;
	}
	
	@Override
	public boolean isCancelled() {
		return this.cancel;
	}

	@Override
	public void setCancelled(boolean cancelled) {
	
		this.cancel = cancelled;
	}

}
