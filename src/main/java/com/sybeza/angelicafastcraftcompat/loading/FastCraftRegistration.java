/*
 * Offers two independent ways to detect FastCraft. One scans file names in the directory that
 * holds this mod's jar. The other looks up FastCraft's container class in a class loader. It can
 * also add that class name back into FMLInjectionData's list of mod containers. None of the
 * methods share state, and the shown coremod code uses only the file-name check.
 */
package com.sybeza.angelicafastcraftcompat.loading;

import cpw.mods.fml.relauncher.FMLRelaunchLog;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;

public final class FastCraftRegistration {

    /**
     * The same name serves as both the class looked up and the entry put in the containers list.
     */
    public static final String FASTCRAFT_MOD_CONTAINER = "fastcraft.f";

    private FastCraftRegistration() {}

    public static boolean isFastCraftJarPresent(File compatJar) {
        File modsDir = compatJar.getParentFile();
        if (modsDir == null || !modsDir.isDirectory()) {
            return false;
        }

        // The prefix test ignores case but the suffix test does not. "FastCraft-1.0.jar" matches,
        // but "fastcraft.JAR" does not.
        File[] jars = modsDir.listFiles(
            (dir, name) -> name.toLowerCase()
                .startsWith("fastcraft") && name.endsWith(".jar"));
        // listFiles returns null on an I/O error, and that case counts as absent.
        return jars != null && jars.length > 0;
    }

    public static boolean isFastCraftPresent(ClassLoader classLoader) {
        try {
            // Passing false loads the class without running its static initializers.
            Class.forName(FASTCRAFT_MOD_CONTAINER, false, classLoader);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    public static void ensureModContainerRegistered() {
        try {
            Class<?> injectionData = Class.forName("cpw.mods.fml.relauncher.FMLInjectionData");
            Field containersField = injectionData.getDeclaredField("containers");
            containersField.setAccessible(true);
            @SuppressWarnings("unchecked")
            List<String> containers = (List<String>) containersField.get(null);
            // The contains check stops repeat calls from adding duplicate entries.
            if (!containers.contains(FASTCRAFT_MOD_CONTAINER)) {
                containers.add(FASTCRAFT_MOD_CONTAINER);
                FMLRelaunchLog.info(
                    "[AngelicaFastCraftCompat] Re-registered FastCraft mod container");
            }
        } catch (Exception e) {
            // Failures are only logged, so the launch goes on without the container entry.
            FMLRelaunchLog.warning(
                "[AngelicaFastCraftCompat] Could not register FastCraft mod container: " + e);
        }
    }
}
