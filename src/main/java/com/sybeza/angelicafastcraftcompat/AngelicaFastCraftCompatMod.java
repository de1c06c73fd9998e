/*
 * Declares a Forge mod that loads only after Angelica, and after FastCraft when FastCraft is
 * installed. Its only runtime work is logging two status lines during pre-initialization. It keeps
 * no state of its own, and all patching happens in the loading package.
 */
package com.sybeza.angelicafastcraftcompat;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod(
    modid = AngelicaFastCraftCompatMod.MOD_ID,
    name = AngelicaFastCraftCompatMod.MOD_NAME,
    version = "1.0.0",
    dependencies = "required-after:angelica;after:FastCraft",
    acceptableRemoteVersions = "*")
public class AngelicaFastCraftCompatMod {

    public static final String MOD_ID = "angelicafastcraftcompat";
    public static final String MOD_NAME = "Fastgelica";

    public static final Logger LOGGER = LogManager.getLogger(MOD_NAME);

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        LOGGER.info("Angelica + FastCraft compatibility bridge active");
        LOGGER.info("FastCraft server/tick optimizations enabled; rendering delegated to Angelica");
    }
}
