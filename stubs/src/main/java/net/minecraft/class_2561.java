// Stand-in for Minecraft's Text (class_2561). A translatable text shows the English text that the
// launcher loaded for its key, or the key itself when there is none, looked up when it is drawn.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public interface class_2561 {
    /** Translation key to English text, filled by the launcher from each mod's en_us.json. */
    Map<String, String> LANGUAGE = new HashMap<>();

    String getString();

    static class_2561 method_43471(String key) {
        return () -> LANGUAGE.getOrDefault(key, key);
    }

    static class_2561 method_43470(String text) {
        return () -> text;
    }

    static class_2561 method_43473() {
        return method_43470("");
    }
}
