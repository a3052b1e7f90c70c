/*
 * Carries one clan chat message through the plugin manager so listeners can rewrite its text or
 * cancel it before delivery. The clan chat listener builds a fresh instance for each online
 * recipient, so a handler's change applies to that recipient's copy only.
 */
package selnoNor.clan.events;

import selnoNor.clan.Clan;
import selnoNor.utils.CustomEvent;

import org.bukkit.OfflinePlayer;
import org.bukkit.event.Cancellable;

public class AsyncPlayerClanChatEvent extends CustomEvent implements Cancellable {

	private OfflinePlayer player;
	private Clan chat;
	private String message;
	private boolean cancelled;
	
	public AsyncPlayerClanChatEvent(OfflinePlayer player, Clan chat, String message) {
		this.player = player;
		this.chat = chat;
		this.message = message;
	}
	
	public String getMessage() {
		return this.message;
	}
	
	public void setMessage(String message) {
		this.message = message;
	}
	
	public OfflinePlayer getPlayer() {
		return this.player;
	}
	
	public Clan getChat() {
		return this.chat;
	}

	@Override
	public boolean isCancelled() {
		return this.cancelled;
	}

	@Override
	public void setCancelled(boolean cancel) {
		this.cancelled = cancel;	
	}

}
