// Stand-in for Minecraft's KeyBinding (class_304): counts the presses of its key that the launcher
// delivers, and hands them out one at a time.
package net.minecraft;

public class class_304 {
    /** The GLFW key code of the default key. */
    public final int code;
    private int timesPressed;

    public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
        this.code = code;
    }

    public boolean method_1436() {
        if (timesPressed == 0) return false;
        timesPressed--;
        return true;
    }

    /** Host side: one press of the key. */
    public void press() {
        timesPressed++;
    }
}
