/*
 * Handler for a single subcommand, taking the same arguments as Bukkit's command callback.
 */
package selnoNor.utils.commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public interface SubCommand {

	public void onCommand(CommandSender sender, Command command, String label, String[] args);

}
