package com.example.gui.widget;

import com.example.config.CommandEntry;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;

/**
 * Fully custom command button.
 *
 * <p>Does <em>not</em> use Minecraft's default button texture.
 * Renders a solid-colour rectangle (the entry's configured colour) with a
 * thin hover-highlight border and the button name as white text.</p>
 */
public class CommandButtonWidget extends ColoredWidgetBase {

    private final CommandEntry entry;

    public CommandButtonWidget(int x, int y, int width, int height,
                               CommandEntry entry, Runnable onPress) {
        // The label text is built from entry.name once, when the button is created.
        super(x, y, width, height, class_2561.method_43470(entry.name), onPress);
        this.entry = entry;
    }

    public CommandEntry getEntry() {
        return entry;
    }

    @Override
    protected void renderContent(class_332 context, boolean hovered) {
        // A colour of 0 is treated as unset and falls back to 0xFF555555, so fully transparent
        // black can never be shown.
        int base = (entry.colorArgb != 0) ? entry.colorArgb : 0xFF555555;
        int fill = hovered ? brighten(base) : base;

        // Filled background
        context.method_25294(method_46426(), method_46427(),
                method_46426() + method_25368(), method_46427() + method_25364(),
                fill);

        // 1-px border
        int border = hovered ? 0xFFFFFFFF : 0xFF1A1A1A;
        GuiUtil.drawBorder(context, method_46426(), method_46427(), method_25368(), method_25364(), border);

        // Centred white label
        context.method_27534(
                class_310.method_1551().field_1772,
                method_25369(),
                method_46426() + method_25368() / 2,
                method_46427() + (method_25364() - 8) / 2,
                0xFFFFFFFF
        );
    }

    private static int brighten(int argb) {
        // The mask drops the sign bits that the arithmetic shift copies in when alpha is 0x80 or
        // higher.
        int a = (argb >> 24) & 0xFF;
        // Each RGB channel gains 30, clamped at 255, and alpha stays the same. For example,
        // 0xFF555555 becomes 0xFF737373, and a channel of 240 becomes 255.
        int r = Math.min(255, ((argb >> 16) & 0xFF) + 30);
        int g = Math.min(255, ((argb >> 8)  & 0xFF) + 30);
        int b = Math.min(255,  (argb        & 0xFF) + 30);
        return (a << 24) | (r << 16) | (g << 8) | b;
    }

    /**
     * Override the widget render hook so the appearance is driven by our own code rather
     * than by Minecraft's button texture blitter.
     */
    @Override
    public void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        // Same as the base hook, but public.
        boolean hovered = method_25405(mouseX, mouseY);
        renderContent(context, hovered);
    }
}
