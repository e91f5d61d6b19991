/*
 * Checks that starting the plugin writes config.yml into its data folder, and that the creeper
 * command run from the console gets a single player-only refusal and nothing else.
 */
package me.soltavo.loopcore;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.Collections;

import org.bukkit.command.CommandSender;
import org.junit.jupiter.api.Test;

class StartTest extends ServerTest {
    @Test
    void enablesFromPluginYmlAndAnswersTheConsole() {
        assertTrue(new File(folder, "1.16.5/LoopCore/config.yml").isFile());
        CommandSender console = server.getConsoleSender();
        server.dispatchCommand(console, "creeper");
        assertEquals(Collections.singletonList("Only players may execute this command!"), console.getMessages());
    }
}
