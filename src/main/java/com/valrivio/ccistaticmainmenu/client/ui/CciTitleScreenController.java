/*
 * Replaces the vanilla title screen's main buttons with CCI menu buttons and drives their layout
 * and drawing. onInit rebuilds the CciMenuLayout, removes earlier CCI buttons, hides the vanilla
 * menu widgets, and creates one CciMenuButton per slot that reuses the vanilla press handler.
 * onTick retries that rebuild once if not every slot was filled. Each frame,
 * prepareWidgetsForFrame rebuilds the layout on a size change and positions the buttons, then the
 * render methods hand layout and buttons to CciMenuRenderer. The buttons array, indexed by the
 * CciMenuLayout slot constants, is the state shared between these steps.
 */
package com.valrivio.ccistaticmainmenu.client.ui;

import com.valrivio.ccistaticmainmenu.client.CciBundledContent;
import com.valrivio.ccistaticmainmenu.client.CciServerJoiner;
import com.valrivio.ccistaticmainmenu.client.config.CciClientConfig;
import com.valrivio.ccistaticmainmenu.mixin.ButtonAccessorMixin;
import com.valrivio.ccistaticmainmenu.mixin.ScreenAccessorMixin;
import com.mojang.logging.LogUtils;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.multiplayer.resolver.ServerAddress;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.contents.TranslatableContents;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.client.gui.ModListScreen;

import org.slf4j.Logger;

/**
 * Owns CCI menu state, buttons, and rendering for the main menu.
 */
public final class CciTitleScreenController {
    private static final Logger LOGGER = LogUtils.getLogger();

    private final TitleScreen screen;
    private final CciMenuLayout layout = new CciMenuLayout();
    /**
     * Indexed by the SLOT_ constants. Entries are null between a purge and the next rebuild, and
     * applyButtonLayout skips them.
     */
    private final CciMenuButton[] buttons = new CciMenuButton[CciMenuLayout.BUTTON_COUNT];

    private boolean buttonsReady;
    /**
     * Limits the tick-time rebuild to a single attempt per controller.
     */
    private boolean retriedRebuild;
    private int vanillaHidden;
    private int buttonsCreated;
    /**
     * Screen size the layout was last built for, so prepareWidgetsForFrame rebuilds the layout
     * only when the size changes.
     */
    private int lastLayoutW;
    private int lastLayoutH;

    public CciTitleScreenController(TitleScreen screen) {
        this.screen = screen;
    }

    public void onInit() {
        CciAnimationClock.resetMenuEntrance();
        layout.rebuild(screen.width, screen.height);
        lastLayoutW = screen.width;
        lastLayoutH = screen.height;

        CciBundledContent.ensureLoaded();

        // Purging first removes CCI buttons left by an earlier init, so the scans that follow see
        // only the screen's own widgets and no duplicates are added.
        purgeCciButtons();
        vanillaHidden = hideVanillaMenuWidgets();
        buttonsCreated = rebuildButtons();
        applyButtonLayout(1.0F);
        // buttonsCreated gains one per addButton call, and ready requires it to equal
        // BUTTON_COUNT.
        buttonsReady = buttonsCreated == CciMenuLayout.BUTTON_COUNT;

        LOGGER.info("CCI title init: vanillaHidden={}, buttonsCreated={}, buttonsReady={}",
                vanillaHidden, buttonsCreated, buttonsReady);
    }

    public void onTick() {
        CciBundledContent.tickCarousel();

        // Runs the same sequence as onInit once, and only if init left slots unfilled; later ticks
        // just advance the carousel.
        if (!buttonsReady && !retriedRebuild) {
            retriedRebuild = true;
            purgeCciButtons();
            vanillaHidden = hideVanillaMenuWidgets();
            buttonsCreated = rebuildButtons();
            applyButtonLayout(1.0F);
            buttonsReady = buttonsCreated == CciMenuLayout.BUTTON_COUNT;
            LOGGER.warn("CCI title retry rebuild: vanillaHidden={}, buttonsCreated={}, buttonsReady={}",
                    vanillaHidden, buttonsCreated, buttonsReady);
        }
    }

    public void prepareWidgetsForFrame(float fadeAlpha) {
        if (screen.width != lastLayoutW || screen.height != lastLayoutH) {
            layout.rebuild(screen.width, screen.height);
            lastLayoutW = screen.width;
            lastLayoutH = screen.height;
        }
        applyButtonLayout(fadeAlpha);
    }

    public void renderBeforeWidgets(GuiGraphics g, float fadeAlpha, float partialTick) {
        CciMenuRenderer.renderBeforeWidgets(
                g, Minecraft.getInstance().font, layout, buttonsReady, fadeAlpha, partialTick, screen.width, screen.height);
    }

    public void renderAfterWidgets(GuiGraphics g, float fadeAlpha, float partialTick) {
        CciMenuRenderer.renderAfterWidgets(g, buttons, fadeAlpha, partialTick);
    }

    public CciMenuLayout layout() {
        return layout;
    }

    public boolean buttonsReady() {
        return buttonsReady;
    }

    private void applyButtonLayout(float fadeAlpha) {
        float railOff = layout.buttonSlideOffset();
        for (int i = 0; i < CciMenuLayout.BUTTON_COUNT; i++) {
            CciMenuButton btn = buttons[i];
            if (btn == null) {
                continue;
            }
            // The layout's slide offset shifts every button along x, truncated to whole pixels by
            // the int cast. The y position and size come straight from the slot.
            btn.syncPosition(
                    (int) (layout.buttonX(i) + railOff),
                    layout.buttonY(i),
                    layout.buttonW(i),
                    layout.buttonH(i));
            btn.prepareForDisplay(fadeAlpha);
            // The join state is set after prepareForDisplay, so within this method its visible and
            // active values are the last ones set each frame.
            if (i == CciMenuLayout.SLOT_JOIN) {
                applyJoinButtonState(btn);
            }
        }
    }

