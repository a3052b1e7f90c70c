/*
 * Sends a player's clan command, and its tab completion, to one of sixteen subcommand handlers
 * chosen by the first argument. Tab completion offers the subcommand names that begin with the
 * typed first argument. Only players are handled. Each matched subcommand gets a fresh handler
 * object and the unchanged args array, so every handler sees args[0] as the subcommand name and
 * reads its own arguments from index 1.
 */
package selnoNor.clan.commands;

import selnoNor.clan.commands.subcommands.Accept;
import selnoNor.clan.commands.subcommands.Admin;
import selnoNor.clan.commands.subcommands.Base;
import selnoNor.clan.commands.subcommands.Chat;
import selnoNor.clan.commands.subcommands.Create;
import selnoNor.clan.commands.subcommands.Decline;
import selnoNor.clan.commands.subcommands.Delete;
import selnoNor.clan.commands.subcommands.Help;
import selnoNor.clan.commands.subcommands.Invite;
import selnoNor.clan.commands.subcommands.Invites;
import selnoNor.clan.commands.subcommands.Kick;
import selnoNor.clan.commands.subcommands.Leave;
import selnoNor.clan.commands.subcommands.Members;
import selnoNor.clan.commands.subcommands.Rename;
import selnoNor.clan.commands.subcommands.SetBase;
import selnoNor.clan.commands.subcommands.Transfer;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;

public class ClanCommand implements CommandExecutor, TabCompleter{

	@Override
	public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
		List<String> results = new ArrayList<String>();
		// Only the first argument is completed. For any later argument the list stays empty, so no
		// suggestions are shown.
		if(args.length == 1) {
			for(String subcommand : new String[] {"help", "setbase", "base", "transfer", "leave", "kick", "invites", "decline", "accept", "invite", "create", "delete", "members", "rename", "chat", "admin"}) {
				// The names are all lowercase, so lowercasing the typed text makes matching
				// case-insensitive. For example "INV" gives "invites" and "invite" in array order,
				// and an empty argument matches all sixteen.
				if(subcommand.startsWith(args[0].toLowerCase())) {
					results.add(subcommand);
				}
			}
		}
		return results;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String alias, String[] args) {
		// Console and other non-player senders get no reply at all. This check guards the casts to
		// Player that the subcommand handlers make.
		if(sender instanceof Player) {
			// The length test comes first so that args[0] is never read from an empty array. A
			// bare command and "help" both show help.
			if(args.length == 0 || (args[0].equalsIgnoreCase("help"))) {
				new Help().onCommand(sender, command, alias, args);
			}else {
				if(args[0].equalsIgnoreCase("setbase")) {
					new SetBase().onCommand(sender, command, alias, args);
				}else {
					if(args[0].equalsIgnoreCase("base")) {
						new Base().onCommand(sender, command, alias, args);
					}else {
						if(args[0].equalsIgnoreCase("transfer")) {
							new Transfer().onCommand(sender, command, alias, args);
						}else {
							if(args[0].equalsIgnoreCase("leave")) {
								new Leave().onCommand(sender, command, alias, args);
							}else {
								if(args[0].equalsIgnoreCase("kick")) {
									new Kick().onCommand(sender, command, alias, args);
								}else {
									if(args[0].equalsIgnoreCase("invites")) {
										new Invites().onCommand(sender, command, alias, args);
									}else {
										if(args[0].equalsIgnoreCase("decline")) {
											new Decline().onCommand(sender, command, alias, args);
										}else {
											if(args[0].equalsIgnoreCase("accept")) {
												new Accept().onCommand(sender, command, alias, args);
											}else {
												if(args[0].equalsIgnoreCase("invite")) {
													new Invite().onCommand(sender, command, alias, args);
												}else {
													if(args[0].equalsIgnoreCase("create")) {
														new Create().onCommand(sender, command, alias, args);
													}else {
														if(args[0].equalsIgnoreCase("delete")) {
															new Delete().onCommand(sender, command, alias, args);
														}else {
															if(args[0].equalsIgnoreCase("members")) {
																new Members().onCommand(sender, command, alias, args);
															}else {
																if(args[0].equalsIgnoreCase("rename")) {
																	new Rename().onCommand(sender, command, alias, args);
																}else {
																	if(args[0].equalsIgnoreCase("chat")) {
																		new Chat().onCommand(sender, command, alias, args);
																	}else {
																		// If the first argument matches none of the names,
																		// nothing is sent to the player.
																		if(args[0].equalsIgnoreCase("admin")) {
																			new Admin().onCommand(sender, command, alias, args);
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// Returning true tells Bukkit the command was handled, so the usage text registered for
		// the command is never shown, even for an unknown subcommand.
		return true;
	}

}
