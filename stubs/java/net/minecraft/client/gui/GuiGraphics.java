/*
 * Stand-in for Minecraft 1.21.1's GuiGraphics (not the real renderer): draws fills, block text,
 * blits of textures from the resources, the pose's translate and scale, and setColor's tint into
 * an ARGB image with alpha blending, and keeps the text it drew, so a frame can be saved and read.
 */
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.logging.LogUtils;

import java.awt.image.BufferedImage;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.Resource;
import net.neoforged.neoforge.client.event.RenderTooltipEvent;
import net.neoforged.neoforge.common.NeoForge;

import org.slf4j.Logger;

public class GuiGraphics {
    private static final Logger LOGGER = LogUtils.getLogger();
    private static final Map<ResourceLocation, Optional<BufferedImage>> TEXTURES = new ConcurrentHashMap<>();

    public record DrawnText(String text, int x, int y, int color) {
    }

    private final int width;
    private final int height;
    private final int[] pixels;
    private final PoseStack pose = new PoseStack();
    private final List<DrawnText> texts = new ArrayList<>();
    private float[] tint = {1.0F, 1.0F, 1.0F, 1.0F};

    public GuiGraphics(int width, int height) {
        this.width = width;
        this.height = height;
        this.pixels = new int[width * height];
        java.util.Arrays.fill(pixels, 0xFF000000);
    }

    public static void clearTextures() {
        TEXTURES.clear();
    }

    public PoseStack pose() {
        return pose;
    }

    public int guiWidth() {
        return width;
    }

    public int guiHeight() {
        return height;
    }

    /**
     * Only blitImage reads this tint here, so fills and text ignore it, while in the game the
     * shader colour also tints them.
     */
    public void setColor(float r, float g, float b, float a) {
        tint = new float[] {r, g, b, a};
    }

    public void fill(int x1, int y1, int x2, int y2, int argb) {
        int ax = Math.round(pose.x(Math.min(x1, x2)));
        int bx = Math.round(pose.x(Math.max(x1, x2)));
        int ay = Math.round(pose.y(Math.min(y1, y2)));
        int by = Math.round(pose.y(Math.max(y1, y2)));
        for (int y = Math.max(0, ay); y < Math.min(height, by); y++) {
            for (int x = Math.max(0, ax); x < Math.min(width, bx); x++) {
                blend(x, y, argb);
            }
        }
    }

    public void fillGradient(int x1, int y1, int x2, int y2, int from, int to) {
        for (int y = y1; y < y2; y++) {
            float t = y2 - y1 <= 1 ? 0.0F : (float) (y - y1) / (y2 - y1 - 1);
            int c = 0;
            for (int shift = 0; shift < 32; shift += 8) {
                int a = from >>> shift & 255;
                int b = to >>> shift & 255;
                c |= Math.round(a + (b - a) * t) << shift;
            }
            fill(x1, y, x2, y + 1, c);
        }
    }

    public void renderOutline(int x, int y, int w, int h, int argb) {
        fill(x, y, x + w, y + 1, argb);
        fill(x, y + h - 1, x + w, y + h, argb);
        fill(x, y + 1, x + 1, y + h - 1, argb);
        fill(x + w - 1, y + 1, x + w, y + h - 1, argb);
    }

    public int drawString(Font font, String text, int x, int y, int argb) {
        return drawString(font, text, x, y, argb, true);
    }

    public int drawString(Font font, String text, int x, int y, int argb, boolean dropShadow) {
        int color = Font.adjustColor(argb);
        if (dropShadow) {
            font.drawInBatch(this, text, x + 1, y + 1, (color & 0xFCFCFC) >> 2 | color & 0xFF000000);
        }
        texts.add(new DrawnText(text, Math.round(pose.x(x)), Math.round(pose.y(y)), color));
        return font.drawInBatch(this, text, x, y, color) + (dropShadow ? 1 : 0);
    }

    public void drawCenteredString(Font font, String text, int centerX, int y, int argb) {
        drawString(font, text, centerX - font.width(text) / 2, y, argb);
    }

    public void drawCenteredString(Font font, Component text, int centerX, int y, int argb) {
        drawCenteredString(font, text.getString(), centerX, y, argb);
    }

