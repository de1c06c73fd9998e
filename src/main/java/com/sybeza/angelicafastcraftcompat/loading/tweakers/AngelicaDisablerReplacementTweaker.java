package com.sybeza.angelicafastcraftcompat.loading.tweakers;

import com.sybeza.angelicafastcraftcompat.loading.AngelicaFastCraftCompatCore;
import com.sybeza.angelicafastcraftcompat.loading.FastCraftRegistration;

import java.io.File;
import java.util.List;

import net.minecraft.launchwrapper.ITweaker;
import net.minecraft.launchwrapper.LaunchClassLoader;

/**
 * Takes the slot of Angelica's IncompatibleModsDisablerTweaker and removes nothing, so FastCraft's
 * transformer and mod container stay in place.
 */
public class AngelicaDisablerReplacementTweaker implements ITweaker {

    @Override
    public void acceptOptions(List<String> args, File gameDir, File assetsDir, String profile) {}

    @Override
    public void injectIntoClassLoader(LaunchClassLoader classLoader) {
        // Both checks, since a container whose class cannot be found would break FML's loading.
        if (AngelicaFastCraftCompatCore.isFastCraftPresent() && FastCraftRegistration.isFastCraftPresent(classLoader)) {
            FastCraftRegistration.ensureModContainerRegistered();
        }
    }

    @Override
    public String getLaunchTarget() {
        return null;
    }

    @Override
    public String[] getLaunchArguments() {
        return new String[0];
    }
}
