// Stand-in for LaunchWrapper, which cannot be had here: only what this mod and the start use.
package net.minecraft.launchwrapper;

import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.List;

/** Loads the mods' classes from their jars, after the classpath. */
public class LaunchClassLoader extends URLClassLoader {

    private final List<IClassTransformer> transformers = new ArrayList<>();

    public LaunchClassLoader(URL[] sources) {
        super(sources, LaunchClassLoader.class.getClassLoader());
    }

    public void registerTransformer(String className) throws ReflectiveOperationException {
        transformers.add((IClassTransformer) loadClass(className).newInstance());
    }

    byte[] runTransformers(String name, byte[] basicClass) {
        for (IClassTransformer transformer : transformers) {
            basicClass = transformer.transform(name, name, basicClass);
        }
        return basicClass;
    }
}
