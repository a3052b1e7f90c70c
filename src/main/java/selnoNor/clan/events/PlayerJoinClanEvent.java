/*
 * Cancellable event that pairs a clan with a player joining it. The flag starts false and only
 * setCancelled changes it, so the code that fires the event must check isCancelled after dispatch
 * to honour a veto.
 */
package selnoNor.clan.events;

import selnoNor.clan.Clan;
import selnoNor.utils.CustomEvent;

import org.bukkit.OfflinePlayer;
import org.bukkit.event.Cancellable;

public class PlayerJoinClanEvent extends CustomEvent implements Cancellable {

	private Clan clan;
	private OfflinePlayer player;
	private boolean cancel;
	
	public PlayerJoinClanEvent(Clan clan, OfflinePlayer player) {
		this.clan = clan;
		this.player = player;
	}
	
	public OfflinePlayer getPlayer() {
		return this.player;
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
