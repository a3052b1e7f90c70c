/*
 * Plugin entry point that keeps clans in memory between server runs. onEnable builds the
 * ClanManager, applies the config options and prepares messages.yml and clans.yml. If clans.yml
 * exists, its clans are loaded into the manager and the file is deleted. onDisable writes every
 * clan back to a freshly created clans.yml. The static instance set in onEnable lets other classes
 * reach the manager and both files.
 */
package selnoNor;

import selnoNor.clan.Clan;
import selnoNor.clan.ClanManager;
import selnoNor.clan.commands.ClanCommand;
import selnoNor.clan.events.listeners.ClanListeners;
import selnoNor.utils.Config;
import selnoNor.utils.LocationSerializer;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	private static Main main;
	private Config messages;
	private Config clans;
	private ClanManager manager;
	
	@Override
	public void onEnable() {
		// Must be set before readConfiguration runs, because that method reaches the clans file
		// through Main.main().
		main = this;
		
		manager = new ClanManager();
		
		saveDefaultConfig();
		manager.setRenamingEnabled(getConfig().getBoolean("clans.renaming_enabled"));
		// When disabled, the manager keeps its constructor default of no length limit.
		if(getConfig().getBoolean("clans.name_lenght_enabled")) {
			manager.setNameLenghtEnabled(true);
			manager.setNameLenght(getConfig().getInt("clans.name_lenght"));
		}
		
		/*
		 * Initialize messages file.
		 */
		messages = new Config("plugins/selnoNor", "messages.yml", main);
		messages.create();
		messages.saveDefaultConfig();
		
		/* 
		 * Initialize clans file.
		 */
		clans = new Config("plugins/selnoNor", "clans.yml", main);
		clans.create();
		
		if(clans.exists()) {
			manager.readConfiguration();
			// Deleting after loading means onDisable writes a fresh file with no entries left over
			// from removed clans.
			clans.toFile().delete();
		}
		
		/*
		 * Register command.
		 */
		getCommand("clan").setExecutor(new ClanCommand());
		
		/*
		 * Register events.
		 */
		Bukkit.getPluginManager().registerEvents(new ClanListeners(), main);
		
	}
	
	@Override
	public void onDisable() {
		
		if(!clans.exists())
			clans.create();
		
		for(Clan clan : manager.getClans()) {
			clans.getConfig().set("clans." + clan.getId() + ".name", clan.getClanName());
			clans.getConfig().set("clans." + clan.getId() + ".leader", clan.getLeader());
			clans.getConfig().set("clans." + clan.getId() + ".creator", clan.getCreator());
			if(clan.hasBase())
				clans.getConfig().set("clans." + clan.getId() + ".base", LocationSerializer.serialize(clan.getBase()));
			// Members are numbered from 1, so the first member is saved under key members.1.
			int memberNumber = 0;
			for(OfflinePlayer m : clan.getPlayers()) {
				memberNumber++;
				clans.getConfig().set("clans." + clan.getId() + ".members." + memberNumber, m);
			}
		}
		clans.saveConfig();	 
		
	}
	
	public static Main main() {
		return main;
	}
	
	/**
	 * Get the ClanManager of this plugin.
	 */
	public ClanManager getClanManager() {
		return manager;
	}
	
	/**
	 * Get the Config with messages.
	 */
	public Config getLanguageFile() {
		return messages;
	}
	
	/**
	 * Get the Config with clans configuration.
	 */
	public Config getClansFile() {
		return clans;
	}
	
}
