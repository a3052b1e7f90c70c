/*
 * Removes a named member from the sender's clan when the sender is its leader. The checks run in
 * order, and the first failure sends its message and stops. The named player must not be the
 * leader or the sender and must belong to the clan. The removed player is told directly if online;
 * otherwise an OffWarn carrying the same message is stored through the clan manager, and in both
 * cases the sender gets the done message.
 */
package selnoNor.clan.commands.subcommands;

import selnoNor.Main;
import selnoNor.clan.Clan;
import selnoNor.clan.ClanManager;
import selnoNor.clan.warns.OffWarn;
import selnoNor.utils.Config;
import selnoNor.utils.commands.SubCommand;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Kick implements SubCommand {
	@Override
	public void onCommand(CommandSender sender, Command command, String label, String[] args) {
		ClanManager manager = Main.main().getClanManager();
		Config messages = Main.main().getLanguageFile();
		Player player = (Player) sender;
		// Only two arguments, the subcommand word and a player name, proceed. Zero arguments match
		// neither branch and send nothing.
		if(args.length == 1 || args.length > 2) 
			sender.sendMessage(messages.getConfig().getString("commands.kick.usage").replace("&", "§"));
		else if(args.length == 2) {
			if(!manager.hasClan(player))
				sender.sendMessage(messages.getConfig().getString("commands.kick.not_in_a_clan").replace("&", "§"));
			else {
				Clan clan = manager.getClan(player);
				if(!clan.isLeader(player))
					sender.sendMessage(messages.getConfig().getString("commands.kick.not_a_leader").replace("&", "§"));
				else if(clan.isLeader(args[1]))
					sender.sendMessage(messages.getConfig().getString("commands.kick.leader").replace("&", "§"));
				else if(player.getName().equals(args[1]))
					sender.sendMessage(messages.getConfig().getString("commands.kick.yourself").replace("&", "§"));
				else if(!clan.containsPlayer(args[1]))
					sender.sendMessage(messages.getConfig().getString("commands.kick.player_not_in_your_clan").replace("&", "§"));
				else {
					Player target = Bukkit.getPlayer(args[1]);
					// The offline branch builds the same kicked message and records it together
					// with the clan's entry for the named player and the kicking leader.
					if(target != null)
						target.sendMessage(messages.getConfig().getString("commands.kick.kicked").replace("&", "§").replace("%leader%", player.getName()).replace("%clan%", clan.getClanName()));
					else
						manager.addOffWarn(new OffWarn(clan.getPlayer(args[1]), player, messages.getString("commands.kick.kicked").replace("&", "§").replace("%leader%", player.getName()).replace("%clan%", clan.getClanName())));
					// In the offline branch the OffWarn takes the member entry before this removal
					// runs, while the name still belongs to the clan. The confirmation echoes the
					// name exactly as it was typed.
					clan.removePlayer(clan.getPlayer(args[1]));
					sender.sendMessage(messages.getConfig().getString("commands.kick.done").replace("&", "§").replace("%player%", args[1]));
				}
			}
		}
	}
}
