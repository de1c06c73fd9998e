// Stand-in for Forge 1.7.10's FML, which cannot be had here: only what this mod and the start use.
package cpw.mods.fml.relauncher;

import java.util.Map;

public interface IFMLLoadingPlugin {

    String[] getASMTransformerClass();

    String getModContainerClass();

    String getSetupClass();

    void injectData(Map<String, Object> data);

    String getAccessTransformerClass();

    @interface MCVersion {

        String value();
    }

    @interface TransformerExclusions {

        String[] value();
    }
}
