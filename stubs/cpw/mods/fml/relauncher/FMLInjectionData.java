// Stand-in for Forge 1.7.10's FML, which cannot be had here: only what this mod and the start use.
package cpw.mods.fml.relauncher;

import java.util.ArrayList;
import java.util.List;

public final class FMLInjectionData {

    /** Class names of the mod containers that FML creates. */
    public static final List<String> containers = new ArrayList<>();

    private FMLInjectionData() {}
}
