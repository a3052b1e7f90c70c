/*
 * Handles the clan admin subcommand: it checks the sender against the admin permission node named
 * in the plugin config and, if the check fails, replies with the language file's no-permission
 * message.
 */
package selnoNor.clan.commands.subcommands;

import selnoNor.Main;
import selnoNor.clan.ClanManager;
import selnoNor.utils.Config;
import selnoNor.utils.commands.SubCommand;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Admin implements SubCommand{

	@Override
	public void onCommand(CommandSender sender, Command command, String alias, String[] args) {
		ClanManager manager = Main.main().getClanManager();
		Config messages = Main.main().getLanguageFile();
		Player player = (Player)sender;
		// The required node is read from config on each call, so changing clans.admin_permission
		// takes effect without recompiling.
		if(!player.hasPermission(Main.main().getConfig().getString("clans.admin_permission"))) {
			sender.sendMessage(messages.getString("commands.admin.no_permission"));
		}
		
	}

}
