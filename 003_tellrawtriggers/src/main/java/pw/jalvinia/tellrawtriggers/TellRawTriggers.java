/*
 * Lets players fire stored JSON by typing a command whose name matches a file. On enable it
 * registers itself for events and creates "messages" and "books" folders under the data folder.
 * Each typed command is checked against permissions. A matching message file is shown to the
 * player through tellraw, or else a matching book file is given as a written book, and the typed
 * command is cancelled. The trtlist command lists the file names in both folders.
 */
package pw.jalvinia.tellrawtriggers;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class TellRawTriggers extends JavaPlugin implements Listener{
    @Override
    public void onEnable() {
        // Without this registration onPlayerCommandPreprocess would never receive events.
        Bukkit.getPluginManager().registerEvents(this, this);
        new File(getDataFolder(), "messages/").mkdirs();
        new File(getDataFolder(), "books/").mkdirs();
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Any other command, or a sender lacking the list permission, falls through to return
        // false.
        if(command.getName().equalsIgnoreCase("trtlist") && sender.hasPermission("tellrawtriggers.list")){
            sender.sendMessage(ChatColor.GREEN + "-----------" + ChatColor.AQUA + "~*TellRawTriggers*~" + ChatColor.GREEN + "-----------");

            sender.sendMessage(ChatColor.AQUA + "Messages:");
            for(File f : new File(getDataFolder(), "messages/").listFiles()){
                // Only the text before the first dot is shown, so "rules.json" lists as "rules"
                // and "a.b.json" as "a".
                sender.sendMessage(ChatColor.GREEN + "    " + f.getName().split("\\.")[0]);
            }

            sender.sendMessage(ChatColor.GREEN + "    ");
            sender.sendMessage(ChatColor.AQUA + "Books:");

            for(File f : new File(getDataFolder(), "books/").listFiles()){
                sender.sendMessage(ChatColor.GREEN + "    " + f.getName().split("\\.")[0]);

            }
            return true;
        }
        return false;
    }
    @EventHandler
    public void onPlayerCommandPreprocess(PlayerCommandPreprocessEvent e){
        String command = e.getMessage();
        
        // "/rules" becomes "rules", which is then used both as the permission suffix and as the
        // file base name.
        if(e.getMessage().startsWith("/")) command = command.substring(1);
        
        if(e.getPlayer().hasPermission("tellrawtriggers.*") || e.getPlayer().hasPermission("tellrawtriggers." + command)) {
            
            // dots are stripped so the command cannot point outside the data folders
            String bookfilename = "books/" + command.replaceAll("\\.", "") + ".json";
            String messagefilename = "messages/" + command.replaceAll("\\.", "") + ".json";
            
            File bookfile = new File(getDataFolder(), bookfilename);
            File messagefile = new File(getDataFolder(), messagefilename);

            String json;
            // Messages take priority: when both files exist, only the message is used.
            if (messagefile.exists()) {
                try {
                    json = FileUtils.readFileToString(messagefile);
                    // Running from the console means the player needs no rights to tellraw itself.
                    Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "tellraw " + e.getPlayer().getName() + " " + json);

                    // The typed command is cancelled only after a file was read; on an IOException
                    // it proceeds as normal.
                    e.setCancelled(true);
                } catch(IOException ioex) {
                    ioex.printStackTrace(); 
                }
            } else if(bookfile.exists()) {
                try {
                    json = FileUtils.readFileToString(bookfile);
                    // Gives one written book with data value 0, using the file's JSON as the
                    // item's tag.
                    Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "give " + e.getPlayer().getName() + " written_book 1 0 " + json);
                    e.setCancelled(true);
                } catch(IOException ioex) {
                    ioex.printStackTrace();
                }
            }
        }
    }
}
