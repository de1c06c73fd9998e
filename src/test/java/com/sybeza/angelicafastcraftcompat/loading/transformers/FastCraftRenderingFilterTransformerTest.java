/*
 * Checks that the rendering filter returns the bytes untouched for a listed renderer class and for
 * any class in renderer.texture, without calling FastCraft's transformer J. Other classes do pass
 * through J.
 */
package com.sybeza.angelicafastcraftcompat.loading.transformers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import fastcraft.J;

import java.util.Collections;

import org.junit.Test;

public class FastCraftRenderingFilterTransformerTest {

    @Test
    public void keepsRenderingClassesFromFastCraftAndHandsItTheRest() {
        FastCraftRenderingFilterTransformer filter = new FastCraftRenderingFilterTransformer();
        byte[] bytes = {1, 2, 3};
        String listed = "net.minecraft.client.renderer.RenderGlobal";
        String inTexture = "net.minecraft.client.renderer.texture.SimpleTexture";

        assertSame(bytes, filter.transform(listed, listed, bytes));
        assertSame(bytes, filter.transform(inTexture, inTexture, bytes));
        assertSame(bytes, filter.transform("net.minecraft.world.World", "net.minecraft.world.World", bytes));
        assertNull(filter.transform("net.minecraft.block.Block", "net.minecraft.block.Block", null));
        // J.TRANSFORMED is static, so it builds up across every test in the same JVM that runs J.
        // Block with null bytes never reached J, since only World was recorded.
        assertEquals(Collections.singletonList("net.minecraft.world.World"), J.TRANSFORMED);
    }
}
