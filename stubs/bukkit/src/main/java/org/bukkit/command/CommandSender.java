// Stand-in for the Bukkit API's CommandSender.
package org.bukkit.command;

import java.util.Arrays;
import java.util.List;

public class CommandSender {
    private final String name;
    private final List<String> permissions;

    public CommandSender(String name, String... permissions) {
        this.name = name;
        this.permissions = Arrays.asList(permissions);
    }

    public String getName() {
        return name;
    }

    public boolean hasPermission(String permission) {
        // Only listed names or "*" count, while Bukkit also weighs op defaults.
        return permissions.contains("*") || permissions.contains(permission);
    }

    public void sendMessage(String message) {
        System.out.println("[to " + getName() + "] " + message);
    }
}
