/*
 * Lets a clan leader invite an online player, using exactly two arguments, the second being the
 * target's name. The checks run in a fixed order, and the first one to fail sends its
 * language-file message and stops. When all of them pass, an Invite holding the target, the
 * inviter and the clan is handed to the invite manager. The target then gets a fixed notice with
 * clickable accept and decline suggestions, and the sender gets the done message.
 */
package selnoNor.clan.commands.subcommands;

import selnoNor.Main;
import selnoNor.clan.Clan;
import selnoNor.clan.ClanManager;
import selnoNor.clan.invites.InviteManager;
import selnoNor.utils.Config;
import selnoNor.utils.clickablechat.ClickableMessage;
import selnoNor.utils.commands.SubCommand;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Invite implements SubCommand {
	@Override
	public void onCommand(CommandSender sender, Command command, String label, String[] args) {
		ClanManager manager = Main.main().getClanManager();
		Config messages = Main.main().getLanguageFile();
		Player player = (Player) sender;
		// args[0] is the subcommand word, so only a length of 2 proceeds. Lengths of 1 or more
		// than 2 get the usage text, and a length of 0 matches neither branch and sends nothing.
		if(args.length == 1 || args.length > 2) 
			sender.sendMessage(messages.getConfig().getString("commands.invite.usage").replace("&", "§"));
		else if(args.length == 2) {
			if(!manager.hasClan(player))
				sender.sendMessage(messages.getConfig().getString("commands.invite.not_in_a_clan").replace("&", "§"));
			else {
				Clan clan = manager.getClan(player);
				// Leadership is tested on the clan's own entry for the sender, which is obtained
				// through clan.getPlayer.
				if(!clan.isLeader(clan.getPlayer(player)))
					sender.sendMessage(messages.getConfig().getString("commands.invite.not_a_leader").replace("&", "§"));
				else if(player.getName().equals(args[1]))
					sender.sendMessage(messages.getConfig().getString("commands.invite.not_yourself").replace("&", "§"));
				else if(clan.isFull())
					sender.sendMessage(messages.getConfig().getString("commands.invite.full_clan").replace("&", "§"));
				else {
					// Bukkit.getPlayer returns null when no online player matches, so offline
					// names and unknown names both end at not_online.
					Player target = Bukkit.getPlayer(args[1]);
					if(target == null)
						sender.sendMessage(messages.getConfig().getString("commands.invite.not_online").replace("&", "§").replace("%player%", args[1]));
					else if(manager.hasClan(target))
						sender.sendMessage(messages.getConfig().getString("commands.invite.already_in_a_clan").replace("&", "§").replace("%player%", args[1]));
					else {
						InviteManager iManager = manager.getInviteManager();
						// hasInvite is checked per clan, so a target can hold invites from several
						// clans but only one from this clan. The count check refuses a new invite
						// once the target holds exactly 28.
						if(iManager.hasInvite(target, clan))
							sender.sendMessage(messages.getConfig().getString("commands.invite.already_invited").replace("&", "§").replace("%player%", target.getName()));
						else if(iManager.getInvitesAmount(target) == 28)
							sender.sendMessage(messages.getConfig().getString("commands.invite.full_invites").replace("&", "§").replace("%player%", target.getName()));
						else {
							// The invite is registered before any message is sent, so the accept
							// and decline suggestions refer to an invite that already exists.
							iManager.sendInvite(new selnoNor.clan.invites.Invite(target, player, clan));
							target.sendMessage("§aYou were invited by §7" + player.getName() + " §ato join the clan §7" + clan.getClanName() + "§a.");
							// Both suggestions carry the clan name, so the target is offered /clan
							// accept or /clan decline followed by that name.
							new ClickableMessage("§7Click ")
							.then("§a§lHERE ")
							.suggest("/clan accept " + clan.getClanName())
							.tooltip("§aClick here to accept the invite.")
							.then(" §7to accept the invite.")
							.send(target);
							new ClickableMessage("§7Click ")
							.then("§c§lHERE ")
							.suggest("/clan decline " + clan.getClanName())
							.tooltip("§aClick here to decline the invite.")
							.then(" §7to decline the invite.")
							.send(target);
							sender.sendMessage(messages.getConfig().getString("commands.invite.done").replace("&", "§").replace("%player%", target.getName()));
						}
					}
				}
			}
		}
	}
}
