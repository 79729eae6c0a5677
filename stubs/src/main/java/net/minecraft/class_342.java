// Stand-in for Minecraft's TextFieldWidget (class_342): keeps typed text up to its maximum length,
// deletes the last character on Backspace, and shows its placeholder while empty.
package net.minecraft;

public class class_342 extends class_339 {
    private final class_327 textRenderer;
    private String text = "";
    private int maxLength = 32;
    private class_2561 placeholder = class_2561.method_43473();

    public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 message) {
        super(x, y, width, height, message);
        this.textRenderer = textRenderer;
    }

    public void method_1880(int maxLength) {
        this.maxLength = maxLength;
        method_1852(text);
    }

    public void method_1852(String text) {
        this.text = text.length() > maxLength ? text.substring(0, maxLength) : text;
    }

    public String method_1882() {
        return text;
    }

    public void method_47404(class_2561 placeholder) {
        this.placeholder = placeholder;
    }

    /**
     * Unlike Minecraft's TextFieldWidget, which needs focus and a valid chat character, this stub
     * appends any character.
     */
    @Override
    public boolean method_25400(char chr, int modifiers) {
        method_1852(text + chr);
        return true;
    }

    /**
     * The real widget deletes at the cursor and only while focused; here Backspace always trims
     * the end.
     */
    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // GLFW Backspace
        if (keyCode != 259) return false;
        if (!text.isEmpty()) text = text.substring(0, text.length() - 1);
        return true;
    }

    @Override
    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        int x = method_46426();
        int y = method_46427();
        context.method_25294(x, y, x + method_25368(), y + method_25364(), 0xFFA0A0A0);
        context.method_25294(x + 1, y + 1, x + method_25368() - 1, y + method_25364() - 1, 0xFF000000);
        int textY = y + (method_25364() - 8) / 2;
        if (text.isEmpty()) {
            context.method_25303(textRenderer, placeholder.getString(), x + 4, textY, 0xFF707070);
        } else {
            context.method_25303(textRenderer, text, x + 4, textY, 0xFFE0E0E0);
        }
    }

    @Override
    protected void method_47399(class_6382 builder) {
        builder.method_37034(class_6381.field_33788, method_25369());
    }
}
