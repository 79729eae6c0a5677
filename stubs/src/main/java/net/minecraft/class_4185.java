// Stand-in for Minecraft's ButtonWidget (class_4185), its Builder (class_7840) and PressAction
// (class_4241): a plain box with its centred message, dimmer while inactive.
package net.minecraft;

public class class_4185 extends class_339 {
    private final class_4241 onPress;

    protected class_4185(int x, int y, int width, int height, class_2561 message, class_4241 onPress) {
        super(x, y, width, height, message);
        this.onPress = onPress;
    }

    public static class_7840 method_46430(class_2561 message, class_4241 onPress) {
        return new class_7840(message, onPress);
    }

    /**
     * Only left clicks press it. Minecraft's ButtonWidget also presses on Enter or Space while
     * active and visible, and this stub does not.
     */
    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        if (!super.method_25402(mouseX, mouseY, button)) return false;
        onPress.onPress(this);
        return true;
    }

    @Override
    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        int x = method_46426();
        int y = method_46427();
        context.method_25294(x, y, x + method_25368(), y + method_25364(), field_22763 ? 0xFF6F6F6F : 0xFF2C2C2C);
        context.method_25294(x + 1, y + 1, x + method_25368() - 1, y + method_25364() - 1,
                method_25405(mouseX, mouseY) ? 0xFF8A8AB0 : 0xFF404040);
        context.method_27534(class_310.method_1551().field_1772, method_25369(), x + method_25368() / 2,
                y + (method_25364() - 8) / 2, field_22763 ? 0xFFFFFFFF : 0xFFA0A0A0);
    }

    @Override
    protected void method_47399(class_6382 builder) {
        builder.method_37034(class_6381.field_33788, method_25369());
    }

    public interface class_4241 {
        void onPress(class_4185 button);
    }

    public static class class_7840 {
        private final class_2561 message;
        private final class_4241 onPress;
        private int x;
        private int y;
        private int width;
        private int height;

        private class_7840(class_2561 message, class_4241 onPress) {
            this.message = message;
            this.onPress = onPress;
        }

        public class_7840 method_46434(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            return this;
        }

        /** Tooltips are not drawn by the launcher. */
        public class_7840 method_46436(class_7919 tooltip) {
            return this;
        }

        /**
         * Without method_46434 the size stays 0 × 0, whereas Minecraft's builder defaults to 150 ×
         * 20.
         */
        public class_4185 method_46431() {
            return new class_4185(x, y, width, height, message, onPress);
        }
    }
}
