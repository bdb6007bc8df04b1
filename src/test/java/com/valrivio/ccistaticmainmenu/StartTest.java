/*
 * Checks what starting the client leaves behind. The mod registers exactly one config, a CLIENT
 * config whose file receives its defaults, and offers a configuration screen. Once setup is done
 * the bundled changelog summary has been read and the client sits on the title screen with no
 * overlay. A second test confirms that every mixin named in the mixin config has actually been
 * applied.
 */
package com.valrivio.ccistaticmainmenu;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valrivio.ccistaticmainmenu.client.CciBundledContent;

import java.nio.file.Files;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.TitleScreen;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.extensibility.IMixinInfo;

class StartTest {

    @Test
    void startConstructsTheModRunsSetupAndEndsOnTheTitleScreen() throws Exception {
        Minecraft minecraft = StandInClient.start();
        ModContainer mod = ModList.get().getMods().stream()
                .filter(m -> m.getModId().equals(CCIStaticMainMenu.MOD_ID)).findFirst().orElseThrow();

        // Exactly one config, and it is of type CLIENT.
        assertEquals(List.of(ModConfig.Type.CLIENT), mod.getConfigs().stream().map(ModConfig::type).toList());
        assertTrue(Files.readString(StandInClient.CONFIG).contains("showServerStatus = true"));
        // The registered factory must build a ConfigurationScreen, with the current screen passed
        // in as its parent.
        assertInstanceOf(ConfigurationScreen.class,
                mod.getCustomExtension(IConfigScreenFactory.class).orElseThrow().createScreen(mod, minecraft.screen));
        // Setup queued the changelog read for the client thread; its 100-character first line is cut to 61 plus "...".
        StandInClient.frames(2);
        // Two frames give the client thread time to run the queued read.
        assertEquals(64, CciBundledContent.patchSummary().length());
        assertTrue(CciBundledContent.patchSummary().startsWith("Patch 2.4: ") && CciBundledContent.patchSummary().endsWith("..."));
        assertNull(minecraft.getOverlay());
        assertInstanceOf(TitleScreen.class, minecraft.screen);
    }

    @Test
    void startAppliesEveryMixinInTheConfig() throws Exception {
        String config = new String(getClass().getResourceAsStream("/cci_static_mainmenu.mixins.json").readAllBytes());
        Set<String> listed = new TreeSet<>();
        // Matches each quoted name ending in Mixin, such as "TitleScreenMixin", and the loop adds
        // the package to it.
        Matcher names = Pattern.compile("\"(\\w+Mixin)\"").matcher(config);
        while (names.find()) {
            listed.add("com.valrivio.ccistaticmainmenu.mixin." + names.group(1));
        }
        StandInClient.start();
        // Mixin records an application on the mixin's own class info.
        Set<String> applied = new TreeSet<>();
        for (String mixin : listed) {
            Mixins.getMixinsForClass(mixin).stream().map(IMixinInfo::getClassName).forEach(applied::add);
        }
        // The count of 16 guards the regex: if it found fewer names, the equality below could pass
        // while mixins went unchecked.
        assertEquals(16, listed.size());
        assertEquals(listed, applied);
    }
}
