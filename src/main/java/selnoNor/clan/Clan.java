package selnoNor.clan;

import selnoNor.Main;
import selnoNor.clan.events.PlayerJoinClanEvent;
import selnoNor.clan.events.PlayerJoinInClanChatEvent;
import selnoNor.clan.events.PlayerLeaveClanChatEvent;
import selnoNor.clan.events.PlayerLeaveClanEvent;
import selnoNor.utils.CustomEvent;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;

/**
 * A clan keeps its leader apart from the players list. The chat list is a separate list of the
 * players currently using clan chat.
 */
public class Clan {
	
	private String clanName;
	private List<OfflinePlayer> players = new ArrayList<OfflinePlayer>();
	private List<OfflinePlayer> chat = new ArrayList<OfflinePlayer>();
	private OfflinePlayer leader;
	private OfflinePlayer creator;
	private int id;
	private Location base;
	
	public Clan(String clanName, OfflinePlayer leader, OfflinePlayer creator, int id) {
		this.clanName = clanName;
		this.leader = leader;
		this.creator = creator;
		this.id = id;
	}
	
	/**
	 * Get the players that are currently in clan chat.
	 * @return List of players.
	 */
	public List<OfflinePlayer> getPlayersInClanChat() {
		return chat;
	}
	
	/**
	 * Check if the player is in the clan chat.
	 * @param player Player.
	 * @return boolean. true if the given {@code player} is in the clan chat.
	 */
	public boolean isInClanChat(OfflinePlayer player) {
		// Matches by UUID rather than by object, so two OfflinePlayer instances for the same
		// player count as equal.
		for(OfflinePlayer cp : chat)
			if(cp.getUniqueId().toString().equals(player.getUniqueId().toString()))
				return true;	
		return false;
	}
	
	/**
	 * Add the given {@code player} to the clan chat.
	 * Call PlayerJoinInClanChatEvent.
	 * @param player Player.
	 */
	public void addPlayerInChat(OfflinePlayer player) {
		
		// The event fires before the list changes. A cancelled event leaves the chat list
		// untouched.
		PlayerJoinInClanChatEvent pjicce = new PlayerJoinInClanChatEvent(player.getPlayer(), this);
		Bukkit.getPluginManager().callEvent(pjicce);
		
		if(!pjicce.isCancelled()) {
			chat.add(player);
			updateRegister();
		}
	}
	
	/**
	 * Remove the give {@code player} from the clan chat.
	 * Call PlayerLeaveClanChatEvent.
	 * @param player Player.
	 */
	public void removePlayerInChat(OfflinePlayer player) {
		
		PlayerLeaveClanChatEvent plcce = new PlayerLeaveClanChatEvent(player.getPlayer(), this);
		Bukkit.getPluginManager().callEvent(plcce);
		
		if(!plcce.isCancelled()) {
			chat.remove(player);
			updateRegister();
		}
	}
	
	/**
	 * Get the id of the clan.
	 * @return integer Id.
	 */
	public int getId() {
		return id;
	}
	
	/**
	 * Get the clan name.
	 * @return String name.
	 */
	public String getClanName() {
		return clanName;
	}
	
	/**
	 * Get the players that are, exclusaively, in the clan (Not the leader).
	 * @return List of players.
	 */
	public List<OfflinePlayer> getPlayers() {
		return players;
	}
	
	/**
	 * Get the amount of player in the clan. That include the leader, so max is 15.
	 * @return Integer.
	 */
	public int getPlayersAmount() {
		// The +1 is the leader, who is never in players. For example, 14 members give 15.
		return getPlayers().size() + 1;
	}
	
	/**
	 * Get all the online players.
	 * @return List of players.
	 */
	public List<Player> getOnlinePlayers() {
		List<Player> onlinePlayers = new ArrayList<Player>();
		// Only the players list is scanned, so the leader is never in the result.
		for(OfflinePlayer player : players)
			if(player.isOnline())
				onlinePlayers.add(player.getPlayer());
		return onlinePlayers;
	}
	
	/**
	 * Set the List of players in the clan.
	 * @param players List of players.
	 */
	public void setPlayers(List<OfflinePlayer> players) {
		this.players = players;
	}
	
	/**
	 * Check if the clan contains the player by name.
	 * @param name Player name.
	 * @return boolean. true if {@code name} is in the clan.
	 */
	public boolean containsPlayer(String name) {
		if(getPlayer(name) != null)
			return true;
		return false;
	}
	
	/**
	 * Check if the clan contains the OfflinePlayer.
	 * @param player Player.
	 * @return boolean. true if the {@code player} is in the clan.
	 */
	public boolean containsPlayer(OfflinePlayer player) {
		if(getPlayer(player) != null)
			return true;
		return false;
	}
	
	/**
	 * Add the player to the clan.
	 * Call PlayerJoinClanEvent.
	 * @param player Player to add in the clan.
	 */
	public void addPlayer(OfflinePlayer player) {
		
		PlayerJoinClanEvent pjce = new PlayerJoinClanEvent(this, player);
		CustomEvent.callEvent(pjce);
		if(!pjce.isCancelled())
			players.add(player);
		
		updateRegister();
	}
	
