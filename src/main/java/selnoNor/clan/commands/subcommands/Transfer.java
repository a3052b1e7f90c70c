/*
 * Hands leadership of the sender's clan to a named member; the sender must be the leader and the
 * target another player in the clan. The target becomes leader, the former leader is added back as
 * a member, and the new leader is told directly if online or through a stored OffWarn if not.
 */
package selnoNor.clan.commands.subcommands;

import selnoNor.Main;
import selnoNor.clan.Clan;
import selnoNor.clan.ClanManager;
import selnoNor.clan.warns.OffWarn;
import selnoNor.utils.Config;
import selnoNor.utils.commands.SubCommand;

import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Transfer implements SubCommand {
	@Override
	public void onCommand(CommandSender sender, Command command, String label, String[] args) {

		ClanManager manager = Main.main().getClanManager();
		Config messages = Main.main().getLanguageFile();

		Player player = (Player) sender;

		// Only exactly two arguments reach the transfer; with none at all the inner check fails
		// too and nothing is sent.
		if(args.length == 1 || args.length > 2) {
			sender.sendMessage(messages.getConfig().getString("commands.transfer.usage").replace("&" , "§"));
		}else {
			if(args.length == 2) {
				if(!manager.hasClan(player)) {
					sender.sendMessage(messages.getConfig().getString("commands.transfer.not_in_a_clan").replace("&" , "§"));
				}else {
					Clan clan = manager.getClan(player);
					if(!clan.isLeader(player)) {
						sender.sendMessage(messages.getConfig().getString("commands.transfer.not_a_leader").replace("&" , "§"));
					}else if(clan.isLeader(args[1])) {
						sender.sendMessage(messages.getConfig().getString("commands.transfer.yourself").replace("&" , "§"));
					}else if(!clan.containsPlayer(args[1])) {
						sender.sendMessage(messages.getConfig().getString("commands.transfer.player_not_in_your_clan").replace("&" , "§"));
					}else {
						OfflinePlayer newleader = clan.getPlayer(args[1]);

						// setLeader runs first, then the old leader is added as a member so they
						// stay in the clan after losing the role.
						clan.setLeader(newleader);
						clan.addPlayer(player);
						sender.sendMessage(messages.getConfig().getString("commands.transfer.done").replace("&" , "§").replace("%player%" , args[1]));
						if(newleader.isOnline()) {
							newleader.getPlayer().sendMessage(messages.getConfig().getString("commands.transfer.now_leader").replace("&" , "§").replace("%player%" , player.getName()).replace("%clan%" , clan.getClanName()));
						}else {
							manager.addOffWarn(new OffWarn(newleader, player , messages.getString("commands.transfer.now_leader").replace("&" , "§").replace("%player%" , player.getName()).replace("%clan%" , clan.getClanName())));
						}
					}
				}
			}
		}
	}
}
