/*
 * Checks that a player with no permissions who types /rules gets the tellraw from
 * messages/rules.json through the console. It also checks that /guide, which has no file, falls
 * through to the server's Unknown command reply.
 */
package pw.jalvinia.tellrawtriggers;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.apache.commons.io.FileUtils;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.StandInServer;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TellRawTriggersTest {
    @Rule
    public TemporaryFolder plugins = new TemporaryFolder();

    @Test
    public void messageIsSentWithoutPermission() throws Exception {
        StandInServer server = new StandInServer(new File("target/classes"), plugins.getRoot());
        // The expected console line shows this content passed unchanged as the tellraw argument.
        FileUtils.write(new File(plugins.getRoot(), "TellRawTriggers/messages/rules.json"), "{m}");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out));
        Player steve = new Player("Steve");
        server.type(steve, "/rules");
        server.type(steve, "/guide");
        assertEquals("CONSOLE> tellraw Steve {m}\n[to Steve] Unknown command\n", out.toString());
    }
}
