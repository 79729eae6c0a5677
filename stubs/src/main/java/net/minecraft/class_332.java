// Stand-in for Minecraft's DrawContext (class_332), drawing through Java2D in GUI coordinates: the
// launcher applies the GUI scale to the graphics once, before it hands them in.
package net.minecraft;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;

public class class_332 {
    private final Graphics2D graphics;
    private final Shape baseClip;

    public class_332(Graphics2D graphics) {
        this.graphics = graphics;
        this.baseClip = graphics.getClip();
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        graphics.setColor(new Color(color, true));
        graphics.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
    }

    /** Draws the text with its top at y and returns the x where it ends. No shadow is drawn. */
    public int method_25303(class_327 textRenderer, String text, int x, int y, int color) {
        graphics.setColor(new Color(color, true));
        graphics.setFont(textRenderer.font);
        graphics.drawString(text, x, y + 7);
        return x + textRenderer.getWidth(text);
    }

    public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) {
        String string = text.getString();
        method_25303(textRenderer, string, centerX - textRenderer.getWidth(string) / 2, y, color);
    }

    public void method_44379(int x1, int y1, int x2, int y2) {
        graphics.setClip(x1, y1, x2 - x1, y2 - y1);
    }

    public void method_44380() {
        graphics.setClip(baseClip);
    }
}
