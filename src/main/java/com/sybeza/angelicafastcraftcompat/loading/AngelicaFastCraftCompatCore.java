/*
 * Acts as the coremod entry point for 1.7.10. It asks FML to load one ASM transformer. When FML
 * injects launch data, it records whether a FastCraft jar sits beside this jar, then rewrites the
 * launch tweaker list through AngelicaTweakerHook. The static flag stays false until injectData
 * has found such a jar, so isFastCraftPresent only reports it after that call.
 */
package com.sybeza.angelicafastcraftcompat.loading;

import com.sybeza.angelicafastcraftcompat.loading.transformers.IncompatibleModsDisablerPatchTransformer;

import cpw.mods.fml.relauncher.IFMLLoadingPlugin;

import java.io.File;
import java.util.Map;

@IFMLLoadingPlugin.MCVersion("1.7.10")
@IFMLLoadingPlugin.TransformerExclusions({"com.sybeza.angelicafastcraftcompat"})
public class AngelicaFastCraftCompatCore implements IFMLLoadingPlugin {

    private static boolean fastCraftPresent;

    @Override
    public String[] getASMTransformerClass() {
        return new String[] {IncompatibleModsDisablerPatchTransformer.class.getName()};
    }

    @Override
    public String getModContainerClass() {
        return null;
    }

    @Override
    public String getSetupClass() {
        return null;
    }

    @Override
    public void injectData(Map<String, Object> data) {
        Object location = data.get("coremodLocation");
        // If the location is missing or is not a File, the flag keeps its default of false.
        if (location instanceof File) {
            fastCraftPresent = FastCraftRegistration.isFastCraftJarPresent((File) location);
        }
        // Runs whether or not FastCraft was found.
        AngelicaTweakerHook.tryHook();
    }

    @Override
    public String getAccessTransformerClass() {
        return null;
    }

    public static boolean isFastCraftPresent() {
        return fastCraftPresent;
    }
}
