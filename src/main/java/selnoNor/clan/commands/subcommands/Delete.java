/*
 * Deletes the sender's clan. This only works when the command has no extra arguments, the sender
 * is in a clan, and the sender is that clan's leader; otherwise the matching error message is
 * sent.
 */
package selnoNor.clan.commands.subcommands;

import selnoNor.Main;
import selnoNor.clan.Clan;
import selnoNor.clan.ClanManager;
import selnoNor.utils.Config;
import selnoNor.utils.commands.SubCommand;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Delete implements SubCommand {

	@Override
	public void onCommand(CommandSender sender, Command command, String alias, String[] args) {
		ClanManager manager = Main.main().getClanManager();
		Config messages = Main.main().getLanguageFile();

		Player player = (Player) sender;
		// args[0] is "delete", so any argument after it is treated as misuse.
		if (args.length != 1) {
			sender.sendMessage(messages.getConfig().getString("commands.delete.usage").replace("&", "§"));
		} else {
			if (!manager.hasClan(player)) {
				sender.sendMessage(
						messages.getConfig().getString("commands.delete.not_in_a_clan").replace("&", "§"));
			} else {
				Clan clan = manager.getClan(player);
				// The Player is first mapped to the clan's own member entry with getPlayer, and
				// isLeader checks that entry.
				if (!clan.isLeader(clan.getPlayer(player))) {
					sender.sendMessage(messages.getConfig().getString("commands.delete.not_leader").replace("&", "§"));
				} else {
					manager.deleteClan(clan);
					// The clan name for the confirmation is read from the same clan object after
					// deleteClan has run.
					sender.sendMessage(messages.getConfig().getString("commands.delete.done").replace("&", "§")
							.replace("%clan%", clan.getClanName()));
				}
			}

		}
	}

}
