package pw.jalvinia.tellrawtriggers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.apache.commons.io.FileUtils;
import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.StandInServer;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TellRawTriggersTest {
    @ClassRule
    public static TemporaryFolder plugins = new TemporaryFolder();
    /**
     * The stream is static so that start can point System.out at it once for every test.
     */
    private static final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private static final Player admin = new Player("Admin", "tellrawtriggers.*");
    private static StandInServer server;

    @BeforeClass
    public static void start() throws Exception {
        server = new StandInServer(new File("target/classes"), plugins.getRoot());
        File folder = new File(plugins.getRoot(), "TellRawTriggers");
        for (String name : new String[] {"messages/rules", "books/rules", "books/guide"}) {
            FileUtils.write(new File(folder, name + ".json"), name);
        }
        new File(folder, "messages/x.json").mkdir();
        System.setOut(new PrintStream(out));
    }

    @Test
    public void permittedCommandSendsItsMessageOrBook() throws Exception {
        // Clearing the buffer keeps output from the other test out of this assertion, whichever
        // runs first.
        out.reset();
        Player steve = new Player("Steve", "tellrawtriggers.guide");
        server.type(admin, "/ru.les");
        server.type(admin, "/x");
        server.type(steve, "/guide");
        server.type(steve, "/rules");
        assertEquals("CONSOLE> tellraw Admin messages/rules\n[to Admin] Unknown command\n"
                + "CONSOLE> give Steve written_book 1 0 books/guide\n[to Steve] Unknown command\n", out.toString());
    }

    @Test
    public void trtlistListsMessagesAndBooks() throws Exception {
        out.reset();
        server.type(Bukkit.getConsoleSender(), "trtlist");
        server.type(new Player("Steve", "tellrawtriggers.list"), "/trtlist");
        server.type(admin, "/trtlist");
        // (?s) lets .* cross lines, and the group must match twice, once for the console and once
        // for the list player.
        assertTrue(out.toString().matches("(?s)(.*Messages:.* rules\n.*Books:.* guide\n){2}.*\\[to Admin\\] /trtlist\n"));
    }
}
