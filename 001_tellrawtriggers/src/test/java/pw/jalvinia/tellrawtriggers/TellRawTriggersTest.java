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
    public void permittedCommandSendsItsMessageOrBook() throws Exception {
        StandInServer server = new StandInServer(new File("target/classes"), plugins.getRoot());
        File folder = new File(plugins.getRoot(), "TellRawTriggers");
        for (String name : new String[] {"messages/rules", "books/rules", "books/guide"}) {
            // Each file holds its own relative name, so the console line shows which file was
            // sent.
            FileUtils.write(new File(folder, name + ".json"), name);
        }
        // This is a directory with a message file's name, and typing /x must still be unknown.
        new File(folder, "messages/x.json").mkdir();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out));
        Player admin = new Player("Admin", "tellrawtriggers.*");
        Player steve = new Player("Steve", "tellrawtriggers.guide");
        server.type(admin, "/ru.les");
        server.type(admin, "/x");
        server.type(steve, "/guide");
        server.type(steve, "/rules");
        // Admin's /ru.les sends messages/rules rather than books/rules, and Steve's /rules gets no
        // message.
        assertEquals("ru.les\nCONSOLE> tellraw Admin messages/rules\nx\n[to Admin] Unknown command\n"
                + "guide\nCONSOLE> give Steve written_book 1 0 books/guide\nrules\n[to Steve] Unknown command\n", out.toString());
    }
}
