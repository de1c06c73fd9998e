/*
 * Launch tweaker that does its work only in injectIntoClassLoader. When the compat core has
 * recorded a FastCraft jar, it passes the class loader to FastCraftTransformerWrap.wrapIfNeeded.
 * The other three ITweaker methods add no options, launch target or arguments.
 */
package com.sybeza.angelicafastcraftcompat.loading.tweakers;

import com.sybeza.angelicafastcraftcompat.loading.AngelicaFastCraftCompatCore;
import com.sybeza.angelicafastcraftcompat.loading.FastCraftTransformerWrap;

import java.io.File;
import java.util.List;

import net.minecraft.launchwrapper.ITweaker;
import net.minecraft.launchwrapper.LaunchClassLoader;

/**
 * Listed last, so it runs after the coremods' transformers are registered and FastCraft's can be
 * found.
 */
public class FastCraftWrapLateTweaker implements ITweaker {

    @Override
    public void acceptOptions(List<String> args, File gameDir, File assetsDir, String profile) {}

    @Override
    public void injectIntoClassLoader(LaunchClassLoader classLoader) {
        // Without a FastCraft jar this check makes the tweaker do nothing, so the loader's
        // transformer list stays exactly as it was.
        if (AngelicaFastCraftCompatCore.isFastCraftPresent()) {
            FastCraftTransformerWrap.wrapIfNeeded(classLoader);
        }
    }

    @Override
    public String getLaunchTarget() {
        // Returning null means this tweaker never claims the launch target.
        return null;
    }

    @Override
    public String[] getLaunchArguments() {
        return new String[0];
    }
}
