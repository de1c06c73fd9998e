/*
 * Calls AngelicaTweakerHook.tryHook on each transform call, then returns the bytes as given, so no
 * class is ever changed here.
 */
package com.sybeza.angelicafastcraftcompat.loading.transformers;

import com.sybeza.angelicafastcraftcompat.loading.AngelicaTweakerHook;

import net.minecraft.launchwrapper.IClassTransformer;

public class IncompatibleModsDisablerPatchTransformer implements IClassTransformer {

    @Override
    public byte[] transform(String name, String transformedName, byte[] basicClass) {
        AngelicaTweakerHook.tryHook();
        return basicClass;
    }
}
