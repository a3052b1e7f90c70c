/*
 * Toggles whether the player is in their clan's chat and tells the other players in clan chat. On
 * joining, the others are notified before the player is added, so the player does not get their
 * own join notice. On leaving, the player is removed first, so only the ones still in chat hear
 * about it.
 */
package selnoNor.clan.commands.subcommands;

import selnoNor.Main;
import selnoNor.clan.Clan;
import selnoNor.clan.ClanManager;
import selnoNor.utils.Config;
import selnoNor.utils.commands.SubCommand;

import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Chat implements SubCommand{

	@Override
	public void onCommand(CommandSender sender, Command command, String alias, String[] args) {	
		ClanManager manager = Main.main().getClanManager();
		Config messages = Main.main().getLanguageFile();
		Player player = (Player)sender;
		if(args.length > 1) {
			player.sendMessage(messages.getString("commands.chat.usage").replace("&", "§"));
		}else {
			if(manager.hasClan(player)) {
				Clan clan = manager.getClan(player);
				if(!clan.isInClanChat(player)) {
					// The list can hold offline players. isOnline is checked before getPlayer so
					// that only online ones are messaged.
					for(OfflinePlayer pcc: clan.getPlayersInClanChat()) {
						if(pcc.isOnline()) {
							pcc.getPlayer().sendMessage(messages.getString("commands.chat.joined").replace("&", "§").replace("%player%", player.getName()));
						}
					}
					clan.addPlayerInChat(player);
					player.sendMessage(messages.getString("commands.chat.done").replace("&", "§"));
					
				}else {
					// The player is removed before the loop below, so the leaver is not sent their
					// own "left" notice.
					clan.removePlayerInChat(player);
					player.sendMessage(messages.getString("commands.chat.left_done").replace("&", "§"));
					for(OfflinePlayer pcc: clan.getPlayersInClanChat()) {
						if(pcc.isOnline()) {
							pcc.getPlayer().sendMessage(messages.getString("commands.chat.left").replace("&", "§").replace("%player%", player.getName()));
						}
					}
				}
			}else {
				player.sendMessage(messages.getString("commands.chat.not_in_a_clan").replace("&", "§"));
			}
		}
	}

}
