/*
 * Covers edge cases through Game and direct calls: config files that are absent, empty or
 * malformed, an update where an id repeats, a command button given the right button or made
 * inactive, and how stored colours map onto the form's swatches.
 */
package com.example;

import static com.example.Game.entry;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.config.CommandConfigManager;
import com.example.config.CommandEntry;
import com.example.config.PlayerFavoritesManager;
import com.example.gui.widget.CommandButtonWidget;

import java.awt.image.BufferedImage;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.Test;

/** The rules that the jobs rest on, where the job tests do not reach them. */
class RulesTest {

    @Test
    void configManagersStartEmptyWithoutAFileOrWithAnEmptyOrBrokenOne() throws Exception {
        new Game();
        // An absent, empty or malformed ("[{") command file each gives an empty list, and loading
        // does not create the file. A favourites file holding only "[" gives no favourite.
        assertTrue(CommandConfigManager.getCommands().isEmpty());
        assertFalse(Files.exists(Game.COMMANDS));
        Files.writeString(Game.COMMANDS, "");
        CommandConfigManager.load();
        assertTrue(CommandConfigManager.getCommands().isEmpty());
        Files.writeString(Game.COMMANDS, "[{");
        CommandConfigManager.load();
        assertTrue(CommandConfigManager.getCommands().isEmpty());
        Files.writeString(Game.CONFIG.resolve("adminhelper_favorites.json"), "[");
        Game.forgetFavorites();
        assertFalse(PlayerFavoritesManager.isFavorite("bob"));
    }

    @Test
    void updateChangesOnlyTheFirstEntryWithTheId() throws Exception {
        new Game(entry("a", "One", "say 1", 0), entry("a", "Two", "say 2", 0));
        // Both entries share id "a"; only the first is rewritten, so the second keeps "Two".
        CommandConfigManager.update("a", "New", "say new", 5);
        assertEquals("New", Game.saved().get(0).getAsJsonObject().get("name").getAsString());
        assertEquals("Two", Game.saved().get(1).getAsJsonObject().get("name").getAsString());
    }

    @Test
    void coloredWidgetTakesOnlyTheLeftButtonAndNothingWhileInactive() {
        AtomicInteger presses = new AtomicInteger();
        CommandButtonWidget button = new CommandButtonWidget(0, 0, 20, 20, new CommandEntry("A", "say a", 0), presses::incrementAndGet);
        // Button 1 is the right button. With field_22763 false, both the left click and Enter
        // (257) are ignored, so the count stays 0.
        assertFalse(button.method_25402(5, 5, 1));
        button.field_22763 = false;
        assertFalse(button.method_25402(5, 5, 0));
        assertFalse(button.method_25404(257, 0, 0));
        assertEquals(0, presses.get());
    }

    @Test
    void storedColourSelectsItsSwatchAndAnUnlistedOneIsKept() throws Exception {
        // 0xFF6A1B9A matches the purple swatch, but 0xFF123456 matches none.
        Game game = new Game(entry("a", "A", "say a", 0xFF6A1B9A), entry("b", "B", "say b", 0xFF123456));
        game.openMenu();
        game.click(357, 60);
        game.click(80, 94);
        BufferedImage form = game.draw(0, 0);
        // Swatch 4 (purple) at x 215 has the white outer and black inner ring; swatch 0 has neither.
        assertEquals(0xFFFFFFFF, form.getRGB(215, 139));
        assertEquals(0xFF000000, form.getRGB(216, 131));
        assertEquals(0xFF1A1A1A, form.getRGB(127, 139));
        game.key(256);
        // Edit mode is still on after Escape, so this opens the second entry's form, and saving it
        // unchanged keeps its colour.
        game.click(206, 94);
        game.click(160, 170);
        assertEquals(0xFF123456, Game.saved().get(1).getAsJsonObject().get("colorArgb").getAsInt());
    }
}