	/**
	 * Remove the player from the clan.
	 * Call PlayerLeaveClanEvent.
	 * @param player Player to remove from the clan.
	 */
	public void removePlayer(OfflinePlayer player) {
		
		PlayerLeaveClanEvent plce = new PlayerLeaveClanEvent(this, player);
		CustomEvent.callEvent(plce);
		if(!plce.isCancelled()) {
			players.remove(player);
			chat.remove(player);
		}
		
		updateRegister();
	}
	
	/**
	 * Get the OfflinePlayer by his OfflinePlayer. Search in all players, not only in the List
	 * of players of the clan, include the leader.
	 * @param player Player.
	 * @return Player. Null if he is not.
	 */
	public OfflinePlayer getPlayer(OfflinePlayer player) {
		// The leader is checked first because the leader is not stored in players.
		if(leader.getUniqueId().toString().equals(player.getUniqueId().toString()))
			return leader;
		
		for(OfflinePlayer cp : players)
			if(cp.getUniqueId().toString().equals(player.getUniqueId().toString()))
				return cp;
		return null;
	}
	
	/**
	 * Get the OfflinePlayer by his name. Search also for the leader.
	 * @param name Player name.
	 * @return Player.
	 */
	public OfflinePlayer getPlayer(String name) {
		// Names are compared with String.equals, so the match is case-sensitive.
		if(leader.getName().equals(name))
			return leader;
		
		for(OfflinePlayer cp : players)
			if(cp.getName().equals(name))
				return cp;
		return null;
	}
	
	/**
	 * Get the leader of the clan.
	 * @return Player.
	 */
	public OfflinePlayer getLeader() {
		return leader;
	}
	
	/**
	 * Set the leader of the clan.
	 * @param leader Player.
	 */
	public void setLeader(OfflinePlayer leader) {
		// The leader is kept apart from the players list, so the new leader leaves it.
		players.remove(leader);
		this.leader = leader;
	}
	
	/**
	 * Check if the leader of the clan is the given {@code player}
	 * @param player Player.
	 * @return boolean. true if the given {@code player} is the clan leader.
	 */
	public boolean isLeader(OfflinePlayer player) {
		return leader.getUniqueId().toString().equals(player.getUniqueId().toString());
	}
	
	/**
	 * Check if a leader of the clan is the given {@code name}
	 * @param name Player name.
	 * @return boolean. true if the player with the name {@code name} is the clan leader.
	 */
	public boolean isLeader(String name) {
		return leader.getName().equals(name);
	}

	/**
	 * Get the creator of the clan.
	 * @return Player.
	 */
	public OfflinePlayer getCreator() {
		return creator;
	}
	
	/**
	 * Checks if the clan set a base.
	 * @return boolean. true if the clan set a base.
	 */
	public boolean hasBase() {
		if(base != null)
			return true;
		return false;
	}
	
	/**
	 * Get the base of the clan.
	 * @return Location. Null if the clan has not a base.
	 */
	public Location getBase() {
		return base;
	}
	
	/***
	 * Set the base of the clan.
	 * @param base Location of the base.
	 */
	public void setBase(Location base) {
		this.base = base;
		updateRegister();
	}
	
	/**
	 * Check if the clan is full. That mean, it have 15 players, included the Clan Leader.
	 * @return boolean. true if the amount of players in the clan, included the leader, is 15.
	 */
	public boolean isFull() {
		// The leader is counted, so 14 members make the clan full.
		if(getPlayersAmount() == 15)
			return true;
		return false;
	}
	
	/**
	 * Update the clan register. Method called when a modification happen to a
	 * {@code Clan} object.
	 */
	public void updateRegister() {
		// Has no effect while this clan's id is not registered. For example, it does nothing
		// during registerClan before the clan is added.
		if(Main.main().getClanManager().existsClan(this.id)) {
			// This removes the first registered clan with this id and appends this instance. The
			// updated clan therefore moves to the end of the list.
			Main.main().getClanManager().deleteClan(this.id);
			Main.main().getClanManager().getClans().add(this);
		}
	}
	
	/**
	 * Set the new name of the clan.
	 * @param newName New name of the clan.
	 */
	public void rename(String newName) {
		this.clanName = newName;
		updateRegister();
	}
	
	/**
	 * Send a message to all the players in the clan, included the leader.
	 * @param message Message String.
	 */
	public void messageAll(String message) {
		// Send to the leader.
		if(leader.isOnline())
			leader.getPlayer().sendMessage(message);
		// The leader gets the message first, then the members.
		messageAllExceptLeader(message);
	}
	
	/**
	 * Send a message to all the players in the clan, excluded the owner
	 * @param message Message String.
	 */
	public void messageAllExceptLeader(String message) {
		// Send to players.
		for(OfflinePlayer p : getPlayers())
			if(p.isOnline())
				p.getPlayer().sendMessage(message);
	}
	
}
