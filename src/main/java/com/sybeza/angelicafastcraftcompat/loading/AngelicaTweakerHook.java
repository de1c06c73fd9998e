/*
 * Edits the shared list of launch tweaker class names while coremod data is injected. It first
 * swaps Angelica's incompatible-mods disabler for the replacement tweaker, in place. It then
 * appends the late FastCraft wrap tweaker. Both steps find the list the same way: through Mixin's
 * GlobalProperties when that works, otherwise through the launchwrapper blackboard. Each step has
 * its own static flag, so repeat calls to tryHook do nothing once that step is done. When no list
 * is found, neither flag is set, so a later call can try again.
 */
package com.sybeza.angelicafastcraftcompat.loading;

import com.sybeza.angelicafastcraftcompat.loading.tweakers.AngelicaDisablerReplacementTweaker;
import com.sybeza.angelicafastcraftcompat.loading.tweakers.FastCraftWrapLateTweaker;

import cpw.mods.fml.relauncher.FMLRelaunchLog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import net.minecraft.launchwrapper.Launch;

public final class AngelicaTweakerHook {

    private static final String ANGELICA_DISABLER =
        "com.gtnewhorizons.angelica.loading.fml.tweakers."
            + "IncompatibleModsDisablerTweaker";

    private static final String REPLACEMENT = AngelicaDisablerReplacementTweaker.class.getName();

    private static boolean disablerReplaced;

    private AngelicaTweakerHook() {}

    public static void tryHook() {
        tryReplaceDisablerTweaker();
        tryRegisterLateWrapTweaker();
    }

    private static void tryReplaceDisablerTweaker() {
        if (disablerReplaced) {
            return;
        }

        List<String> tweaks = resolveTweakClasses();
        if (tweaks == null) {
            return;
        }

        // Only the first matching entry is replaced. Setting it at the same index keeps its place
        // in the tweaker order.
        for (int idx = 0; idx < tweaks.size(); idx++) {
            if (ANGELICA_DISABLER.equals(tweaks.get(idx))) {
                tweaks.set(idx, REPLACEMENT);
                disablerReplaced = true;
                FMLRelaunchLog.info(
                    "[AngelicaFastCraftCompat] Replaced Angelica IncompatibleModsDisablerTweaker with FastCraft-safe bypass");
                return;
            }
        }
    }

    private static boolean lateWrapRegistered;

    private static void tryRegisterLateWrapTweaker() {
        if (lateWrapRegistered) {
            return;
        }

        List<String> tweaks = resolveTweakClasses();
        if (tweaks == null) {
            return;
        }

        String lateWrap = FastCraftWrapLateTweaker.class.getName();
        // If the tweaker is already listed, the step is marked done without adding a duplicate.
        if (tweaks.contains(lateWrap)) {
            lateWrapRegistered = true;
            return;
        }

        // Appending puts it after every tweaker already in the list.
        tweaks.add(lateWrap);
        lateWrapRegistered = true;
        FMLRelaunchLog.info(
            "[AngelicaFastCraftCompat] Registered late FastCraft transformer wrap tweaker");
    }

    @SuppressWarnings("unchecked")
    private static List<String> resolveTweakClasses() {
        try {
            // Reflection avoids a compile-time dependency on Mixin. Any failure, such as a missing
            // class or field, falls through to the blackboard lookup.
            Class<?> globalProperties = Class.forName("org.spongepowered.asm.launch.GlobalProperties");
            Field keyField = globalProperties.getDeclaredField("BLACKBOARD_KEY_TWEAKCLASSES");
            keyField.setAccessible(true);
            String key = (String) keyField.get(null);

            Method getMethod = globalProperties.getMethod("get", Object.class);
            Object tweaks = getMethod.invoke(null, key);
            if (tweaks instanceof List) {
                return (List<String>) tweaks;
            }
        } catch (Exception ignored) {
            // Fall through to direct Blackboard access below.
        }

        Object tweaks = Launch.blackboard.get("TweakClasses");
        if (tweaks instanceof List) {
            return (List<String>) tweaks;
        }

        // Callers treat null as "skip for now" and leave their done-flags unset.
        return null;
    }
}
