// Stand-in for the Bukkit API's Bukkit; the console prints the game commands it is given.
package org.bukkit;

import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {
    private static final PluginManager pluginManager = new PluginManager();
    private static final CommandSender console = new CommandSender("CONSOLE", "*");

    public static PluginManager getPluginManager() {
        return pluginManager;
    }

    public static CommandSender getConsoleSender() {
        return console;
    }

    public static boolean dispatchCommand(CommandSender sender, String commandLine) {
        System.out.println(sender.getName() + "> " + commandLine);
        return true;
    }
}
