/*
 * Checks how the core rewrites LaunchWrapper's tweak list, stored in Launch.blackboard under
 * TweakClasses. injectData appends FastCraftWrapLateTweaker, and the first class handed to the
 * patch transformer swaps Angelica's disabler for AngelicaDisablerReplacementTweaker at the same
 * index.
 */
package com.sybeza.angelicafastcraftcompat.loading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.sybeza.angelicafastcraftcompat.loading.transformers.IncompatibleModsDisablerPatchTransformer;
import com.sybeza.angelicafastcraftcompat.loading.tweakers.AngelicaDisablerReplacementTweaker;
import com.sybeza.angelicafastcraftcompat.loading.tweakers.FastCraftWrapLateTweaker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.minecraft.launchwrapper.Launch;

import org.junit.Test;

public class AngelicaTweakerHookTest {

    private static final String DISABLER =
        "com.gtnewhorizons.angelica.loading.fml.tweakers.IncompatibleModsDisablerTweaker";
    private static final String LATE = FastCraftWrapLateTweaker.class.getName();

    @Test
    public void appendsTheLateTweakerOnceAndSwapsTheFirstDisablerInPlaceWhenAClassLoads() {
        List<String> tweaks = new ArrayList<>(Collections.singletonList("other.Tweaker"));
        Launch.blackboard.put("TweakClasses", tweaks);
        // An empty data map is enough to append the late tweaker, and it goes after the tweaks
        // already listed.
        new AngelicaFastCraftCompatCore().injectData(Collections.<String, Object>emptyMap());
        assertEquals(Arrays.asList("other.Tweaker", LATE), tweaks);

        // Angelica lists its disabler after this core's injectData
        tweaks.addAll(Arrays.asList(DISABLER, DISABLER));
        // transform must return the very same array. Its work is the list swap, and only the first
        // of the two disabler entries is replaced.
        byte[] bytes = {1, 2, 3};
        assertSame(bytes, new IncompatibleModsDisablerPatchTransformer().transform("a", "a", bytes));
        List<String> expected =
            Arrays.asList("other.Tweaker", LATE, AngelicaDisablerReplacementTweaker.class.getName(), DISABLER);
        assertEquals(expected, tweaks);

        // A further hook attempt must leave the list unchanged: no second late tweaker and no
        // second swap.
        AngelicaTweakerHook.tryHook();
        assertEquals(expected, tweaks);
    }
}
