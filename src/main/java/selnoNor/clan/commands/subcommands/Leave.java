/*
 * Lets a clan member leave their clan. The leader gets the leader message instead, and no other
 * member is notified.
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

public class Leave implements SubCommand {
	@Override
	public void onCommand(CommandSender sender, Command command, String label, String[] args) {
		ClanManager manager = Main.main().getClanManager();
		Config messages = Main.main().getLanguageFile();
		Player player = (Player) sender;
		// Only zero or one argument is accepted; more arguments get the usage text.
		if(args.length > 1) 
			sender.sendMessage(messages.getConfig().getString("commands.leave.usage").replace("&", "§"));
		else if(!manager.hasClan(player)) 
			sender.sendMessage(messages.getConfig().getString("commands.leave.not_in_a_clan").replace("&", "§"));
		else {
			Clan clan = manager.getClan(player);
			// Leadership blocks leaving. Removal uses the clan's own entry for the player, looked
			// up through clan.getPlayer.
			if(clan.isLeader(player)) 
				sender.sendMessage(messages.getConfig().getString("commands.leave.leader").replace("&", "§"));
			else {
				clan.removePlayer(clan.getPlayer(player));
				sender.sendMessage(messages.getConfig().getString("commands.leave.done").replace("&", "§"));
			}
		}
	}
}
