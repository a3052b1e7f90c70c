package selnoNor.clan;

import selnoNor.Main;
import selnoNor.clan.events.ClanCreateEvent;
import selnoNor.clan.invites.InviteManager;
import selnoNor.clan.warns.OffWarn;
import selnoNor.utils.Config;
import selnoNor.utils.CustomEvent;
import selnoNor.utils.LocationSerializer;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.OfflinePlayer;

/**
 * Holds clans in a list in insertion order. Every lookup by player, name or id is a linear scan
 * that returns the first match.
 */
public class ClanManager {

	private List<Clan> clans = new ArrayList<Clan>();
	private InviteManager inviteManager;
	private List<OffWarn> warns = new ArrayList<OffWarn>();
	private boolean renamingEnabled;
	private boolean name_lenght_enabled;
	private int name_lenght;
	
	public ClanManager() {
		inviteManager = new InviteManager();
		name_lenght_enabled = false;
	}
	
	/**
	 * Check if the renaming is enabled or not.
	 * @return true if renaming is enabled.
	 */
	public boolean isRenamingEnabled() {
		return renamingEnabled;
	}
	
	/**
	 * Set the renaming option.
	 * @param renaming boolean.
	 */
	public void setRenamingEnabled(boolean renaming) {
		this.renamingEnabled = renaming;
	}
	
	/**
	 * Check if the name lenght limit is enabled or not.
	 * @return boolean. true if the name lenght limit is enabled.
	 */
	public boolean isNameLenghtEnabled() {
		return name_lenght_enabled;
	}
	
	/**
	 * Set the name lenght limitation.
	 * @param name_lenght_enabled true if is enabled.
	 */
	public void setNameLenghtEnabled(boolean name_lenght_enabled) {
		this.name_lenght_enabled = name_lenght_enabled;
	}
	
	/**
	 * Get the name lenght limitation.
	 * @return Integer name lenght.
	 */
	public int getNameLenght() {
		return name_lenght;
	}
	
	/**
	 * Set the name lenght limitation.
	 * @param name_lenght Name lenght limit.
	 */
	public void setNameLenght(int name_lenght) {
		this.name_lenght = name_lenght;
	}
	
	/**
	 * Get a list of all current off warns.
	 * @return List of off warns.
	 */
	public List<OffWarn> getWarns() {
		return warns;
	}
	
	/**
	 * Add an off warn.
	 * @param warn Off warn.
	 */
	public void addOffWarn(OffWarn warn) {
		warns.add(warn);
	}
	
	/**
	 * Remove an Off warn.
	 * @param warn Off warn.
	 */
	public void removeOffWarn(OffWarn warn) {
		warns.remove(warn);
	}
	
	/**
	 * Get the InviteManager of this ClanManager.
	 * @return InviteManager.
	 */
	public InviteManager getInviteManager() {
		return inviteManager;
	}
	
	/**
	 * Get all registered clans.
	 * @return List of clans.
	 */
	public List<Clan> getClans() {
		return clans;
	}
	
	/**
	 * Check if the player is in a clan.
	 * @param player Player to check.
	 * @return true if the player is in a clan.
	 */
	public boolean hasClan(OfflinePlayer player) {
		if(getClan(player) != null)
			return true;
		return false;
	}
	
	/**
	 * Check if the player is in a clan.
	 * @param player Player to check.
	 * @return boolean.
	 */
	public boolean hasClan(String player) {
		// getPlayer(String) also checks the leader, so the first test only returns earlier.
		for(Clan c : clans) {
			if(c.getLeader().getName().equals(player))
				return true;
			if(c.getPlayer(player) != null)
				return true;
		}
		return false;
	}
	
	/**
	 * Get the Clan of the give player. Can be the leader of the clan or
	 * a simple player.
	 * @param player Player.
	 * @return Clan. Null if the player is not in a clan.
	 */
	public Clan getClan(OfflinePlayer player) {
		for(Clan c : clans) {
			if(c.getLeader().getUniqueId().toString().equals(player.getUniqueId().toString()))
				return c;
			// containsPlayer already includes the leader, so a leader matches here as well as
			// above.
			if(c.containsPlayer(player) && c.getPlayer(player).getUniqueId().toString().equals(player.getUniqueId().toString()))
				return c;
		}
		return null;
	}
	
	/**
	 * Return the Clan that have {@code name} as name.
	 * @param name Clan name.
	 * @return Clan. Null if the clan is not founded.
	 */
	public Clan getClan(String name) {
		// Clan names are compared case-sensitively, and the first clan with that name wins.
		for(Clan c : clans)
			if(c.getClanName().equals(name))
				return c;
		return null;
	}
	
