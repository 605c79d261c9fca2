// Stand-in for the Bukkit API's ChatColor.
package org.bukkit;

public enum ChatColor {
    GREEN, AQUA;

    @Override
    public String toString() {
        return "\u00A7" + (char) ('a' + ordinal());
    }
}
