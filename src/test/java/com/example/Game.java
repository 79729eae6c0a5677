package com.example;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import com.example.config.PlayerFavoritesManager;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.client.main.Main;

/**
 * The mod started by the launcher, headless, as if the game had just been started: a fresh config
 * folder under target/ holding the given command entries, and a world of Admin with four others.
 * Positions are in GUI coordinates of the 427 x 240 screen.
 */
class Game {
    static final Path CONFIG = FabricLoader.getInstance().getConfigDir();
    static final Path COMMANDS = CONFIG.resolve("adminhelper_commands.json");

    final class_310 client = new class_310();
    /** What the stand-in server received. */
    final List<String> sent = new ArrayList<>();

    Game(String... commandEntries) throws Exception {
        KeyBindingHelper.BINDINGS.clear();
        ClientTickEvents.END_CLIENT_TICK.listeners.clear();
        Files.createDirectories(CONFIG);
        try (Stream<Path> files = Files.list(CONFIG)) {
            for (Path file : files.toList()) Files.delete(file);
        }
        if (commandEntries.length > 0) Files.writeString(COMMANDS, "[" + String.join(",", commandEntries) + "]");
        forgetFavorites();
        Main.loadMods();
        Main.joinWorld(client, "Admin", List.of("bob", "Alice", "ExamplePlayer", "Carol"), sent::add);
    }

    static String entry(String id, String name, String command, int color) {
        return String.format("{\"id\":\"%s\",\"name\":\"%s\",\"command\":\"%s\",\"colorArgb\":%d}", id, name, command, color);
    }

    /** As after a restart: the favourites are read from their file again on next use. */
    static void forgetFavorites() throws ReflectiveOperationException {
        Field favorites = PlayerFavoritesManager.class.getDeclaredField("favorites");
        favorites.setAccessible(true);
        favorites.set(null, null);
    }

    static JsonArray saved() throws Exception {
        return JsonParser.parseString(Files.readString(COMMANDS)).getAsJsonArray();
    }

    class_437 screen() {
        return client.field_1755;
    }

    /** A key press, then a tick. */
    void key(int glfwKey) {
        Main.keyPressed(client, glfwKey);
        Main.tick(client);
    }

    /** G, and a frame of the menu, as the game draws one before any click. */
    void openMenu() {
        key(71);
        draw(0, 0);
    }

    void openPlayersTab() {
        openMenu();
        click(204, 30);
        draw(0, 0);
    }

    boolean click(double x, double y) {
        return screen().method_25402(x, y, 0);
    }

    void type(String text) {
        for (char chr : text.toCharArray()) screen().method_25400(chr, 0);
    }

    BufferedImage draw(int mouseX, int mouseY) {
        BufferedImage image = new BufferedImage(class_310.GUI_WIDTH, class_310.GUI_HEIGHT, BufferedImage.TYPE_INT_ARGB);
        Graphics2D graphics = image.createGraphics();
        screen().method_25394(new class_332(graphics), mouseX, mouseY, 0);
        graphics.dispose();
        return image;
    }

    /** The players tab's rows, top down, read by pressing each row's ⇒ button. */
    List<String> listedPlayers() {
        draw(0, 0);
        List<String> names = new ArrayList<>();
        for (int y = 85; click(375, y); y += 24) {
            names.add(sent.remove(sent.size() - 1).substring("tp Admin ".length()));
        }
        return names;
    }
}
