// Stand-in for FastCraft, a closed mod that cannot be had here: its coremod, named by the manifest
// of a fastcraft-<version>.jar made for a run.
package fastcraft;

import java.util.Map;

import cpw.mods.fml.relauncher.IFMLLoadingPlugin;

public class LoadingPlugin implements IFMLLoadingPlugin {

    @Override
    public String[] getASMTransformerClass() {
        return new String[] {J.class.getName()};
    }

    @Override
    public String getModContainerClass() {
        return f.class.getName();
    }

    @Override
    public String getSetupClass() {
        return null;
    }

    @Override
    public void injectData(Map<String, Object> data) {}

    @Override
    public String getAccessTransformerClass() {
        return null;
    }
}
