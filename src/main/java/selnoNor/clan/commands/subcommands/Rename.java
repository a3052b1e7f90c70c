/*
 * Lets a clan leader rename their clan to the second argument, then messages online members and
 * queues an offline warning for each offline member.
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

public class Rename implements SubCommand {
	@Override
	public void onCommand(CommandSender sender, Command command, String label, String[] args) {

		ClanManager manager = Main.main().getClanManager();
		Config messages = Main.main().getLanguageFile();

		Player player = (Player) sender;

		// Only exactly two arguments pass: the subcommand word and the new name.
		if(args.length == 1 || args.length > 2) {
			sender.sendMessage(messages.getString("commands.rename.usage").replace("&" , "§"));
		}else {
			// Checks run in order membership, feature switch, leadership, then length, so the
			// first failing one decides the reply.
			if (!manager.hasClan(player)) {
				sender.sendMessage(messages.getString("commands.rename.not_in_a_clan").replace("&" , "§"));
			}else {
				if(!manager.isRenamingEnabled()) {
					sender.sendMessage(messages.getString("commands.rename.not_enabled").replace("&" , "§"));
				}else {
					Clan clan = manager.getClan(player);
					if(clan.isLeader(player)) {
						String clanName = args[1];
						// The cap applies only when enabled; with a limit of 10, a 13-character
						// name gets the create command's big_name message and the clan keeps its
						// name.
						if(manager.isNameLenghtEnabled() && clanName.length() > manager.getNameLenght()) {
							sender.sendMessage(messages.getConfig().getString("commands.create.big_name").replace("&", "§").replace("%name%", clanName).replace("%max_lenght%", "" + manager.getNameLenght()));
							return;
						}else {
							clan.rename(args[1]);
							clan.messageAllExceptLeader(messages.getString("commands.rename.renamed").replace("&", "§"));

							// This loop covers members who are not online by storing an OffWarn
							// from the leader with the same text.
							for(OfflinePlayer cp : clan.getPlayers()) {
								if (!cp.isOnline()) {
									manager.addOffWarn(new OffWarn(cp, player, messages.getString("commands.rename.renamed").replace("&", "§")));
								}
							}

							sender.sendMessage(messages.getString("commands.rename.done").replace("&" , "§"));
						}
					}else {
						sender.sendMessage(messages.getString("commands.rename.not_leader").replace("&" , "§"));
					}
				}
			}
		}
	}
}
