/*
 * Wraps another class transformer, created by reflection when this one is constructed, and passes
 * each class through it. Classes are skipped when their transformed name is in a fixed set of
 * client rendering classes or falls under one of three renderer package prefixes; those bytes come
 * back unchanged. A null byte array returns null before any check.
 */
package com.sybeza.angelicafastcraftcompat.loading.transformers;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.launchwrapper.IClassTransformer;

public class FastCraftRenderingFilterTransformer implements IClassTransformer {

    /**
     * Exact-match names, checked before the package-prefix test, so the texture, entity and
     * tileentity entries here are also caught by the prefixes.
     */
    private static final Set<String> BLOCKED_CLASSES = new HashSet<>(Arrays.asList(
        "net.minecraft.client.renderer.RenderGlobal",
        "net.minecraft.client.renderer.WorldRenderer",
        "net.minecraft.client.renderer.EntityRenderer",
        "net.minecraft.client.renderer.Tessellator",
        "net.minecraft.client.gui.FontRenderer",
        "net.minecraft.client.renderer.EntitySorter",
        "net.minecraft.client.renderer.GLAllocation",
        "net.minecraft.client.renderer.OpenGlHelper",
        "net.minecraft.client.shader.TesselatorVertexState",
        "net.minecraft.client.renderer.culling.Frustrum",
        "net.minecraft.client.renderer.culling.ClippingHelper",
        "net.minecraft.client.renderer.culling.ClippingHelperImpl",
        "net.minecraft.client.renderer.culling.ICamera",
        "net.minecraft.client.renderer.texture.TextureManager",
        "net.minecraft.client.renderer.texture.TextureMap",
        "net.minecraft.client.renderer.texture.TextureAtlasSprite",
        "net.minecraft.client.renderer.texture.AbstractTexture",
        "net.minecraft.client.renderer.texture.DynamicTexture",
        "net.minecraft.client.renderer.texture.Stitcher",
        "net.minecraft.client.renderer.texture.TextureUtil",
        "net.minecraft.client.renderer.entity.RenderManager",
        "net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher"
    ));

    private final IClassTransformer delegate;

    public FastCraftRenderingFilterTransformer() {
        try {
            // Construction throws RuntimeException if class "fastcraft.J" can't be loaded,
            // instantiated or cast, so no instance exists without a delegate.
            this.delegate = (IClassTransformer) Class.forName("fastcraft.J").newInstance();
        } catch (Exception e) {
            throw new RuntimeException("FastCraft transformer not available", e);
        }
    }

    @Override
    public byte[] transform(String name, String transformedName, byte[] basicClass) {
        if (basicClass == null) {
            return null;
        }
        // Filtered classes never reach the delegate, e.g.
        // "net.minecraft.client.renderer.texture.Foo" matches a prefix and is returned untouched.
        if (isRenderingClass(transformedName)) {
            return basicClass;
        }
        return delegate.transform(name, transformedName, basicClass);
    }

    private static boolean isRenderingClass(String transformedName) {
        if (transformedName == null) {
            // A null name is never filtered and goes on to the delegate.
            return false;
        }
        if (BLOCKED_CLASSES.contains(transformedName)) {
            return true;
        }
        return transformedName.startsWith("net.minecraft.client.renderer.texture.")
            || transformedName.startsWith("net.minecraft.client.renderer.entity.")
            || transformedName.startsWith("net.minecraft.client.renderer.tileentity.");
    }
}
