/*
 * Handles three server events for the clan system. On join it delivers, then discards, the
 * warnings stored for a player while offline. On chat it moves messages from players in clan chat
 * to the online clan chat members, and each copy passes through an AsyncPlayerClanChatEvent first.
 * On inventory clicks it locks the members and invites menus and runs the invite flow: a paper in
 * the invites list opens a detail menu, and its accept, decline and back buttons act through the
 * clan manager's invite manager. Menus are recognised only by their titles.
 */
package selnoNor.clan.events.listeners;

import selnoNor.Main;
import selnoNor.clan.Clan;
import selnoNor.clan.ClanManager;
import selnoNor.clan.events.AsyncPlayerClanChatEvent;
import selnoNor.clan.invites.Invite;
import selnoNor.clan.invites.InviteManager;
import selnoNor.clan.warns.OffWarn;
import selnoNor.utils.Config;
import selnoNor.utils.inventory.ChestInventory;
import selnoNor.utils.inventory.InventorySize;
import selnoNor.utils.inventory.item.Item;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;

public class ClanListeners implements Listener {

	@EventHandler
	public void onJoin(final PlayerJoinEvent e) {

		final Player p = e.getPlayer();
		ClanManager manager = Main.main().getClanManager();
		// A copy is walked, because delivered warnings are removed from the manager's list.
		for (OffWarn ow : new ArrayList<OffWarn>(manager.getWarns())) {
			// Matching is by UUID string, not by name.
			if (p.getUniqueId().toString().equals(ow.getPlayer().getUniqueId().toString())) {
				p.sendMessage(ow.getMessage());
				manager.removeOffWarn(ow);
			}
		}

	}

	@EventHandler
	public void onChat(AsyncPlayerChatEvent e) {

		Player p = e.getPlayer();
		ClanManager manager = Main.main().getClanManager();
		Config messages = Main.main().getLanguageFile();
		// Only players who have a clan and have clan chat switched on are diverted, and everyone
		// else chats normally.
		if (manager.hasClan(p)) {
			Clan clan = manager.getClan(p);
			if (clan.isInClanChat(p)) {
				// Cancelling stops the server broadcasting the line to all players, and the clan
				// copies below take its place.
				e.setCancelled(true);
				for (OfflinePlayer cp : clan.getPlayersInClanChat()) {
					// Offline entries in the clan chat list are skipped, because getPlayer gives
					// them no online player to message.
					if (cp.isOnline()) {
						// A separate event is fired for each recipient, so listeners run once per
						// online member and may cancel or rewrite the message for that member
						// alone.
						AsyncPlayerClanChatEvent apcce = new AsyncPlayerClanChatEvent(p, clan, e.getMessage());
						Bukkit.getPluginManager().callEvent(apcce);
						if (!apcce.isCancelled()) {
							// The sender's rank picks the leader or member colour and label from
							// the language file. Because & is swapped for § after %message% is
							// filled in, an & typed by the sender also becomes a colour code.
							if (clan.isLeader(p))
								cp.getPlayer().sendMessage(messages.getString("commands.chat.format")
										.replace("%occupation_color%", messages.getString("occupations.leader.color"))
										.replace("%occupation%", messages.getString("occupations.leader.text"))
										.replace("%message%", apcce.getMessage()).replace("%player_name%", p.getName())
										.replace("&", "§"));
							else
								cp.getPlayer().sendMessage(messages.getString("commands.chat.format")
										.replace("%occupation_color%", messages.getString("occupations.member.color"))
										.replace("%occupation%", messages.getString("occupations.member.text"))
										.replace("%message%", apcce.getMessage()).replace("%player_name%", p.getName())
										.replace("&", "§"));
						}
					}
				}
			}
		}

	}

