// Stand-in for Minecraft's MinecraftClient (class_310): the current screen, shown at a GUI size of
// 427 x 240, and the local player once the launcher has joined a world.
package net.minecraft;

public class class_310 {
    public static final int GUI_WIDTH = 427;
    public static final int GUI_HEIGHT = 240;

    private static class_310 instance;

    public class_437 field_1755;
    public class_746 field_1724;
    public final class_327 field_1772 = new class_327();

    public class_310() {
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    public class_634 method_1562() {
        return field_1724 != null ? field_1724.field_3944 : null;
    }

    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) screen.method_25423(this, GUI_WIDTH, GUI_HEIGHT);
    }
}
