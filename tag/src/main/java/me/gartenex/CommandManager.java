/*
 * Handles the tag command, whose enable and disable subcommands, matched case-insensitively,
 * switch the plugin's tag flag that gates tagging on hits.
 */
package me.gartenex;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class CommandManager implements CommandExecutor {
    private final Tag plugin;

    public CommandManager(Tag plugin) {
        this.plugin = plugin;
    }
    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {
        if(command.getName().equalsIgnoreCase("tag")) {
            // Returning false here makes Bukkit show the command's usage text.
            if(args.length == 0 || args[0]==null) {
                return false;
            }
            final String subcommand = args[0];
            if(subcommand.equalsIgnoreCase("enable")) {
                plugin.tag = true;
                commandSender.sendMessage(ChatColor.GREEN + "Tag Enabled");
                return true;
            } else if(subcommand.equalsIgnoreCase("disable")) {
                plugin.tag = false;
                commandSender.sendMessage(ChatColor.RED + "Tag Disabled");
                return true;
            }

        }



        // Unknown subcommands and other command names also return false, giving the usage text.
        return false;
    }
}
