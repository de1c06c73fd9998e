// Stand-in for Forge 1.7.10's FML, which cannot be had here: only what this mod and the start use.
package cpw.mods.fml.relauncher;

public final class FMLRelaunchLog {

    private FMLRelaunchLog() {}

    public static void info(String format, Object... data) {
        System.out.println("[INFO] " + String.format(format, data));
    }

    public static void warning(String format, Object... data) {
        System.out.println("[WARN] " + String.format(format, data));
    }
}
