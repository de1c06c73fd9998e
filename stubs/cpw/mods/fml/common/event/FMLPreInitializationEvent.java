// Stand-in for Forge 1.7.10's FML, which cannot be had here: only what this mod and the start use.
package cpw.mods.fml.common.event;

public class FMLPreInitializationEvent {}
