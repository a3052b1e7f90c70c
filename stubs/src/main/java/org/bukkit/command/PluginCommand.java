// Stand-in for the Bukkit API, not the real one: the part of it that the plug-in uses, run by standin.StandInServer.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

/**
 * A command declared in plugin.yml, handed to the executor that the plug-in sets.
 */
public class PluginCommand extends Command {

	private CommandExecutor executor;

	public PluginCommand(String name) {
		super(name);
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	/**
	 * An executor that answers false gets the command's usage, "/" and its label, sent back.
	 */
	@Override
	public boolean execute(CommandSender sender, String commandLabel, String[] args) {
		boolean success = executor.onCommand(sender, this, commandLabel, args);
		if (!success)
			sender.sendMessage("/" + commandLabel);
		return success;
	}

	/**
	 * The executor completes when it is also a TabCompleter; otherwise there is nothing to offer.
	 */
	@Override
	public List<String> tabComplete(CommandSender sender, String alias, String[] args) {
		if (executor instanceof TabCompleter)
			return ((TabCompleter) executor).onTabComplete(sender, this, alias, args);
		return new ArrayList<String>();
	}

}