    private void applyJoinButtonState(CciMenuButton join) {
        if (!CciClientConfig.SERVER_JOIN_ENABLED.get()) {
            join.visible = false;
            join.active = false;
            return;
        }
        join.visible = true;
        String address = CciClientConfig.trimmedServerAddress();
        // The join button is clickable only when the trimmed configured address is non-empty and
        // passes ServerAddress.isValidAddress. When joining is disabled in config, the button is
        // also hidden.
        join.active = !address.isEmpty() && ServerAddress.isValidAddress(address);
    }

    private void purgeCciButtons() {
        ScreenAccessorMixin access = screenAccess();
        // Walks backwards so that removing an entry does not shift entries not yet visited.
        for (int i = access.cci$getRenderables().size() - 1; i >= 0; i--) {
            Renderable r = access.cci$getRenderables().get(i);
            if (r instanceof CciMenuButton cciButton) {
                access.cci$removeWidget(cciButton);
                cciButton.visible = false;
            }
        }
        for (int i = 0; i < buttons.length; i++) {
            buttons[i] = null;
        }
    }

    private int hideVanillaMenuWidgets() {
        int hidden = 0;
        for (Renderable r : screenAccess().cci$getRenderables()) {
            // Labels are matched by translation key, so the check holds in every client language.
            if (r instanceof Button button && isMainMenuLabel(labelKey(button))) {
                // Matched vanilla buttons stay in the renderables list, hidden and inactive, so
                // findPress can still read their handlers but they cannot be clicked.
                button.visible = false;
                button.active = false;
                hidden++;
            } else if (r instanceof AbstractWidget widget
                    && widget.getClass().getName().contains("ModsButton")) {
                widget.visible = false;
                hidden++;
            }
        }
        return hidden;
    }

    private int rebuildButtons() {
        Minecraft mc = screen.getMinecraft();

        // Handlers are read from the hidden vanilla buttons. Any handler that is missing comes
        // back null and gets a fallback below.
        Button.OnPress single = findPress("menu.singleplayer");
        Button.OnPress multi = findPress("menu.multiplayer");
        Button.OnPress mods = findPress("fml.menu.mods");
        Button.OnPress options = findPress("menu.options");
        Button.OnPress quit = findPress("menu.quit");

        int created = 0;
        // The join slot is the only primary button and uses a literal label. Pressing it calls
        // CciServerJoiner with this screen.
        created += addButton(
                CciMenuLayout.SLOT_JOIN,
                Component.literal("Join CCI Server"),
                CciSprites.ICON_SERVER,
                true,
                b -> CciServerJoiner.joinConfiguredServer(screen));
        created += addButton(
                CciMenuLayout.SLOT_SINGLE,
                Component.translatable("menu.singleplayer"),
                CciSprites.ICON_SINGLEPLAYER,
                false,
                orNoop(single));
        created += addButton(
                CciMenuLayout.SLOT_MULTI,
                Component.translatable("menu.multiplayer"),
                CciSprites.ICON_MULTIPLAYER,
                false,
                orNoop(multi));
        created += addButton(
                CciMenuLayout.SLOT_MODS,
                Component.translatable("fml.menu.mods"),
                CciSprites.ICON_MODS,
                false,
                mods != null ? mods : b -> mc.setScreen(new ModListScreen(screen)));
        created += addButton(
                CciMenuLayout.SLOT_OPTIONS,
                Component.translatable("menu.options"),
                CciSprites.ICON_OPTIONS,
                false,
                orNoop(options));
        created += addButton(
                CciMenuLayout.SLOT_QUIT,
                Component.translatable("menu.quit"),
                CciSprites.ICON_QUIT,
                false,
                quit != null ? quit : b -> mc.stop());

        return created;
    }

    private int addButton(int slot, Component label, ResourceLocation icon, boolean primary, Button.OnPress press) {
        int w = layout.buttonW(slot);
        int h = layout.buttonH(slot);
        // Created at 0,0 with the slot's size, then moved to its real position by
        // applyButtonLayout.
        CciMenuButton button = new CciMenuButton(0, 0, w, h, label, icon, primary, press);
        // The slot keeps the widget returned by the screen's add call.
        buttons[slot] = screenAccess().cci$addRenderableWidget(button);
        button.prepareForDisplay(1.0F);
        return 1;
    }

    private static Button.OnPress orNoop(Button.OnPress press) {
        // A missing handler becomes a no-op, so the button still exists but does nothing.
        return press != null ? press : b -> {};
    }

    /**
     * Returns the handler of the first button whose translation key contains the fragment, or null
     * if no button matches.
     */
    private Button.OnPress findPress(String fragment) {
        for (Renderable r : screenAccess().cci$getRenderables()) {
            if (r instanceof Button button && labelKey(button).contains(fragment)) {
                return ((ButtonAccessorMixin) button).cci$getOnPress();
            }
        }
        return null;
    }

    private static boolean isMainMenuLabel(String key) {
        // Also matches menu.online, so that button is hidden even though no CCI slot replaces it.
        return key.contains("menu.singleplayer")
                || key.contains("menu.multiplayer")
                || key.contains("fml.menu.mods")
                || key.contains("menu.options")
                || key.contains("menu.quit")
                || key.contains("menu.online");
    }

    /** The message's translation key, the same in every client language; else its text. */
    private static String labelKey(Button button) {
        return button.getMessage().getContents() instanceof TranslatableContents translatable
                ? translatable.getKey()
                : button.getMessage().getString();
    }

    private ScreenAccessorMixin screenAccess() {
        return (ScreenAccessorMixin) screen;
    }
}
