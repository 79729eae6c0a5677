package com.example.gui.widget;

import net.minecraft.class_2561;
import net.minecraft.class_332;

/**
 * A small clickable colour swatch.
 * Displays a filled colour square with a highlight border when selected.
 */
public class ColorSwatchWidget extends ColoredWidgetBase {

    /**
     * Fixed at construction; only the selected flag changes afterwards.
     */
    private final int colorArgb;
    /** Whether this swatch is currently the selected/active colour. */
    private boolean selected;

    /**
     * @param x           left edge in screen pixels
     * @param y           top edge in screen pixels
     * @param size        width and height of the swatch square
     * @param colorArgb   the ARGB colour to fill the square with
     * @param onPress     action to run when clicked
     */
    public ColorSwatchWidget(int x, int y, int size, int colorArgb, Runnable onPress) {
        // Width and height both take size, so the swatch is always square.
        super(x, y, size, size, class_2561.method_43473(), onPress);
        this.colorArgb = colorArgb;
    }

    /** Returns the colour value represented by this swatch. */
    public int getColorArgb() {
        return colorArgb;
    }

    /**
     * Sets whether this swatch should display the selected highlight.
     *
     * @param selected {@code true} to show a white highlight border
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    // ── ColoredWidgetBase overrides ────────────────────────────────────────

    @Override
    protected void renderContent(class_332 context, boolean hovered) {
        // Fill with the colour itself
        context.method_25294(method_46426(), method_46427(),
                method_46426() + method_25368(), method_46427() + method_25364(),
                colorArgb);

        // Border: white when selected, light grey when hovered, dark otherwise
        int borderColor;
        // Selected takes priority over hovered, so a hovered selected swatch keeps the white
        // border.
        if (selected) {
            borderColor = 0xFFFFFFFF;
        } else if (hovered) {
            borderColor = 0xFFCCCCCC;
        } else {
            borderColor = 0xFF1A1A1A;
        }
        GuiUtil.drawBorder(context, method_46426(), method_46427(), method_25368(), method_25364(), borderColor);

        // Draw an inner black ring inside selected swatches for extra contrast
        if (selected) {
            // Inset by 1 px on every side, so width and height shrink by 2; a 16-px swatch gets a
            // 14×14 ring just inside the outer border.
            GuiUtil.drawBorder(context, method_46426() + 1, method_46427() + 1,
                    method_25368() - 2, method_25364() - 2, 0xFF000000);
        }
    }

    /**
     * Same behaviour as the base hook, but widened to public.
     */
    @Override
    public void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        boolean hovered = method_25405(mouseX, mouseY);
        renderContent(context, hovered);
    }
}
