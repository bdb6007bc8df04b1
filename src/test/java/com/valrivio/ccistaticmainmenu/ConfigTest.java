/*
 * Checks the client config against the running client. Starting the client must complete the
 * seeded config file with the remaining defaults and their comments. Edits written into the file
 * must reach CciClientConfig's motion queries once the watched file reloads. StandInClient seeds
 * the file with only a server address, so every other line found here was added by the client.
 */
package com.valrivio.ccistaticmainmenu;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valrivio.ccistaticmainmenu.client.config.CciClientConfig;
import com.valrivio.ccistaticmainmenu.client.config.CciClientConfig.AnimationLevel;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class ConfigTest {

    @Test
    void theConfigFileIsCompletedWithTheDefaultsAndTheirComments() throws Exception {
        StandInClient.start();
        String file = Files.readString(StandInClient.CONFIG);
        // StandInClient wrote only this address, so finding it unchanged shows that completing the
        // file kept the existing value.
        assertTrue(file.contains("address = \"127.0.0.1:" + StandInClient.CLOSED_PORT + "\""), file);
        assertTrue(file.contains("# Show the Join CCI Server button on the main menu."), file);
        // Both keys are absent from the seed, so their presence with these values shows the
        // defaults were written.
        assertTrue(file.contains("reducedMotion = false") && file.contains("backgroundDetail = \"FULL\""), file);
    }

    @Test
    void editsInTheFileReachTheMotionRules() throws Exception {
        StandInClient.start();
        try {
            // Reduced motion overrides the other settings: with it on, button, background and
            // parallax motion all read false.
            StandInClient.edit(CciClientConfig.REDUCED_MOTION, "cci_menu.reducedMotion", true);
            assertFalse(CciClientConfig.buttonMotion() || CciClientConfig.backgroundMotion() || CciClientConfig.parallaxEnabled());
            StandInClient.edit(CciClientConfig.REDUCED_MOTION, "cci_menu.reducedMotion", false);
            // Turning it off restores full motion, because the other settings still hold their
            // defaults at this point.
            assertTrue(CciClientConfig.fullButtonMotion() && CciClientConfig.fullBackgroundMotion() && CciClientConfig.parallaxEnabled());

            StandInClient.edit(CciClientConfig.ANIMATED_BACKGROUND, "cci_menu.animatedBackground", false);
            // With the animated background off, background motion and parallax both stop.
            assertFalse(CciClientConfig.backgroundMotion() || CciClientConfig.parallaxEnabled());
            StandInClient.edit(CciClientConfig.ANIMATED_BACKGROUND, "cci_menu.animatedBackground", true);

            StandInClient.edit(CciClientConfig.BACKGROUND_DETAIL, "cci_menu.backgroundDetail", AnimationLevel.LOW);
            // LOW detail still allows background motion, but not at the full level.
            assertTrue(CciClientConfig.backgroundMotion() && !CciClientConfig.fullBackgroundMotion());
            StandInClient.edit(CciClientConfig.BUTTON_ANIMATIONS, "cci_menu.buttonAnimations", AnimationLevel.OFF);
            // Button animations OFF turns button motion off even with reduced motion off.
            assertFalse(CciClientConfig.buttonMotion());
        } finally {
            // Every edited value is put back even if an assertion fails, since later tests share
            // the one client and config file.
            StandInClient.edit(CciClientConfig.REDUCED_MOTION, "cci_menu.reducedMotion", false);
            StandInClient.edit(CciClientConfig.ANIMATED_BACKGROUND, "cci_menu.animatedBackground", true);
            StandInClient.edit(CciClientConfig.BACKGROUND_DETAIL, "cci_menu.backgroundDetail", AnimationLevel.FULL);
            StandInClient.edit(CciClientConfig.BUTTON_ANIMATIONS, "cci_menu.buttonAnimations", AnimationLevel.FULL);
        }
    }
}
