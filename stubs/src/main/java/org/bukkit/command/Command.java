// Stand-in for the Bukkit API, not the real one: the part of it that the plug-in uses, run by standin.StandInServer.
package org.bukkit.command;

import java.util.List;

public abstract class Command {

	private final String name;

	protected Command(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public abstract boolean execute(CommandSender sender, String commandLabel, String[] args);

	public abstract List<String> tabComplete(CommandSender sender, String alias, String[] args);

}
