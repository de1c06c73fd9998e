// Stand-in for FastCraft, a closed mod that cannot be had here: its class transformer.
package fastcraft;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.launchwrapper.IClassTransformer;

public class J implements IClassTransformer {

    /** Every class name this transformer was handed, in order. */
    public static final List<String> TRANSFORMED = new ArrayList<>();

    @Override
    public byte[] transform(String name, String transformedName, byte[] basicClass) {
        System.out.println("fastcraft.J transformed " + transformedName);
        TRANSFORMED.add(transformedName);
        return basicClass;
    }
}
