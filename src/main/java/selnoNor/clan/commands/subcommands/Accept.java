/*
 * Handles accepting a clan invite. It checks that the player is not already in a clan, has at
 * least one pending invite, and that the named clan exists and invited them. It then drops every
 * pending invite of the player, adds the player to the clan, and notifies both the player and the
 * clan. Messages come from the language file, with "&" turned into "§" colour codes and
 * placeholders filled in.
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

public class Accept implements SubCommand{


	@Override
	public void onCommand(CommandSender sender, Command command, String alias, String[] args) {	
		ClanManager manager = Main.main().getClanManager();
		Config messages = Main.main().getLanguageFile();
		
		Player player = (Player)sender;
		// args[0] is "accept", so exactly two elements means one clan name was given. Because a
		// length of zero never reaches here, the branch below always sees length 2.
		if(args.length == 1 || args.length > 2) {
			sender.sendMessage(messages.getConfig().getString("commands.accept.usage").replace("&", "§"));
		}else {
			if(args.length == 2) {
				if(manager.hasClan(player)) {
					sender.sendMessage(messages.getConfig().getString("commands.accept.already_in_a_clan").replace("&", "§"));
				}else {
					if(manager.getInviteManager().getInvitesAmount(player) == 0) {
						sender.sendMessage(messages.getConfig().getString("commands.accept.no_invites").replace("&", "§"));
					}else {
						// The clan is looked up by the name exactly as typed; null means no such
						// clan exists.
						Clan clan = manager.getClan(args[1]);
						if(clan == null) {
							sender.sendMessage(messages.getConfig().getString("commands.accept.inexistent_clan").replace("&", "§").replace("%clan%", args[1]));
						}else {
							if(manager.getInviteManager().hasInvite(player, clan)) {
								selnoNor.clan.invites.Invite invite = manager.getInviteManager().getInvite(player, clan);
								manager.getInviteManager().removeInvite(invite);
								// After the accepted invite is removed, every other pending invite
								// of the player is removed too, so no second clan can be joined
								// from a leftover invite.
								for(selnoNor.clan.invites.Invite invites: manager.getInviteManager().getInvites(player)) {
									manager.getInviteManager().removeInvite(invites);
								}
								clan.addPlayer(player);
								sender.sendMessage(messages.getConfig().getString("commands.accept.done").replace("&", "§").replace("%clan%", clan.getClanName()));
								clan.messageAll(messages.getConfig().getString("commands.accept.joined").replace("&", "§").replace("%player%", player.getName()));							
							}else {
								sender.sendMessage(messages.getConfig().getString("commands.accept.no_invite").replace("&", "§").replace("%clan%", clan.getClanName()));
							}
						}
					}
				}
			}
		}	
	}

}
