package com.example.gui.widget;

import net.minecraft.class_332;

public final class GuiUtil {

    private GuiUtil() {}

    /**
     * Draws a 1-px outline just inside the rectangle at x, y, so a 16-px square keeps its outer
     * pixels and an inner call at x + 1, y + 1 with 14 × 14 sits right inside it.
     */
    public static void drawBorder(class_332 context, int x, int y, int width, int height, int color) {
        // Top and bottom rows span the full width; the sides fill the rows between them.
        context.method_25294(x, y, x + width, y + 1, color);
        context.method_25294(x, y + height - 1, x + width, y + height, color);
        context.method_25294(x, y + 1, x + 1, y + height - 1, color);
        context.method_25294(x + width - 1, y + 1, x + width, y + height - 1, color);
    }
}
