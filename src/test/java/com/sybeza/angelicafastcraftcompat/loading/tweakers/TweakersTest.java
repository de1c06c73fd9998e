/*
 * Tests both tweakers against a LaunchClassLoader and the static FMLInjectionData.containers list.
 * The replacement tweaker must register FastCraft's container fastcraft.f at most once, and only
 * when a FastCraft jar sits beside the compat jar. The late tweaker must put
 * FastCraftRenderingFilterTransformer in place of FastCraft's transformer J at the same index. The
 * injectData helper sets the core's FastCraft flag for each step, and transformerNames reads the
 * loader's transformer list by reflection.
 */
package com.sybeza.angelicafastcraftcompat.loading.tweakers;

import static org.junit.Assert.assertEquals;

import com.sybeza.angelicafastcraftcompat.loading.AngelicaFastCraftCompatCore;
import com.sybeza.angelicafastcraftcompat.loading.transformers.FastCraftRenderingFilterTransformer;
import com.sybeza.angelicafastcraftcompat.loading.transformers.IncompatibleModsDisablerPatchTransformer;

import cpw.mods.fml.relauncher.FMLInjectionData;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.minecraft.launchwrapper.IClassTransformer;
import net.minecraft.launchwrapper.LaunchClassLoader;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TweakersTest {

    private static final String PATCH = IncompatibleModsDisablerPatchTransformer.class.getName();
    private static final String OTHER = OtherTransformer.class.getName();

    /**
     * Pass-through transformer that only holds the slot after J, so the test can see that the wrap
     * keeps the list order.
     */
    public static class OtherTransformer implements IClassTransformer {

        @Override
        public byte[] transform(String name, String transformedName, byte[] basicClass) {
            return basicClass;
        }
    }

    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void replacementRegistersFastCraftsContainerOnceOnlyWhenItsJarIsThere() throws Exception {
        AngelicaDisablerReplacementTweaker tweaker = new AngelicaDisablerReplacementTweaker();
        LaunchClassLoader classLoader = new LaunchClassLoader(new URL[0]);

        injectData(false);
        tweaker.injectIntoClassLoader(classLoader);
        // With no FastCraft jar, the tweaker must register nothing, so the container list stays
        // empty.
        assertEquals(Collections.emptyList(), FMLInjectionData.containers);

        injectData(true);
        tweaker.injectIntoClassLoader(classLoader);
        tweaker.injectIntoClassLoader(classLoader);
        // Two calls with the jar present still leave one entry, so a repeated call must not
        // register the container again.
        assertEquals(Collections.singletonList("fastcraft.f"), FMLInjectionData.containers);
    }

    @Test
    public void lateTweakerSwapsFastCraftsTransformerAtItsIndexOnlyWhenItsJarIsThere() throws Exception {
        FastCraftWrapLateTweaker tweaker = new FastCraftWrapLateTweaker();
        // The order PATCH, J, OTHER puts J in the middle, so an in-place swap can be told apart
        // from a remove followed by an append.
        LaunchClassLoader classLoader = classLoader(PATCH, "fastcraft.J", OTHER);

        injectData(false);
        tweaker.injectIntoClassLoader(classLoader);
        assertEquals(Arrays.asList(PATCH, "fastcraft.J", OTHER), transformerNames(classLoader));

        // FastCraft's transformer not registered yet: the wrap finds nothing and changes nothing
        injectData(true);
        LaunchClassLoader withoutFastCraft = classLoader(PATCH, OTHER);
        tweaker.injectIntoClassLoader(withoutFastCraft);
        assertEquals(Arrays.asList(PATCH, OTHER), transformerNames(withoutFastCraft));

        // Same loader as the first step, now with the flag set: J at index 1 becomes the filter,
        // and PATCH and OTHER keep their places.
        tweaker.injectIntoClassLoader(classLoader);
        assertEquals(
            Arrays.asList(PATCH, FastCraftRenderingFilterTransformer.class.getName(), OTHER),
            transformerNames(classLoader));
    }

    /**
     * The flag follows what the rule's root folder holds when injectData runs.
     * TemporaryFolder.newFile throws if the file already exists, so each test can ask for the jar
     * only once, and a true step cannot be undone within that test.
     */
    private void injectData(boolean withFastCraftJar) throws IOException {
        if (withFastCraftJar) {
            folder.newFile("fastcraft-1.2.jar");
        }
        new AngelicaFastCraftCompatCore().injectData(
            Collections.<String, Object>singletonMap("coremodLocation", folder.getRoot().toPath().resolve("compat.jar").toFile()));
    }

    /**
     * Builds a loader with no sources whose transformers are loaded from the classpath and created
     * in the given order.
     */
    private static LaunchClassLoader classLoader(String... transformers) throws ReflectiveOperationException {
        LaunchClassLoader classLoader = new LaunchClassLoader(new URL[0]);
        for (String transformer : transformers) {
            classLoader.registerTransformer(transformer);
        }
        return classLoader;
    }

    private static List<String> transformerNames(LaunchClassLoader classLoader) throws ReflectiveOperationException {
        // Reads the private field named transformers by reflection, so this helper depends on that
        // field's name and type.
        Field transformers = LaunchClassLoader.class.getDeclaredField("transformers");
        transformers.setAccessible(true);
        List<String> names = new ArrayList<>();
        for (Object transformer : (List<?>) transformers.get(classLoader)) {
            names.add(transformer.getClass().getName());
        }
        return names;
    }
}
