// Stand-in for LaunchWrapper, which cannot be had here. Its main plays the host's part that
// LaunchWrapper and Forge 1.7.10's FML play at a game's start, and no more: it loads the coremods
// from the mods folder, runs the tweak list, hands the named classes through the transformers and
// starts the @Mod classes.
package net.minecraft.launchwrapper;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.relauncher.FMLInjectionData;
import cpw.mods.fml.relauncher.IFMLLoadingPlugin;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

public class Launch {

    public static Map<String, Object> blackboard = new HashMap<>();

    /**
     * Arguments: {@code --gameDir DIR} (default: the working folder), {@code --tweakClass NAME}
     * (may repeat), and the names of the classes that the game loads.
     */
    public static void main(String[] args) throws Exception {
        File gameDir = new File(".");
        List<String> tweakClasses = new ArrayList<>();
        List<String> classNames = new ArrayList<>();
        for (int i = 0; i < args.length; i++) {
            if ("--gameDir".equals(args[i])) {
                gameDir = new File(args[++i]);
            } else if ("--tweakClass".equals(args[i])) {
                tweakClasses.add(args[++i]);
            } else {
                classNames.add(args[i]);
            }
        }
        blackboard.put("TweakClasses", tweakClasses);

        File[] jars = new File(gameDir, "mods").listFiles((dir, name) -> name.endsWith(".jar"));
        jars = jars == null ? new File[0] : jars;
        Arrays.sort(jars);
        URL[] sources = new URL[jars.length];
        for (int i = 0; i < jars.length; i++) {
            sources[i] = jars[i].toURI().toURL();
        }
        LaunchClassLoader classLoader = new LaunchClassLoader(sources);

        // FML's coremod part
        for (File jar : jars) {
            String pluginName = attributes(jar).getValue("FMLCorePlugin");
            if (pluginName == null) {
                continue;
            }
            IFMLLoadingPlugin plugin = (IFMLLoadingPlugin) classLoader.loadClass(pluginName).newInstance();
            for (String transformer : plugin.getASMTransformerClass()) {
                classLoader.registerTransformer(transformer);
            }
            if (plugin.getModContainerClass() != null) {
                FMLInjectionData.containers.add(plugin.getModContainerClass());
            }
            Map<String, Object> data = new HashMap<>();
            data.put("coremodLocation", jar);
            plugin.injectData(data);
        }

        // LaunchWrapper's part: the tweak list in rounds, while the tweakers add names
        while (!tweakClasses.isEmpty()) {
            List<ITweaker> tweakers = new ArrayList<>();
            for (String tweakClass : tweakClasses) {
                System.out.println("Loading tweak class name " + tweakClass);
                tweakers.add((ITweaker) classLoader.loadClass(tweakClass).newInstance());
            }
            tweakClasses.clear();
            for (ITweaker tweaker : tweakers) {
                tweaker.acceptOptions(classNames, gameDir, null, null);
                tweaker.injectIntoClassLoader(classLoader);
            }
        }

        // The game loads its classes; each name's bytes stand in for the class file
        for (String className : classNames) {
            classLoader.runTransformers(className, className.getBytes(StandardCharsets.UTF_8));
        }

        // FML's mod part
        for (File jar : jars) {
            if (!"true".equals(attributes(jar).getValue("FMLCorePluginContainsFMLMod"))) {
                continue;
            }
            try (JarFile jarFile = new JarFile(jar)) {
                for (JarEntry entry : Collections.list(jarFile.entries())) {
                    String entryName = entry.getName();
                    if (!entryName.endsWith(".class")) {
                        continue;
                    }
                    Class<?> modClass = Class.forName(
                        entryName.substring(0, entryName.length() - ".class".length()).replace('/', '.'),
                        false,
                        classLoader);
                    if (!modClass.isAnnotationPresent(Mod.class)) {
                        continue;
                    }
                    Object mod = modClass.newInstance();
                    for (Method method : modClass.getMethods()) {
                        if (method.isAnnotationPresent(Mod.EventHandler.class)) {
                            method.invoke(mod, new FMLPreInitializationEvent());
                        }
                    }
                }
            }
        }
    }

    private static Attributes attributes(File jar) throws IOException {
        try (JarFile jarFile = new JarFile(jar)) {
            Manifest manifest = jarFile.getManifest();
            return manifest == null ? new Attributes() : manifest.getMainAttributes();
        }
    }
}
