/*
 * Opens a five-row chest view listing a clan's leader and members as player heads, either for the
 * sender's own clan or for a clan named in the second argument. Both branches reserve border slots
 * with glass panes, put the leader at slot 11, fill members into the first free slots, then strip
 * the panes out so only the heads remain. The own-clan view also adds a paper item summarising
 * name, leader, creator and base. Text from the language file has & turned into § colour codes.
 */
package selnoNor.clan.commands.subcommands;

import selnoNor.Main;
import selnoNor.clan.Clan;
import selnoNor.clan.ClanManager;
import selnoNor.utils.Config;
import selnoNor.utils.commands.SubCommand;
import selnoNor.utils.inventory.ChestInventory;
import selnoNor.utils.inventory.InventorySize;
import selnoNor.utils.inventory.item.Item;
import selnoNor.utils.inventory.item.SkullItem;

import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Members implements SubCommand {
	@Override
	public void onCommand(CommandSender sender, Command command, String label, String[] args) {

		ClanManager manager = Main.main().getClanManager();
		Config messages = Main.main().getLanguageFile();

		// The sender is cast straight to Player, so this command expects to be run by a player.
		Player player = (Player) sender;

		// args[0] is the subcommand word itself, so one entry means no clan was named and two
		// means args[1] holds a clan name.
		if(args.length == 1) {
			if(manager.hasClan(player)) {
				Clan clan = manager.getClan(player);

				ChestInventory inv = new ChestInventory("§eClan members" , InventorySize.FIVE_LINES);

				// Panes fill slots 0-10, 16-19, 26-27 and 35-44 of the 45, leaving 11-15, 20-25
				// and 28-34 open: 18 slots, one for the leader and 17 for members.
				for(int i = 0; i < 11; i++) {
					inv.setItem(i, new Item(Material.STAINED_GLASS_PANE));
				}

				for(int i = 16; i < 20; i++) {
					inv.setItem(i, new Item(Material.STAINED_GLASS_PANE));
				}

				for(int i = 26; i < 28; i++) {
					inv.setItem(i, new Item(Material.STAINED_GLASS_PANE));
				}

				for(int i = 35; i < 45; i++) {
					inv.setItem(i, new Item(Material.STAINED_GLASS_PANE));
				}

				String leaderStatus = null;

				if(clan.getLeader().isOnline()) {
					leaderStatus = "§aOnline";
				}else{
					leaderStatus = "§cOffline";
				}

				SkullItem leaderHead = (SkullItem) new SkullItem().withOwner(clan.getLeader().getName()).withLore("§eOccupation: §aLeader" , "§eStatus: " + leaderStatus).withDisplayName("§a§l" + clan.getLeader().getName());
				inv.setItem(11 , leaderHead);

				// Each member goes into firstEmpty(), which skips the pane-filled slots; for
				// example the first member lands at 12 and the fifth at 20, after 16-19 are
				// skipped.
				for(OfflinePlayer cp : clan.getPlayers()) {
					String status = null;

					if(cp.isOnline()) {
						status = "§aOnline";
					}else{
						status = "§cOffline";
					}

					SkullItem head = (SkullItem) new SkullItem().withOwner(cp.getName()).withLore("§eOccupation: §7Member" , "§eStatus: " + status).withDisplayName("§e" + cp.getName());
					inv.setItem(inv.getBukkitInventory().firstEmpty() , head);
				}
				// Removing every pane stack leaves those slots empty again, so the panes only
				// steer where heads go and are never shown.
				inv.getBukkitInventory().remove(Material.STAINED_GLASS_PANE);

				String base = null;

				if(clan.hasBase()) {
					// The base location is shown in its toString() form.
					base = clan.getBase().toString();
				}else{
					base = "§cNone";
				}

				Item info = new Item(Material.PAPER).withDisplayName("§aClan informations").withLore("§eClan name: §a" + clan.getClanName() , "§eClan leader: §a" + clan.getLeader().getName() , "§eClan creator: §a" + clan.getCreator().getName() , "§eClan base: §a" + base);
				// Slot 40 was a pane slot, emptied by the removal above, so the info item can sit
				// in the bottom row.
				inv.setItem(40 , info);

				player.openInventory(inv.getBukkitInventory());
				sender.sendMessage(messages.getConfig().getString("commands.members.done").replace("&" , "§").replace("%clan%" , clan.getClanName()));

			}else{ sender.sendMessage(messages.getConfig().getString("commands.members.not_in_a_clan").replace("&" , "§")); }
		}else if(args.length == 2) {
			if(manager.existsClan(args[1])) {
				ChestInventory inv = new ChestInventory("§eClan members" , InventorySize.FIVE_LINES);

				for(int i = 0; i < 11; i++) {
					inv.setItem(i, new Item(Material.STAINED_GLASS_PANE));
				}

				for(int i = 16; i < 20; i++) {
					inv.setItem(i, new Item(Material.STAINED_GLASS_PANE));
				}

				for(int i = 26; i < 28; i++) {
					inv.setItem(i, new Item(Material.STAINED_GLASS_PANE));
				}

				for(int i = 35; i < 45; i++) {
					inv.setItem(i, new Item(Material.STAINED_GLASS_PANE));
				}

				// Unlike the own-clan view, this one adds no info item and puts args[1] as typed
				// into the done message.
				Clan clan = manager.getClan(args[1]);

				String leaderStatus = null;

				if(clan.getLeader().isOnline()) {
					leaderStatus = "§aOnline";
				}else{
					leaderStatus = "§cOffline";
				}

				SkullItem leaderHead = (SkullItem) new SkullItem().withOwner(clan.getLeader().getName()).withLore("§eOccupation: §aLeader" , "§eStatus: " + leaderStatus).withDisplayName("§a§l" + clan.getLeader().getName());
				inv.setItem(11 , leaderHead);

				for(OfflinePlayer cp : clan.getPlayers()) {
					String status = null;

					if(cp.isOnline()) {
						status = "§aOnline";
					}else{
						status = "§cOffline";
					}

					SkullItem head = (SkullItem) new SkullItem().withOwner(cp.getName()).withLore("§eOccupation: §7Member" , "§eStatus: " + status).withDisplayName("§e" + cp.getName());
					inv.setItem(inv.getBukkitInventory().firstEmpty() , head);
				}
				inv.getBukkitInventory().remove(Material.STAINED_GLASS_PANE);

				player.openInventory(inv.getBukkitInventory());
				sender.sendMessage(messages.getConfig().getString("commands.members.done").replace("&" , "§").replace("%clan%" , args[1]));

			}else{ sender.sendMessage(messages.getConfig().getString("commands.members.not_exists").replace("&" , "§").replace("%clan%" , args[1])); }
		}else{
			sender.sendMessage(messages.getConfig().getString("commands.members.usage").replace("&" , "§"));
		}
	}
}
