/*
 * Sends a clan help listing to the player who ran the command, with entries chosen by that
 * player's standing in a clan. Each entry is one ClickableMessage built from language-file keys
 * under clickable_messages.help_command: a shared prefix, a clickable usage part carrying a
 * command and a tooltip, and then trailing text. Leaders see the management entries, other members
 * see leave, and every clan member sees members, base and chat. Players without a clan see create
 * and, when they hold invites, the invite entries with their count. Nothing is changed; the method
 * only reads the clan manager, the invite manager and the language file.
 */
package selnoNor.clan.commands.subcommands;

import selnoNor.Main;
import selnoNor.clan.Clan;
import selnoNor.clan.ClanManager;
import selnoNor.utils.Config;
import selnoNor.utils.clickablechat.ClickableMessage;
import selnoNor.utils.commands.SubCommand;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Help implements SubCommand {
	@Override
	public void onCommand(CommandSender sender, Command command, String label, String[] args) {
		// Help keeps no state of its own, so both objects are looked up through Main on every
		// call.
		ClanManager manager = Main.main().getClanManager();
		Config messages = Main.main().getLanguageFile();
		// The cast requires the sender to be a player, and that player is the key for every clan
		// and invite lookup below.
		Player player = (Player) sender;
		// The header is fixed text with § formatting codes and is sent before any language-file
		// entry, whatever the player's standing.
		sender.sendMessage("          §e§lCLAN HELP");
		// Clan membership splits the listing into two separate sets, and getClan is only called
		// once hasClan has confirmed that a clan exists.
		if (manager.hasClan(player)) {
			Clan clan = manager.getClan(player);
			// Leaders get the management entries and no leave entry; members who are not the
			// leader reach the else branch below.
			if(clan.isLeader(player)) {
				// Every displayed part goes through replace("&", "§"), which turns each ampersand
				// into a section sign so the config can use & colour codes. The suggest_command
				// values are passed through unchanged, so any & in them stays as typed.
				new ClickableMessage(messages.getString("clickable_messages.help_command.prefix").replace("&", "§"))
				.then(messages.getString("clickable_messages.help_command.delete.usage").replace("&", "§"))
				.suggest(messages.getString("clickable_messages.help_command.delete.suggest_command"))
				.tooltip(messages.getString("clickable_messages.help_command.delete.tooltip").replace("&", "§"))
				.then(messages.getString("clickable_messages.help_command.delete.then").replace("&", "§"))
				.send(sender);
				// Invite is hidden once the clan is full, so the leader of a full clan sees only
				// delete, kick, transfer, setbase and rename.
				if(!clan.isFull()) {
					new ClickableMessage(messages.getString("clickable_messages.help_command.prefix").replace("&", "§"))
					.then(messages.getString("clickable_messages.help_command.invite.usage").replace("&", "§"))
					.suggest(messages.getString("clickable_messages.help_command.invite.suggest_command"))
					.tooltip(messages.getString("clickable_messages.help_command.invite.tooltip").replace("&", "§"))
					.then(messages.getString("clickable_messages.help_command.invite.then").replace("&", "§"))
					.send(sender);
				}
				new ClickableMessage(messages.getString("clickable_messages.help_command.prefix").replace("&", "§"))
				.then(messages.getString("clickable_messages.help_command.kick.usage").replace("&", "§"))
				.suggest(messages.getString("clickable_messages.help_command.kick.suggest_command"))
				.tooltip(messages.getString("clickable_messages.help_command.kick.tooltip").replace("&", "§"))
				.then(messages.getString("clickable_messages.help_command.kick.then").replace("&", "§"))
				.send(sender);
				new ClickableMessage(messages.getString("clickable_messages.help_command.prefix").replace("&", "§"))
				.then(messages.getString("clickable_messages.help_command.transfer.usage").replace("&", "§"))
				.suggest(messages.getString("clickable_messages.help_command.transfer.suggest_command"))
				.tooltip(messages.getString("clickable_messages.help_command.transfer.tooltip").replace("&", "§"))
				.then(messages.getString("clickable_messages.help_command.transfer.then").replace("&", "§"))
				.send(sender);
				new ClickableMessage(messages.getString("clickable_messages.help_command.prefix").replace("&", "§"))
				.then(messages.getString("clickable_messages.help_command.setbase.usage").replace("&", "§"))
				.suggest(messages.getString("clickable_messages.help_command.setbase.suggest_command"))
				.tooltip(messages.getString("clickable_messages.help_command.setbase.tooltip").replace("&", "§"))
				.then(messages.getString("clickable_messages.help_command.setbase.then").replace("&", "§"))
				.send(sender);
				new ClickableMessage(messages.getString("clickable_messages.help_command.prefix").replace("&", "§"))
				.then(messages.getString("clickable_messages.help_command.rename.usage").replace("&", "§"))
				.suggest(messages.getString("clickable_messages.help_command.rename.suggest_command"))
				.tooltip(messages.getString("clickable_messages.help_command.rename.tooltip").replace("&", "§"))
				.then(messages.getString("clickable_messages.help_command.rename.then").replace("&", "§"))
				.send(sender);
			}else {
				// For a member who is not the leader, leave is the only entry tied to their role.
				new ClickableMessage(messages.getString("clickable_messages.help_command.prefix").replace("&", "§"))
				.then(messages.getString("clickable_messages.help_command.leave.usage").replace("&", "§"))
				.suggest(messages.getString("clickable_messages.help_command.leave.suggest_command"))
				.tooltip(messages.getString("clickable_messages.help_command.leave.tooltip").replace("&", "§"))
				.then(messages.getString("clickable_messages.help_command.leave.then").replace("&", "§"))
				.send(sender);
			}
			// Leaders and members both get these three entries. Unlike the others they use
			// command(...) rather than suggest(...), although they still read their value from a
			// key named suggest_command.
			new ClickableMessage(messages.getString("clickable_messages.help_command.prefix").replace("&", "§"))
			.then(messages.getString("clickable_messages.help_command.members.usage").replace("&", "§"))
			.command(messages.getString("clickable_messages.help_command.members.suggest_command"))
			.tooltip(messages.getString("clickable_messages.help_command.members.tooltip").replace("&", "§"))
			.then(messages.getString("clickable_messages.help_command.members.then").replace("&", "§"))
			.send(sender);
			new ClickableMessage(messages.getString("clickable_messages.help_command.prefix").replace("&", "§"))
			.then(messages.getString("clickable_messages.help_command.base.usage").replace("&", "§"))
			.command(messages.getString("clickable_messages.help_command.base.suggest_command"))
			.tooltip(messages.getString("clickable_messages.help_command.base.tooltip").replace("&", "§"))
			.then(messages.getString("clickable_messages.help_command.base.then").replace("&", "§"))
			.send(sender);
			new ClickableMessage(messages.getString("clickable_messages.help_command.prefix").replace("&", "§"))
			.then(messages.getString("clickable_messages.help_command.chat.usage").replace("&", "§"))
			.command(messages.getString("clickable_messages.help_command.chat.suggest_command"))
			.tooltip(messages.getString("clickable_messages.help_command.chat.tooltip").replace("&", "§"))
			.then(messages.getString("clickable_messages.help_command.chat.then").replace("&", "§"))
			.send(sender);
		}else {
			// A player without a clan always gets the create entry, even when invites are pending.
			new ClickableMessage(messages.getString("clickable_messages.help_command.prefix").replace("&", "§"))
			.then(messages.getString("clickable_messages.help_command.create.usage").replace("&", "§"))
			.suggest(messages.getString("clickable_messages.help_command.create.suggest_command"))
			.tooltip(messages.getString("clickable_messages.help_command.create.tooltip").replace("&", "§"))
			.then(messages.getString("clickable_messages.help_command.create.then").replace("&", "§"))
			.send(sender);
			// The invite entries appear only when the count is above zero, so a player with no
			// invites sees just create.
			if(manager.getInviteManager().getInvitesAmount(player) > 0) {
				// The trailing text has other_messages.invites appended, with %invites_amount%
				// filled in. With 3 pending invites it reads the configured text with 3 in place
				// of the placeholder. The count is fetched again for each of the three entries
				// rather than kept in a variable.
				new ClickableMessage(messages.getString("clickable_messages.help_command.prefix").replace("&", "§"))
				.then(messages.getString("clickable_messages.help_command.invites.usage").replace("&", "§"))
				.suggest(messages.getString("clickable_messages.help_command.invites.suggest_command"))
				.tooltip(messages.getString("clickable_messages.help_command.invites.tooltip").replace("&", "§"))
				.then(messages.getString("clickable_messages.help_command.invites.then").replace("&", "§")+ 
						messages.getString("other_messages.invites").replace("&", "§").replace("%invites_amount%", "" + manager.getInviteManager().getInvitesAmount(player)))
				.send(sender);
				new ClickableMessage(messages.getString("clickable_messages.help_command.prefix").replace("&", "§"))
				.then(messages.getString("clickable_messages.help_command.accept.usage").replace("&", "§"))
				.suggest(messages.getString("clickable_messages.help_command.accept.suggest_command"))
				.tooltip(messages.getString("clickable_messages.help_command.accept.tooltip").replace("&", "§"))
				.then(messages.getString("clickable_messages.help_command.accept.then").replace("&", "§") + 
						messages.getString("other_messages.invites").replace("&", "§").replace("%invites_amount%", "" + manager.getInviteManager().getInvitesAmount(player)))
				.send(sender);
				new ClickableMessage(messages.getString("clickable_messages.help_command.prefix").replace("&", "§"))
				.then(messages.getString("clickable_messages.help_command.decline.usage").replace("&", "§"))
				.suggest(messages.getString("clickable_messages.help_command.decline.suggest_command"))
				.tooltip(messages.getString("clickable_messages.help_command.decline.tooltip").replace("&", "§"))
				.then(messages.getString("clickable_messages.help_command.decline.then").replace("&", "§") + 
						messages.getString("other_messages.invites").replace("&", "§").replace("%invites_amount%", "" + manager.getInviteManager().getInvitesAmount(player)))
				.send(sender);
			}
		}
	}
}
