/*
 * Lets a clan leader set the clan base to where they stand, replying differently when a base
 * already existed.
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

public class SetBase implements SubCommand {

	@Override
	public void onCommand(CommandSender sender, Command command, String label, String[] args) {

		ClanManager manager = Main.main().getClanManager();
		Config messages = Main.main().getLanguageFile();

		Player player = (Player) sender;

		// Only the subcommand word itself is accepted; any extra argument gets the usage message.
		if (args.length > 1) {
			sender.sendMessage(messages.getConfig().getString("commands.setbase.usage").replace("&" , "§"));
		}else {
			if(!manager.hasClan(player)) {
				sender.sendMessage(messages.getConfig().getString("commands.setbase.no_clan").replace("&" , "§"));
			}else {
				Clan clan = manager.getClan(player);

				if(!clan.isLeader(player)) {
					sender.sendMessage(messages.getConfig().getString("commands.setbase.not_leader").replace("&" , "§"));
				}else {
					// hasBase() is read before setBase() because afterwards it would report a base
					// in every case, hiding whether this was a first set or a change.
					boolean hadBase = clan.hasBase();
					clan.setBase(player.getLocation());

					if(hadBase) {
						sender.sendMessage(messages.getConfig().getString("commands.setbase.changed").replace("&" , "§"));
					}else {
						sender.sendMessage(messages.getConfig().getString("commands.setbase.added").replace("&" , "§"));
					}
				}
			}
		}
	}
}
