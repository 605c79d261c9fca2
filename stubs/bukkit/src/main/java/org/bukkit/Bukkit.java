// Stand-in for the Bukkit API's Bukkit; the console prints the game commands it is given.
package org.bukkit;

import java.util.Collections;

import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {
    private static final PluginManager pluginManager = new PluginManager();
    private static final CommandSender console = new CommandSender("CONSOLE", Collections.<String>emptySet());

    public static PluginManager getPluginManager() {
        return pluginManager;
    }

    public static CommandSender getConsoleSender() {
        return console;
    }

    public static boolean dispatchCommand(CommandSender sender, String commandLine) {
        System.out.println(sender.getName() + " issued server command: " + commandLine);
        return true;
    }
}
