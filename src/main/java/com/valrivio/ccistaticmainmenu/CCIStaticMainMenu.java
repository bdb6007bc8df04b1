/*
 * Client-only mod entry point. The constructor registers the client config spec under its own file
 * name, exposes NeoForge's generic config screen for that config and hooks client setup. Client
 * setup then queues the bundled-content load to run on the main thread.
 */
package com.valrivio.ccistaticmainmenu;

import com.valrivio.ccistaticmainmenu.client.CciBundledContent;
import com.valrivio.ccistaticmainmenu.client.config.CciClientConfig;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

@Mod(value = CCIStaticMainMenu.MOD_ID, dist = Dist.CLIENT)
public class CCIStaticMainMenu {
    /**
     * Namespace used for every resource location the mod builds, so it has to match the mod id the
     * loader registers.
     */
    public static final String MOD_ID = "cci_static_mainmenu";

    public CCIStaticMainMenu(IEventBus modEventBus, ModContainer container) {
        container.registerConfig(ModConfig.Type.CLIENT, CciClientConfig.SPEC, "cci-menu-client.toml");
        container.registerExtensionPoint(IConfigScreenFactory.class, ConfigurationScreen::new);
        modEventBus.addListener(this::onClientSetup);
    }

    private void onClientSetup(final FMLClientSetupEvent event) {
        // enqueueWork runs the call on the main thread after parallel setup, since the setup event
        // itself may fire on a worker thread.
        event.enqueueWork(CciBundledContent::ensureLoaded);
    }
}