	@EventHandler
	public void onInventory(InventoryClickEvent e) {

		Inventory inventory = e.getInventory();
		Player p = (Player) e.getWhoClicked();
		ClanManager manager = Main.main().getClanManager();
		Config messages = Main.main().getLanguageFile();
		InviteManager iManager = manager.getInviteManager();
		// Menus are told apart by title alone. The members list is view only, so every click in it
		// is cancelled.
		if (inventory.getTitle().equalsIgnoreCase("§eClan members")) {
			e.setCancelled(true);
		}
		if (inventory.getTitle().equalsIgnoreCase("§aYour invites")) {
			e.setCancelled(true);
			if (e.getCurrentItem() != null && e.getCurrentItem().getType() == Material.PAPER) {
				// The detail menu takes the paper's display name as its title, for example
				// §eInvite #2. The contains check further down matches that title.
				ChestInventory inv = new ChestInventory(e.getCurrentItem().getItemMeta().getDisplayName(),
						InventorySize.FIVE_LINES);
				// Slot 13 keeps a copy of the paper with its lore, because the accept and decline
				// handling reads the clan name back from that lore.
				inv.setItem(13, new Item(Material.PAPER).withDisplayName(e.getCurrentItem().getItemMeta().getDisplayName()).withLore(e.getCurrentItem().getItemMeta().getLore()));
				// Durability 10 marks the accept button and 9 the decline button. The click
				// handler below tells them apart by these values.
				inv.setItem(20, new Item(Material.INK_SACK).withDisplayName("§a§lAccept")
						.withLore("§aClick here to accept the clan invites.").withDurability(10));
				inv.setItem(24, new Item(Material.INK_SACK).withDisplayName("§c§lDecline")
						.withLore("§cClick here to decline the clan invites.").withDurability(9));
				inv.setItem(27, new Item(Material.ARROW).withDisplayName("§cCancel").withLore("§aClick here to cancel."));
				p.openInventory(inv.getBukkitInventory());
			}
		}
		if (inventory.getTitle().contains("§eInvite #")) {
			e.setCancelled(true);
			// A click outside the menu has no current item.
			if (e.getCurrentItem() == null)
				return;
			// The clan name is the first lore line of slot 13 with its prefix removed, so §eClan:
			// §aWolves yields Wolves. An unknown name leaves clan null, which accept and decline
			// both report.
			Clan clan = manager.getClan(inventory.getItem(13).getItemMeta().getLore().get(0).replace("§eClan: §a", ""));
			if (e.getCurrentItem().getType() == Material.INK_SACK && e.getCurrentItem().getDurability() == 10) {
				// The checks run in a fixed order: already in a clan, no invites at all, unknown
				// clan, then no invite from this clan. The first check that fails sends its
				// message and stops.
				if (manager.hasClan(p)){
					p.sendMessage(messages.getConfig().getString("commands.accept.already_in_a_clan").replace("&", "§"));
					return;
				}
				if (manager.getInviteManager().getInvitesAmount(p) == 0){
					p.sendMessage(messages.getConfig().getString("commands.accept.no_invites").replace("&", "§"));
					return;
				}
				if (clan == null) {
					p.sendMessage(messages.getConfig().getString("commands.accept.inexistent_clan").replace("&", "§")
							.replace("%clan%", inventory.getItem(13).getItemMeta().getLore().get(0).replace("§eClan: §a", "")));
					return;
				}
				if (manager.getInviteManager().hasInvite(p, clan)) {
					Invite invite = manager.getInviteManager().getInvite(p, clan);
					// The accepted invite is removed first, then every other invite the player
					// holds, before the player joins.
					manager.getInviteManager().removeInvite(invite);
					for (Invite invites : manager.getInviteManager().getInvites(p)) 
						manager.getInviteManager().removeInvite(invites);
					clan.addPlayer(p);
					p.sendMessage(messages.getConfig().getString("commands.accept.done").replace("&", "§")
							.replace("%clan%", clan.getClanName()));
					clan.messageAll(messages.getConfig().getString("commands.accept.joined").replace("&", "§")
							.replace("%player%", p.getName()));
					p.closeInventory();
				}else{
					p.sendMessage(messages.getConfig().getString("commands.accept.no_invite").replace("&", "§")
							.replace("%clan%", clan.getClanName()));
					return;
				}
			} else if (e.getCurrentItem().getType() == Material.INK_SACK && e.getCurrentItem().getDurability() == 9){
				if (manager.hasClan(p)){
					p.sendMessage(messages.getConfig().getString("commands.decline.already_in_a_clan").replace("&", "§"));
					return;
				}
				if (manager.getInviteManager().getInvitesAmount(p) == 0){
					p.sendMessage(messages.getConfig().getString("commands.decline.no_invites").replace("&", "§"));
					return;
				}
				if (clan == null) {
					p.sendMessage(messages.getConfig().getString("commands.decline.inexistent_clan").replace("&", "§")
							.replace("%clan%", inventory.getItem(13).getItemMeta().getLore().get(0).replace("§eClan: §a", "")));
					return;
				}
				if (!manager.getInviteManager().hasInvite(p, clan)){
					p.sendMessage(messages.getConfig().getString("commands.decline.no_invite").replace("&", "§")
							.replace("%clan%", clan.getClanName()));
					return;
				}
				Invite invite = manager.getInviteManager().getInvite(p, clan);
				manager.getInviteManager().removeInvite(invite);
				p.sendMessage(messages.getConfig().getString("commands.decline.done").replace("&", "§")
						.replace("%clan%", clan.getClanName()));
				// The inviter hears of the refusal only while online, and nothing is stored for
				// later.
				if (invite.getInviter().isOnline()) invite.getInviter().getPlayer()
				.sendMessage(messages.getConfig().getString("commands.decline.declined").replace("&", "§")
						.replace("%player%", p.getName()));
				p.closeInventory();
				
			} else if (e.getCurrentItem().getType() == Material.ARROW) {
				ChestInventory inv = new ChestInventory("§aYour invites", InventorySize.SIX_LINES);
				inv.fillBorders(Material.STAINED_GLASS_PANE);
				// Invites are numbered from 1 in the order getInvites returns them, so two invites
				// give papers titled §eInvite #1 and §eInvite #2.
				int inviteNumber = 0;
				for (Invite invite : iManager.getInvites(p)) {
					inviteNumber++;
					// This lore format must match the prefix that is stripped when the clan name
					// is read back from slot 13.
					Item item = new Item(Material.PAPER).withDisplayName("§eInvite #" + inviteNumber)
							.withLore("§eClan: §a" + invite.getClan().getClanName(),
							"§eInviter: §a" + invite.getInviter().getName());
					inv.addItem(item);
				}
				// The border panes are taken out again before the menu opens, so only the invite
				// papers remain in it.
				inv.getBukkitInventory().remove(Material.STAINED_GLASS_PANE);
				p.openInventory(inv.getBukkitInventory());
			}
		}
		
	}

}
