/*
 * Registers the menu key binding, loads the saved commands once at client start, and after each
 * client tick polls the binding to open an AdminHelperScreen.
 */
package com.example.client;

import com.example.config.CommandConfigManager;
import com.example.gui.AdminHelperScreen;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;
import net.minecraft.class_3675;

public class AdminHelperClient implements ClientModInitializer {

    /** Keybinding to open the Admin Helper menu. Default G key. */
    public static class_304 openMenuKey;

    @Override
    public void onInitializeClient() {
        openMenuKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.adminhelper.open_menu",
                class_3675.class_307.field_1668,
                71,
                "key.categories.adminhelper"
        ));

        CommandConfigManager.load();

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // The loop repeats for as long as method_1436 returns true, and a new screen is
            // created only on iterations where client.field_1755 is null.
            while (openMenuKey.method_1436()) {
                if (client.field_1755 == null) {
                    client.method_1507(new AdminHelperScreen());
                }
            }
        });
    }
}
