/*
 * Opens a six-row chest listing the invites pending for a player who has no clan, with one paper
 * item per invite naming the clan and the inviter.
 */
package selnoNor.clan.commands.subcommands;

import selnoNor.Main;
import selnoNor.clan.ClanManager;
import selnoNor.clan.invites.InviteManager;
import selnoNor.utils.Config;
import selnoNor.utils.commands.SubCommand;
import selnoNor.utils.inventory.ChestInventory;
import selnoNor.utils.inventory.InventorySize;
import selnoNor.utils.inventory.item.Item;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Invites implements SubCommand {
	@Override
	public void onCommand(CommandSender sender, Command command, String label, String[] args) {
		ClanManager manager = Main.main().getClanManager();
		Config messages = Main.main().getLanguageFile();
		Player player = (Player) sender;
		// Any argument after the subcommand word gets the usage text; zero or one argument lists
		// the invites.
		if(args.length > 1) 
			sender.sendMessage(messages.getConfig().getString("commands.invites.usage").replace("&", "§"));
		else{
			// Players in a clan are refused first, and an empty invite list is refused before any
			// inventory is built.
			if(manager.hasClan(player)) {
				sender.sendMessage(messages.getConfig().getString("commands.invites.already_in_a_clan").replace("&", "§"));
				return;
			}
			InviteManager iManager = manager.getInviteManager();
			if(!iManager.hasInvites(player)) {
				sender.sendMessage(messages.getConfig().getString("commands.invites.no_invites").replace("&", "§"));
				return;
			}
			ChestInventory chest = new ChestInventory("§aYour invites", InventorySize.SIX_LINES);
			// Glass panes fill the border while the papers are added. They are then removed in one
			// call, because Inventory.remove(Material) drops every stack of that material, which
			// leaves the papers and empty border slots.
			chest.fillBorders(Material.STAINED_GLASS_PANE);
			int inviteNumber = 0;
			for(selnoNor.clan.invites.Invite invite : iManager.getInvites(player)) {
				// Numbering starts at 1 and follows the order that getInvites returns, so the
				// third invite becomes Invite #3.
				inviteNumber++;
				Item item = new Item(Material.PAPER)
				.withDisplayName("§eInvite #" + inviteNumber)
				.withLore("§eClan: §a" + invite.getClan().getClanName(),
					"§eInviter: §a" + invite.getInviter().getName());
				chest.addItem(item);
			}
			chest.getBukkitInventory().remove(Material.STAINED_GLASS_PANE);
			player.openInventory(chest.getBukkitInventory());
		}
	}
}
