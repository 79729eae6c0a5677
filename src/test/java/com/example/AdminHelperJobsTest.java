/*
 * Drives the mod headlessly through Game: each test starts from a fresh config folder and world,
 * then feeds GLFW key codes, clicks and typed characters to the current screen. It checks what the
 * server received, what was written to the commands file, which screen is open or which pixels
 * were drawn. Clicks go to fixed GUI coordinates, so moving a widget means changing these numbers.
 * Several tests draw a frame before clicking after a change of screen or tab, as the game draws
 * one before any click.
 */
package com.example;

import static com.example.Game.entry;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.client.AdminHelperClient;
import com.example.config.CommandConfigManager;
import com.example.config.PlayerFavoritesManager;
import com.example.gui.AdminHelperScreen;
import com.example.gui.screen.AddEditCommandScreen;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.mojang.authlib.GameProfile;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_437;
import net.minecraft.class_640;

/** One test for each job of the mod, from the start through the launcher to clicks on the screen. */
class AdminHelperJobsTest {

    /**
     * 71 is GLFW's G key. The mod's binding must be the first one registered, and the single entry
     * already saved must be read at start.
     */
    @Test
    void startRegistersTheGKeyAndLoadsSavedCommands() throws Exception {
        new Game(entry("a", "Day", "time set day", 0));
        assertSame(AdminHelperClient.openMenuKey, KeyBindingHelper.BINDINGS.get(0));
        assertEquals(71, AdminHelperClient.openMenuKey.code);
        assertEquals("time set day", CommandConfigManager.getCommands().get(0).command);
    }

    /**
     * The button at (90, 60) opens the add form. A G press is then queued straight on the binding,
     * and key 0, which no binding uses, runs the tick. The form must stay open, and Escape (256)
     * must return to the same menu object, not a new one.
     */
    @Test
    void gOpensTheMenuOnTheCommandsTabButNotOverAnotherScreen() throws Exception {
        Game game = new Game();
        game.key(71);
        AdminHelperScreen menu = assertInstanceOf(AdminHelperScreen.class, game.screen());
        game.draw(0, 0);
        game.click(90, 60);
        class_437 form = assertInstanceOf(AddEditCommandScreen.class, game.screen());
        AdminHelperClient.openMenuKey.press();
        game.key(0);
        assertSame(form, game.screen());
        game.key(256);
        assertSame(menu, game.screen());
    }

    /**
     * A click on the tab already shown returns false because its tab button is inactive. The
     * players tab at (204, 30) lists five names: Admin and the four others. After switching back,
     * a frame must be drawn before the add button at (90, 60) takes the click.
     */
    @Test
    void tabButtonsSwitchTabsAndTheActiveOneIsInactive() throws Exception {
        Game game = new Game();
        game.openMenu();
        assertFalse(game.click(80, 30));
        assertTrue(game.click(204, 30));
        assertEquals(5, game.listedPlayers().size());
        assertFalse(game.click(204, 30));
        assertTrue(game.click(80, 30));
        game.draw(0, 0);
        game.click(90, 60);
        assertInstanceOf(AddEditCommandScreen.class, game.screen());
    }

    /**
     * First the command field (213, 110) gets "/" and the name field (213, 80) gets "Day", and
     * Save (160, 170) writes nothing. The command field then holds "/time set day" and three
     * Backspaces (259) empty the name, so Save again writes nothing. After the name is retyped and
     * the swatch at (180, 139) is picked, the entry is stored without its slash and with colour
     * 0xFF1565C0.
     */
    @Test
    void formSavesANewCommandWithoutItsSlashAndRejectsEmptyFields() throws Exception {
        Game game = new Game();
        game.openMenu();
        game.click(90, 60);
        game.click(213, 110);
        game.type("/");
        game.click(213, 80);
        game.type("Day");
        game.click(160, 170);
        assertFalse(Files.exists(Game.COMMANDS));
        game.click(213, 110);
        game.type("time set day");
        game.click(213, 80);
        game.key(259);
        game.key(259);
        game.key(259);
        game.click(160, 170);
        assertFalse(Files.exists(Game.COMMANDS));
        game.click(213, 80);
        game.type("Day");
        game.click(180, 139);
        game.click(160, 170);

        JsonObject saved = Game.saved().get(0).getAsJsonObject();
        assertEquals("Day", saved.get("name").getAsString());
        assertEquals("time set day", saved.get("command").getAsString());
        assertEquals(0xFF1565C0, saved.get("colorArgb").getAsInt());
        assertInstanceOf(AdminHelperScreen.class, game.screen());
        game.draw(0, 0);
        game.click(80, 94);
        assertEquals(List.of("time set day"), game.sent);
    }

    /**
     * Enter (257) right after the click sends the same command a second time.
     */
    @Test
    void commandButtonSendsItsCommandOnClickAndOnEnter() throws Exception {
        Game game = new Game(entry("a", "Hi", "say hi", 0));
        game.openMenu();
        game.click(80, 94);
        game.key(257);
        assertEquals(List.of("say hi", "say hi"), game.sent);
    }

