/*
 * Holds one warning: the warned player, the player who issued it and the message text. All three
 * are set once in the constructor, with no setters.
 */
package selnoNor.clan.warns;

import org.bukkit.OfflinePlayer;

public class OffWarn {

	private OfflinePlayer player;
	private OfflinePlayer warner;
	private String message;

	public OffWarn(OfflinePlayer player, OfflinePlayer warner, String message) {
		this.player = player;
		this.warner = warner;
		this.message = message;
	}

	public OfflinePlayer getPlayer() {
		return player;
	}

	public OfflinePlayer getWarner() {
		return warner;
	}

	public String getMessage() {
		return message;
	}

}
