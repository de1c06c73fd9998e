/*
 * Replaces FastCraft's class transformer inside a LaunchClassLoader's private transformer list
 * with FastCraftRenderingFilterTransformer. It reads the list through reflection and edits it in
 * place. A static flag marks the work done once a filter is found or installed, which makes later
 * calls return at once. If neither is in the list, the flag stays false and a later call scans
 * again.
 */
package com.sybeza.angelicafastcraftcompat.loading;

import com.sybeza.angelicafastcraftcompat.loading.transformers.FastCraftRenderingFilterTransformer;

import cpw.mods.fml.relauncher.FMLRelaunchLog;

import java.lang.reflect.Field;
import java.util.List;

import net.minecraft.launchwrapper.IClassTransformer;
import net.minecraft.launchwrapper.LaunchClassLoader;

public final class FastCraftTransformerWrap {

    private static boolean wrapped;

    private FastCraftTransformerWrap() {}

    public static void wrapIfNeeded(LaunchClassLoader classLoader) {
        if (wrapped) {
            return;
        }

        try {
            Field xformersField = LaunchClassLoader.class.getDeclaredField("transformers");
            xformersField.setAccessible(true);
            @SuppressWarnings("unchecked")
            List<IClassTransformer> xformers = (List<IClassTransformer>) xformersField.get(classLoader);

            // The scan stops at whichever comes first: a filter already in place, or FastCraft's
            // transformer.
            for (int idx = 0; idx < xformers.size(); idx++) {
                IClassTransformer transformer = xformers.get(idx);
                if (transformer instanceof FastCraftRenderingFilterTransformer) {
                    wrapped = true;
                    return;
                }

                // FastCraft's own class transformer, looked up by its shipped class name
                if ("fastcraft.J".equals(transformer.getClass()
                    .getName())) {
                    // Setting at the same index keeps the filter's position relative to the other
                    // transformers.
                    xformers.set(idx, new FastCraftRenderingFilterTransformer());
                    wrapped = true;
                    FMLRelaunchLog.info(
                        "[AngelicaFastCraftCompat] Wrapped FastCraft transformer with Angelica rendering filter");
                    return;
                }
            }
        } catch (Exception e) {
            // Reflection failures here stop the launch, whereas FastCraftRegistration only logs
            // its own.
            throw new RuntimeException("Failed to wrap FastCraft transformer", e);
        }
    }
}
