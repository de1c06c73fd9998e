// Stand-in for LaunchWrapper, which cannot be had here: only what this mod and the start use.
package net.minecraft.launchwrapper;

public interface IClassTransformer {

    byte[] transform(String name, String transformedName, byte[] basicClass);
}
