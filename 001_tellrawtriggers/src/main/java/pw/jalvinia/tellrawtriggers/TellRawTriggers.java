/*
 * Turns player commands into canned JSON output: when a file named after the command exists in the
 * data folder, its JSON is sent to the player through a console tellraw or give command. onEnable
 * registers the listener and creates the messages and books folders. The handler strips the slash,
 * checks permission, then looks up the files.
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

	public void onEnable() {
		Bukkit.getPluginManager().registerEvents(this, this);
		new File(this.getDataFolder(), "messages/").mkdirs();
		new File(this.getDataFolder(), "books/").mkdirs();
	}
	
	@EventHandler
	public void onPlayerCommandPreprocess(PlayerCommandPreprocessEvent event) {
		String command = event.getMessage(); 
		if (event.getMessage().startsWith("/")) {
			command = command.substring(1);
		}
		System.out.println(command);
		// The whole text after the slash, arguments included, names both the permission node and
		// the file, so "/rules" needs tellrawtriggers.rules and reads rules.json.
		if (event.getPlayer().hasPermission("tellrawtriggers.*")||event.getPlayer().hasPermission("tellrawtriggers."+command)) {
			// dots are stripped so the command cannot climb out of the data folder
			String bookfilename = "books/"+command.replaceAll("\\.", "")+".json";
			String messagefilename = "messages/"+command.replaceAll("\\.", "")+".json";
			File bookfile = new File(this.getDataFolder(), bookfilename);
			File messagefile = new File(this.getDataFolder(), messagefilename);
			// A message file takes precedence over a book file of the same name.
			if (messagefile.exists()) {
				try {
					String json = FileUtils.readFileToString(messagefile);
					Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "tellraw "+event.getPlayer().getName()+" "+json);
					// Cancelling only after a successful read lets the original command run when
					// reading fails.
					event.setCancelled(true);
				} catch (IOException e) {
					e.printStackTrace();
				}
			} else if (bookfile.exists()) {
				try {
					String json = FileUtils.readFileToString(bookfile);
					Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "give "+event.getPlayer().getName()+" written_book 1 0 "+json);
					event.setCancelled(true);
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

}
