/*
 * Keeps the command list in memory and stores it as pretty-printed JSON in the Fabric config
 * directory. getCommands loads the file on first use if load has not run yet. Add, remove and
 * update each change that shared list and then rewrite the whole file. Read or parse failures are
 * logged and leave an empty list, so the next save overwrites a broken file with whatever the list
 * then holds.
 */
package com.example.config;

import com.example.AdminHelper;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;

public final class CommandConfigManager {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * The TypeToken keeps the ArrayList<CommandEntry> element type, so Gson builds CommandEntry
     * objects rather than generic maps.
     */
    private static final Type LIST_TYPE = new TypeToken<ArrayList<CommandEntry>>() {}.getType();

    private static final Path CONFIG_PATH = FabricLoader.getInstance().getConfigDir().resolve("adminhelper_commands.json");

    private static List<CommandEntry> commands = new ArrayList<>();
    private static boolean loaded = false;

    private CommandConfigManager() {}

    public static List<CommandEntry> getCommands() {
        if (!loaded) load();
        return commands;
    }

    public static void load() {
        // The flag is set before any reading, so a missing or broken file still counts as loaded
        // and getCommands does not retry it.
        loaded = true;
        if (!Files.exists(CONFIG_PATH)) {
            commands = new ArrayList<>();
            return;
        }
        try (Reader reader = Files.newBufferedReader(CONFIG_PATH, StandardCharsets.UTF_8)) {
            List<CommandEntry> parsed = GSON.fromJson(reader, LIST_TYPE);
            // Gson returns null for an empty file, and that case becomes a fresh empty list.
            commands = parsed != null ? parsed : new ArrayList<>();
        } catch (IOException | JsonParseException e) {
            AdminHelper.LOGGER.error("Failed to load {}", CONFIG_PATH, e);
            commands = new ArrayList<>();
        }
    }

    public static void save() {
        try {
            Files.createDirectories(CONFIG_PATH.getParent());
            try (Writer writer = Files.newBufferedWriter(CONFIG_PATH, StandardCharsets.UTF_8)) {
                GSON.toJson(commands, LIST_TYPE, writer);
            }
        } catch (IOException e) {
            AdminHelper.LOGGER.error("Failed to save {}", CONFIG_PATH, e);
        }
    }

    public static void add(CommandEntry entry) {
        getCommands().add(entry);
        save();
    }

    public static void remove(String id) {
        // An id that matches nothing changes no entry but still rewrites the file, and update
        // below behaves the same way.
        getCommands().removeIf(e -> e.id.equals(id));
        save();
    }

    public static void update(String id, String newName, String newCommand, int newColorArgb) {
        for (CommandEntry e : getCommands()) {
            if (e.id.equals(id)) {
                e.name = newName;
                e.command = newCommand;
                e.colorArgb = newColorArgb;
                break;
            }
        }
        save();
    }
}
