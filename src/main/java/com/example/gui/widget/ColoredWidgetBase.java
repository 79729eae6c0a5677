package com.example.gui.widget;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_6381;
import net.minecraft.class_6382;

/**
 * Abstract base class that allows subclasses to fully control how a widget
 * is painted, rather than relying on Minecraft's default button texture.
 *
 * <p>Override {@link #renderContent(class_332, boolean)} to draw your own
 * background, border, and label.  The base class handles click/keyboard input.</p>
 */
public abstract class ColoredWidgetBase extends class_339 {

    /**
     * Run for both mouse and keyboard activation; a null value throws NullPointerException on the
     * first activation, not at construction.
     */
    private final Runnable onPress;

    /**
     * @param x       left edge in screen pixels
     * @param y       top edge in screen pixels
     * @param width   widget width
     * @param height  widget height
     * @param message altText / accessibility text
     * @param onPress action run when the user clicks or activates the widget
     */
    protected ColoredWidgetBase(int x, int y, int width, int height,
                                class_2561 message, Runnable onPress) {
        super(x, y, width, height, message);
        this.onPress = onPress;
    }

    // ── render hook ────────────────────────────────────────────────────────

    /**
     * Draw everything: background, border, and label.
     * Called from {@link #method_48579} with the current hover state.
     *
     * @param context     draw context
     * @param hovered     whether the mouse is currently over this widget
     */
    protected abstract void renderContent(class_332 context, boolean hovered);

    /**
     * Delegates widget rendering to {@link #renderContent} with the current hover state.
     */
    @Override
    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        // Hover is recomputed from the mouse position every frame rather than stored.
        boolean hovered = method_25405(mouseX, mouseY);
        renderContent(context, hovered);
    }

    // ── input ──────────────────────────────────────────────────────────────

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // Only button 0 counts, and only when both flags are set and the point is inside the
        // widget. Returning true reports the click as handled.
        if (this.field_22763 && this.field_22764 && button == 0 && method_25405(mouseX, mouseY)) {
            onPress.run();
            return true;
        }
        return false;
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // Keyboard activation ignores the pointer position and the modifiers, so Shift+Enter also
        // fires onPress.
        if (this.field_22763 && this.field_22764) {
            // GLFW key codes: Enter, keypad Enter, Space
            if (keyCode == 257
                    || keyCode == 335
                    || keyCode == 32) {
                onPress.run();
                return true;
            }
        }
        return false;
    }

    @Override
    protected void method_47399(class_6382 builder) {
        builder.method_37034(class_6381.field_33788, method_25369());
    }
}