    /** Draws a tooltip with the colours that RenderTooltipEvent.Color carries after it is posted. */
    public void renderTooltip(Font font, Component text, int mouseX, int mouseY) {
        RenderTooltipEvent.Color event = NeoForge.EVENT_BUS.post(
                new RenderTooltipEvent.Color(0xF0100010, 0x505000FF, 0x5028007F));
        int w = font.width(text);
        int x = Math.min(mouseX + 12, width - w - 4);
        int y = Math.max(4, mouseY - 12);
        fillGradient(x - 3, y - 4, x + w + 3, y + 12, event.getBackgroundStart(), event.getBackgroundEnd());
        fillGradient(x - 3, y - 3, x - 2, y + 11, event.getBorderStart(), event.getBorderEnd());
        fillGradient(x + w + 2, y - 3, x + w + 3, y + 11, event.getBorderStart(), event.getBorderEnd());
        fill(x - 3, y - 3, x + w + 3, y - 2, event.getBorderStart());
        fill(x - 3, y + 10, x + w + 3, y + 11, event.getBorderEnd());
        drawString(font, text.getString(), x, y, 0xFFFFFFFF);
    }

    /**
     * The game takes the sprite from the GUI atlas and follows its stretch, tile or nine-slice
     * scaling; this stub stretches the whole PNG over the rectangle.
     */
    public void blitSprite(ResourceLocation sprite, int x, int y, int w, int h) {
        ResourceLocation tex = ResourceLocation.fromNamespaceAndPath(
                sprite.getNamespace(), "textures/gui/sprites/" + sprite.getPath() + ".png");
        texture(tex).ifPresent(img -> blitImage(img, x, y, w, h, 0, 0, img.getWidth(), img.getHeight()));
    }

    public void blit(ResourceLocation texture, int x, int y, int w, int h, float u, float v,
            int uWidth, int vHeight, int texWidth, int texHeight) {
        texture(texture).ifPresent(img -> {
            float sx = (float) img.getWidth() / texWidth;
            float sy = (float) img.getHeight() / texHeight;
            blitImage(img, x, y, w, h, u * sx, v * sy, uWidth * sx, vHeight * sy);
        });
    }

    private void blitImage(BufferedImage img, int x, int y, int w, int h, float u, float v, float uw, float vh) {
        int ax = Math.round(pose.x(x));
        int ay = Math.round(pose.y(y));
        int bx = Math.round(pose.x(x + w));
        int by = Math.round(pose.y(y + h));
        for (int py = Math.max(0, ay); py < Math.min(height, by); py++) {
            int ty = Math.min(img.getHeight() - 1, (int) (v + (py - ay + 0.5F) * vh / (by - ay)));
            for (int px = Math.max(0, ax); px < Math.min(width, bx); px++) {
                int tx = Math.min(img.getWidth() - 1, (int) (u + (px - ax + 0.5F) * uw / (bx - ax)));
                int c = img.getRGB(tx, ty);
                int a = Math.round((c >>> 24) * tint[3]);
                if (a > 0) {
                    int r = Math.round((c >> 16 & 255) * tint[0]);
                    int g = Math.round((c >> 8 & 255) * tint[1]);
                    int b = Math.round((c & 255) * tint[2]);
                    blend(px, py, a << 24 | r << 16 | g << 8 | b);
                }
            }
        }
    }

    /**
     * A texture that is absent or fails to load is cached as empty, so nothing is drawn for it,
     * where the game draws its missing-texture pattern instead.
     */
    private static Optional<BufferedImage> texture(ResourceLocation location) {
        return TEXTURES.computeIfAbsent(location, loc -> {
            List<Resource> stack = Minecraft.getInstance().getResourceManager().getResourceStack(loc);
            if (!stack.isEmpty()) {
                try (InputStream in = stack.getLast().open()) {
                    return Optional.of(ImageIO.read(in));
                } catch (Exception e) {
                    LOGGER.warn("Failed to load texture: {}", loc, e);
                    return Optional.empty();
                }
            }
            LOGGER.warn("Missing texture: {}", loc);
            return Optional.empty();
        });
    }

    private void blend(int x, int y, int src) {
        int sa = src >>> 24;
        if (sa == 0) {
            return;
        }
        int i = y * width + x;
        int dst = pixels[i];
        int da = dst >>> 24;
        int oa = sa + da * (255 - sa) / 255;
        int out = oa << 24;
        for (int shift = 0; shift < 24; shift += 8) {
            int s = src >> shift & 255;
            int d = dst >> shift & 255;
            int o = oa == 0 ? 0 : (s * sa + d * da * (255 - sa) / 255) / oa;
            out |= o << shift;
        }
        pixels[i] = out;
    }

    public int getPixel(int x, int y) {
        return pixels[y * width + x];
    }

    public List<DrawnText> texts() {
        return texts;
    }

    public BufferedImage toImage() {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        image.setRGB(0, 0, width, height, pixels, 0, width);
        return image;
    }
}
