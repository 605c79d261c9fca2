// Stand-in for a Bukkit server: loads one plug-in and handles what one player types.
package org.bukkit.plugin.java;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.yaml.snakeyaml.Yaml;

public class StandInServer {
    private final JavaPlugin plugin;
    private final Map<String, Map<String, String>> commands;

    @SuppressWarnings("unchecked")
    public StandInServer(File jar, File pluginsFolder) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, getClass().getClassLoader());
        Map<String, Object> description = new Yaml().load(loader.findResource("plugin.yml").openStream());
        plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.dataFolder = new File(pluginsFolder, (String) description.get("name"));
        commands = (Map<String, Map<String, String>>) description.getOrDefault("commands", new HashMap<>());
        plugin.onEnable();
    }

    /**
     * Unlike Bukkit, only players fire an event first, and names must match plugin.yml keys
     * exactly, with no aliases.
     */
    public void type(CommandSender sender, String line) throws Exception {
        if (sender instanceof Player) {
            PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent((Player) sender, line);
            Bukkit.getPluginManager().callEvent(event);
            if (event.isCancelled()) {
                return;
            }
        }
        String[] words = line.replaceFirst("^/", "").split(" ");
        Map<String, String> command = commands.get(words[0]);
        if (command == null) {
            sender.sendMessage("Unknown command");
        } else if (!plugin.onCommand(sender, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length))) {
            // The usage is sent as written, while Bukkit first replaces <command> with the label.
            sender.sendMessage(command.get("usage"));
        }
    }

    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer(new File(args[0]), new File("plugins"));
        Player player = new Player(args[1], Arrays.copyOfRange(args, 2, args.length));
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            server.type(player, in.nextLine());
        }
    }
}