    /**
     * (357, 60) turns on edit mode, so a command button opens its filled form instead of sending.
     * Typing "!" turns "Hi" into "Hi!" while the command and colour stay; later (265, 170) deletes
     * the first entry, which leaves id "b".
     */
    @Test
    void editModeOpensTheFilledFormThatSavesOrDeletesTheEntry() throws Exception {
        Game game = new Game(entry("a", "Hi", "say hi", 0xFF2E7D32), entry("b", "Day", "time set day", 0));
        game.openMenu();
        game.click(357, 60);
        game.click(80, 94);
        game.click(213, 80);
        game.type("!");
        game.click(160, 170);
        JsonObject edited = Game.saved().get(0).getAsJsonObject();
        assertEquals("Hi!", edited.get("name").getAsString());
        assertEquals("say hi", edited.get("command").getAsString());
        assertEquals(0xFF2E7D32, edited.get("colorArgb").getAsInt());
        assertEquals(2, Game.saved().size());

        game.draw(0, 0);
        game.click(80, 94);
        game.click(265, 170);
        assertEquals(1, Game.saved().size());
        assertEquals("b", Game.saved().get(0).getAsJsonObject().get("id").getAsString());
        assertTrue(game.sent.isEmpty());
    }

    @Test
    void playersAreFilteredCaseInsensitivelyAndSorted() throws Exception {
        Game game = new Game();
        game.openPlayersTab();
        assertEquals(List.of("ExamplePlayer", "Admin", "Alice", "bob", "Carol"), game.listedPlayers());
        // Scrolled to the end of a longer list, the few matches are still shown from the top.
        for (int i = 0; i < 5; i++) game.client.field_1724.field_3944.method_2880().add(new class_640(new GameProfile("P" + i)));
        game.draw(0, 0);
        game.screen().method_25401(200, 100, -10);
        // "C" keeps Alice and Carol because case is ignored. Clicking the field again and typing
        // "zz" appends to the text, giving "Czz", which matches no one.
        game.click(200, 60);
        game.type("C");
        assertEquals(List.of("Alice", "Carol"), game.listedPlayers());
        game.click(200, 60);
        game.type("zz");
        assertEquals(List.of(), game.listedPlayers());
    }

    @Test
    void starMakesAFavouriteThatMovesUpAndIsKept() throws Exception {
        Game game = new Game();
        game.openPlayersTab();
        // Rows start at y 85 and are 24 apart, so 85 + 4 × 24 is the star of the fifth row, Carol,
        // who then moves up to second. Clearing the cached set shows that the star reached the
        // file.
        game.click(28, 85 + 4 * 24);
        assertEquals(List.of("ExamplePlayer", "Carol", "Admin", "Alice", "bob"), game.listedPlayers());
        Game.forgetFavorites();
        assertTrue(PlayerFavoritesManager.isFavorite("Carol"));
        game.click(28, 85 + 24);
        assertEquals(List.of("ExamplePlayer", "Admin", "Alice", "bob", "Carol"), game.listedPlayers());
    }

    @Test
    void teleportButtonsSendTpBothWays() throws Exception {
        Game game = new Game();
        game.openPlayersTab();
        // Row 3 is bob. The button at x 375 sends "tp Admin bob" and the one at x 397 sends the
        // reverse.
        game.click(375, 85 + 3 * 24);
        game.click(397, 85 + 3 * 24);
        assertEquals(List.of("tp Admin bob", "tp bob Admin"), game.sent);
    }

    @Test
    void wheelScrollsTheGridBetweenItsEnds() throws Exception {
        List<String> entries = new ArrayList<>();
        for (int i = 0; i < 18; i++) entries.add(entry("id" + i, "C" + i, "say " + i, 0));
        Game game = new Game(entries.toArray(new String[0]));
        game.openMenu();
        // Eighteen entries overflow the grid. A wheel turn at x 10, outside the grid, is not
        // taken, and scrolling by -10 reaches the bottom.
        assertFalse(game.screen().method_25401(10, 100, -1));
        game.screen().method_25401(200, 100, -10);
        // The last row ends at the panel's bottom; the first is scrolled out and takes no click.
        game.click(332, 202);
        game.click(80, 45);
        game.screen().method_25401(200, 100, 10);
        game.click(80, 94);
        assertEquals(List.of("say 17", "say 0"), game.sent);
    }

    @Test
    void eachScreenDrawsAndACommandButtonFillsWithItsColour() throws Exception {
        Game game = new Game(entry("a", "A", "say a", 0xFF2E7D32), entry("b", "B", "say b", 0));
        game.openMenu();
        BufferedImage frame = game.draw(0, 0);
        assertEquals(0xFF2E7D32, frame.getRGB(30, 90));
        // An entry whose colour is 0 is drawn as 0xFF555555. Hovering adds 30 to each channel:
        // 0x2E becomes 0x4C, 0x7D becomes 0x9B and 0x32 becomes 0x50.
        assertEquals(0xFF555555, frame.getRGB(156, 90));
        assertEquals(0xFF4C9B50, game.draw(30, 90).getRGB(30, 90));
        game.click(90, 60);
        game.draw(0, 0);
        game.key(256);
        game.click(204, 30);
        game.draw(0, 0);
        // Escape from the menu closes it and leaves no screen.
        game.key(256);
        assertNull(game.screen());
    }
}
