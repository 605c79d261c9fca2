// Stand-in for the Bukkit API's Player.
package org.bukkit.entity;

import java.util.Set;

import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
    public Player(String name, Set<String> permissions) {
        super(name, permissions);
    }

    public void sendMessage(String message) {
        System.out.println("[to " + getName() + "] " + message);
    }
}
