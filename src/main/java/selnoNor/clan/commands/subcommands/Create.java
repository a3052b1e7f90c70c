/*
 * Creates a new clan named by the second argument for a player who has no clan yet. The checks run
 * in a fixed order: already in a clan, then missing name, then name taken, then name too long. The
 * first one that fails sends its message.
 */
package selnoNor.clan.commands.subcommands;

import selnoNor.Main;
import selnoNor.clan.ClanManager;
import selnoNor.utils.Config;
import selnoNor.utils.commands.SubCommand;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Create implements SubCommand{

	@Override
	public void onCommand(CommandSender sender, Command command, String alias, String[] args) { 
		ClanManager manager = Main.main().getClanManager();
		Config messages = Main.main().getLanguageFile();
		Player player = (Player)sender;
		if(manager.hasClan(player)) {
			sender.sendMessage(messages.getConfig().getString("commands.create.already_in_a_clan").replace("&", "§"));
		}else {
			// Only args[1] is used as the name; any further words are ignored.
			if(args.length < 2) {
				sender.sendMessage(messages.getConfig().getString("commands.create.usage").replace("&", "§"));
			}else {
				if(manager.existsClan(args[1])) {
					sender.sendMessage(messages.getConfig().getString("commands.create.alreadyExists").replace("&", "§").replace("%clan%", args[1]));
				}else {
					String clanName = args[1];
					// The length limit only applies when it is enabled. With a limit of 10,
					// "Northwolves" (11 characters) is rejected, while a 10-character name passes
					// because the test is strictly greater.
					if(manager.isNameLenghtEnabled() && clanName.length() > manager.getNameLenght()) {
						sender.sendMessage(messages.getConfig().getString("commands.create.big_name").replace("&", "§").replace("%name%", clanName).replace("%max_lenght%", manager.getNameLenght()+""));
						return;
					}
					manager.registerClan(clanName, player, player);
					sender.sendMessage(messages.getConfig().getString("commands.create.done").replace("&", "§").replace("%clan%", args[1]));
				}
			}
		}
	}

}
