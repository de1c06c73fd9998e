/*
 * Checks that preInit writes both bridge lines through log4j at INFO under the name Fastgelica. It
 * does this by capturing System.out while preInit runs and searching the captured text.
 */
package com.sybeza.angelicafastcraftcompat;

import static org.junit.Assert.assertTrue;

import cpw.mods.fml.common.event.FMLPreInitializationEvent;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class AngelicaFastCraftCompatModTest {

    @Test
    public void preInitLogsTheBridgeLinesUnderTheModName() throws Exception {
        // Set before the mod's logger is made, so log4j's console goes to the buffer at INFO
        System.setProperty("org.apache.logging.log4j.level", "INFO");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream console = System.out;
        // System.out is swapped here and restored in finally, so a failing preInit cannot leave
        // later tests printing into this buffer. Autoflush true pushes each line into out as soon
        // as it is written.
        System.setOut(new PrintStream(out, true));
        try {
            new AngelicaFastCraftCompatMod().preInit(new FMLPreInitializationEvent());
        } finally {
            System.setOut(console);
        }
        String log = out.toString("UTF-8");
        assertTrue(log, log.contains("INFO  Fastgelica - Angelica + FastCraft compatibility bridge active"));
        assertTrue(log, log.contains("INFO  Fastgelica - FastCraft server/tick optimizations enabled; rendering delegated to Angelica"));
    }
}
