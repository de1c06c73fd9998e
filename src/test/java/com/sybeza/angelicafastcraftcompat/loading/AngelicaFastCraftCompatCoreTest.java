/*
 * Tests the coremod entry point. It must register only the Angelica disabler patch transformer,
 * and isFastCraftPresent must turn true only when injectData's coremodLocation sits in a folder
 * that holds a matching FastCraft jar.
 */
package com.sybeza.angelicafastcraftcompat.loading;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sybeza.angelicafastcraftcompat.loading.transformers.IncompatibleModsDisablerPatchTransformer;

import java.io.File;
import java.io.IOException;
import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class AngelicaFastCraftCompatCoreTest {

    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void registersThePatchAndFindsFastCraftOnlyByItsJarBesideThisOne() throws IOException {
        AngelicaFastCraftCompatCore core = new AngelicaFastCraftCompatCore();
        assertArrayEquals(
            new String[] {IncompatibleModsDisablerPatchTransformer.class.getName()},
            core.getASMTransformerClass());

        // A plain String path under a folder that does not exist must give false, not an
        // exception.
        core.injectData(Collections.<String, Object>singletonMap("coremodLocation", "mods/compat.jar"));
        assertFalse(AngelicaFastCraftCompatCore.isFastCraftPresent());
        // A file named fastcraft.JAR does not count, but FastCraft-1.0.jar does. Each injectData
        // call sets the answer again, so false can turn into true on a later call.
        core.injectData(Collections.<String, Object>singletonMap("coremodLocation", modJarBeside("fastcraft.JAR")));
        assertFalse(AngelicaFastCraftCompatCore.isFastCraftPresent());
        core.injectData(Collections.<String, Object>singletonMap("coremodLocation", modJarBeside("FastCraft-1.0.jar")));
        assertTrue(AngelicaFastCraftCompatCore.isFastCraftPresent());
    }

    /**
     * Makes a fresh temporary folder holding an empty file named otherJar. It returns a path in
     * that folder for this mod's jar, which is never created, so that jar need not exist for the
     * check.
     */
    private File modJarBeside(String otherJar) throws IOException {
        File mods = folder.newFolder();
        new File(mods, otherJar).createNewFile();
        return new File(mods, "angelicafastcraftcompat-1.0.0.jar");
    }
}