	/**
	 * Return the Clan that have {@code id} as id.
	 * @param id Clan id.
	 * @return Clan. Null if the clan is not existing.
	 */
	public Clan getClan(int id) {
		for(Clan c : clans)
			if(c.getId() == id)
				return c;
		return null;
	}
	
	/**
	 * Check if the clan {@code name} actually exists.
	 * @param name Clan name.
	 * @return true if the clan {@code name} exists.
	 */
	public boolean existsClan(String name) {
		if(getClan(name) != null)
			return true;
		return false;
	}
	
	/**
	 * Check if the clan define with {@code id} exists.
	 * @param id Id of the clan.
	 * @return true if the clan exists.
	 */
	public boolean existsClan(int id) {
		if(getClan(id) != null)
			return true;
		return false;
	}
	
	/**
	 * Check if the clan {@code clan} exists in the clans list.
	 * @param clan {@code Clan} to find.
	 * @return true if the {@code clan} exists.
	 */
	public boolean existsClan(Clan clan) {
		return clans.contains(clan);
	}
	
	/**
	 * Get the last id of the registered clans.
	 * @return Integer largest id of the registered clans.
	 */
	public int getLastClanId() {
		// The largest id, not the id of the last clan in list order, which updateRegister
		// changes. An empty list gives 0, so the first clan gets id 1.
		int id = 0;
		for(Clan c : clans)
			id = Math.max(id, c.getId());
		return id;
	}
	
	/**
	 * Registers a clan.
	 * The id of the clan is automatically calculated and set.
	 * Call ClanCreateEvent.
	 * @param name Name of the clan.
	 * @param leader Leader of the clan.
	 * @param creator Creator of the clan.
	 */
	public Clan registerClan(String name, OfflinePlayer leader, OfflinePlayer creator) {
		// The id is taken as largest id + 1. For example, if the largest id is 3, the new clan
		// gets id 4.
		Clan clan = new Clan(name, leader, creator, getLastClanId() + 1);
		
		ClanCreateEvent cce = new ClanCreateEvent(clan, creator);
		CustomEvent.callEvent(cce);
		
		// A cancelled clan is still returned with its id but is not added. Callers can tell by
		// checking existsClan.
		if(!cce.isCancelled())
			clans.add(clan);
		
		return clan;
	}
	
	/**
	 * Delete the given {@code clan} from the clans list.
	 * @param clan {@code Clan} object to remove.
	 */
	public void deleteClan(Clan clan) {
		if(existsClan(clan))
			clans.remove(clan);
	}
	
	/**
	 * Delete the clan with given id from the clans list.
	 * @param clan Id of the clan to remove.
	 */
	public void deleteClan(int clan) {
		if(existsClan(clan))
			clans.remove(getClan(clan));
	}
	
	/**
	 * Read the clans.yml file and register all clans.
	 */
	public void readConfiguration() {
		// Needs Main.main() to already be set. Clans are re-registered in file order and get fresh
		// ids, not the keys stored in the file. For example, stored keys 2 and 5 load as ids 1 and
		// 2.
		Config clansConfig = Main.main().getClansFile();
		if(clansConfig.getConfig().contains("clans")) {
			for(String clanId : clansConfig.getConfig().getConfigurationSection("clans").getKeys(false)) {
				
				String name = clansConfig.getConfig().getString("clans." + clanId + ".name");
				OfflinePlayer leader = clansConfig.getConfig().getOfflinePlayer("clans." + clanId + ".leader");
				OfflinePlayer creator = clansConfig.getConfig().getOfflinePlayer("clans." + clanId + ".creator");
				
				// This fires ClanCreateEvent for every clan loaded. If a listener cancels it, the
				// clan stays out of the list, and the setBase and setPlayers calls below only
				// change the detached object.
				Clan clan = registerClan(name, leader, creator); 
				
				if(clansConfig.getConfig().contains("clans." + clanId + ".base")) {
					Location baseLocation = LocationSerializer.unserialize(clansConfig.getConfig().getString("clans." + clanId + ".base"));
					// setBase calls updateRegister, which moves this clan to the end of the list.
					clan.setBase(baseLocation);
				}
				
				if(clansConfig.getConfig().contains("clans." + clanId + ".members")) {
					List<OfflinePlayer> players = new ArrayList<OfflinePlayer>();
					for(String memberKey : clansConfig.getConfig().getConfigurationSection("clans." + clanId + ".members").getKeys(false)) {
						players.add(clansConfig.getConfig().getOfflinePlayer("clans." + clanId + ".members." + memberKey));
					}
					// This replaces the whole players list. The numeric member keys are used only
					// to find entries, and their values are ignored.
					clan.setPlayers(players);
				}
			}
		}
	}
	
}
