// Stand-in for Minecraft's Tooltip (class_7919). The launcher draws no tooltips, so it holds nothing.
package net.minecraft;

public class class_7919 {
    private class_7919() {}

    public static class_7919 method_47407(class_2561 content) {
        return new class_7919();
    }
}
