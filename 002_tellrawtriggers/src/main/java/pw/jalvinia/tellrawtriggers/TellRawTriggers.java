/*
 * Answers player commands with JSON text files: on enable the plugin registers itself as a
 * listener and creates the messages folder, then each command is mapped to a file there, whose
 * contents go to the player through a console tellraw.
 */
package pw.jalvinia.tellrawtriggers;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;
import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class TellRawTriggers extends JavaPlugin implements Listener {

    @Override
    public void onEnable() {
        Bukkit.getPluginManager().registerEvents(this, this);
        new File(getDataFolder(), "messages/").mkdirs();
    }

    @EventHandler
    public void onPlayerCommandPreprocess(PlayerCommandPreprocessEvent event) {
        String command = event.getMessage();

        if(event.getMessage().startsWith("/")) {
            // Example: "/rules page 2" becomes "rules page 2", looked up as "messages/rules page
            // 2.json", since spaces are kept.
            command = command.substring(1);
        }

        // Dots are stripped so the command cannot point outside the messages folder
        String filename = "messages/" + command.replaceAll("\\.", "") + ".json";
        File f = new File(getDataFolder(), filename);
        if(f.exists()) {
            try {
                String json = FileUtils.readFileToString(f);
                Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "tellraw " + event.getPlayer().getName() + " " + json);
                // Cancelling only after a successful read lets the command run normally when the
                // file cannot be read.
                event.setCancelled(true);
            } catch(IOException ex) {
                ex.printStackTrace();
            }
        }
    }

}
