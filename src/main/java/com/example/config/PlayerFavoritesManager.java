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
import java.util.LinkedHashSet;
import java.util.Set;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Static, in-memory set of favourite player names stored as a pretty-printed JSON array in the
 * Fabric config directory. It is read on first use, and every toggle rewrites the whole file.
 */
public final class PlayerFavoritesManager {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Type SET_TYPE = new TypeToken<LinkedHashSet<String>>() {}.getType();

    private static final Path CONFIG_PATH = FabricLoader.getInstance().getConfigDir().resolve("adminhelper_favorites.json");

    /** Null until the file has been read. */
    private static Set<String> favorites = null;

    private PlayerFavoritesManager() {}

    public static boolean isFavorite(String name) {
        return getFavorites().contains(name);
    }

    public static void toggleFavorite(String name) {
        Set<String> names = getFavorites();
        if (!names.remove(name)) names.add(name);
        save();
    }

    private static Set<String> getFavorites() {
        if (favorites == null) load();
        return favorites;
    }

    private static void load() {
        // With no file the set is empty and nothing is written until the first toggle.
        if (!Files.exists(CONFIG_PATH)) {
            favorites = new LinkedHashSet<>();
            return;
        }
        try (Reader reader = Files.newBufferedReader(CONFIG_PATH, StandardCharsets.UTF_8)) {
            Set<String> parsed = GSON.fromJson(reader, SET_TYPE);
            // Gson yields null for an empty file, so fall back to an empty set.
            favorites = parsed != null ? parsed : new LinkedHashSet<>();
        } catch (IOException | JsonParseException e) {
            AdminHelper.LOGGER.error("Failed to load {}", CONFIG_PATH, e);
            favorites = new LinkedHashSet<>();
        }
    }

    private static void save() {
        try {
            Files.createDirectories(CONFIG_PATH.getParent());
            try (Writer writer = Files.newBufferedWriter(CONFIG_PATH, StandardCharsets.UTF_8)) {
                GSON.toJson(favorites, SET_TYPE, writer);
            }
        } catch (IOException e) {
            AdminHelper.LOGGER.error("Failed to save {}", CONFIG_PATH, e);
        }
    }
}
