package selnoNor.clan.events;

import selnoNor.clan.Clan;
import selnoNor.utils.CustomEvent;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

/**
 * Cancellable event carrying the player and the clan whose chat the player is joining.
 * Listeners veto it by setting it cancelled.
 */
public class PlayerJoinInClanChatEvent extends CustomEvent implements Cancellable {

	private Player player;
	private Clan clan;
	private boolean cancel;
	
	public PlayerJoinInClanChatEvent(Player player, Clan clan) {
		this.player = player;
		this.clan = clan;
	}
	
	public Player getPlayer() {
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
