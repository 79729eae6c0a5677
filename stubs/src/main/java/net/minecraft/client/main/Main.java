// Stand-in for the game client started by Fabric Loader, so that the mod can be run outside the
// game. It does the host's part and no more: it calls the client entrypoints that fabric.mod.json
// names and loads their English texts, joins a stand-in world whose server prints each command it
// gets, and runs the game loop in a Swing window at GUI scale 2.
package net.minecraft.client.main;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.authlib.GameProfile;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.function.Consumer;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_634;
import net.minecraft.class_640;
import net.minecraft.class_746;

public final class Main {
    private static final int SCALE = 2;

    private Main() {}

    /** Takes --username NAME, --players A,B,C (the others online) and --gameDir DIR. */
    public static void main(String[] args) throws Exception {
        String username = "Player";
        List<String> players = List.of();
        String gameDir = "";
        for (int i = 0; i + 1 < args.length; i += 2) {
            switch (args[i]) {
                case "--username" -> username = args[i + 1];
                case "--players" -> players = List.of(args[i + 1].split(","));
                case "--gameDir" -> gameDir = args[i + 1];
            }
        }
        // FabricLoader's stand-in puts the config folder under this directory.
        System.setProperty("fabric.gameDir", gameDir);

        class_310 client = new class_310();
        loadMods();
        joinWorld(client, username, players, command -> System.out.println("/" + command));

        CountDownLatch closed = new CountDownLatch(1);
        SwingUtilities.invokeLater(() -> openWindow(client, closed));
        closed.await();
    }

    /**
     * Creates each client entrypoint that a fabric.mod.json on the class path names and calls it,
     * as Fabric Loader does, and loads that mod's assets/ID/lang/en_us.json.
     */
    public static void loadMods() throws IOException, ReflectiveOperationException {
        ClassLoader loader = Main.class.getClassLoader();
        for (URL url : Collections.list(loader.getResources("fabric.mod.json"))) {
            JsonObject mod = readJson(url).getAsJsonObject();
            JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
            if (entrypoints != null && entrypoints.has("client")) {
                for (JsonElement entrypoint : entrypoints.getAsJsonArray("client")) {
                    Class<?> type = Class.forName(entrypoint.getAsString(), true, loader);
                    ((ClientModInitializer) type.getDeclaredConstructor().newInstance()).onInitializeClient();
                }
            }
            URL lang = loader.getResource("assets/" + mod.get("id").getAsString() + "/lang/en_us.json");
            if (lang != null) {
                for (var text : readJson(lang).getAsJsonObject().entrySet()) {
                    class_2561.LANGUAGE.put(text.getKey(), text.getValue().getAsString());
                }
            }
        }
    }

    private static JsonElement readJson(URL url) throws IOException {
        try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader);
        }
    }

    /** The local player and the others are in the player list; the server gets each command. */
    public static void joinWorld(class_310 client, String username, List<String> others, Consumer<String> server) {
        class_634 networkHandler = new class_634(server);
        GameProfile self = new GameProfile(username);
        networkHandler.method_2880().add(new class_640(self));
        for (String name : others) {
            networkHandler.method_2880().add(new class_640(new GameProfile(name)));
        }
        client.field_1724 = new class_746(self, networkHandler);
    }

    /** The end of one tick: each END_CLIENT_TICK listener gets the client. */
    public static void tick(class_310 client) {
        for (ClientTickEvents.EndTick listener : ClientTickEvents.END_CLIENT_TICK.listeners) {
            listener.onEndTick(client);
        }
    }

    /** A key press, as a GLFW code: to the key bindings with no screen open, else to the screen. */
    public static void keyPressed(class_310 client, int key) {
        if (client.field_1755 != null) {
            client.field_1755.method_25404(key, 0, 0);
            return;
        }
        for (class_304 binding : KeyBindingHelper.BINDINGS) {
            if (binding.code == key) binding.press();
        }
    }

    /** GLFW's code for a Java key; letters, digits and Space have the same code in both. */
    private static int glfwKey(KeyEvent e) {
        return switch (e.getKeyCode()) {
            case KeyEvent.VK_ESCAPE -> 256;
            case KeyEvent.VK_ENTER -> e.getKeyLocation() == KeyEvent.KEY_LOCATION_NUMPAD ? 335 : 257;
            case KeyEvent.VK_BACK_SPACE -> 259;
            default -> e.getKeyCode();
        };
    }

    private static void openWindow(class_310 client, CountDownLatch closed) {
        int[] mouse = new int[2];
        JPanel panel = new JPanel() {
            @Override
            protected void paintComponent(Graphics g) {
                super.paintComponent(g);
                if (client.field_1755 == null) return;
                Graphics2D graphics = (Graphics2D) g.create();
                graphics.scale(SCALE, SCALE);
                client.field_1755.method_25394(new class_332(graphics), mouse[0], mouse[1], 0);
                graphics.dispose();
            }
        };
        panel.setPreferredSize(new Dimension(class_310.GUI_WIDTH * SCALE, class_310.GUI_HEIGHT * SCALE));
        panel.setBackground(Color.BLACK);
        panel.setFocusable(true);
        panel.setFocusTraversalKeysEnabled(false);
        panel.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                Main.keyPressed(client, glfwKey(e));
            }

            @Override
            public void keyTyped(KeyEvent e) {
                char chr = e.getKeyChar();
                if (client.field_1755 != null && chr >= ' ' && chr != KeyEvent.VK_DELETE) {
                    client.field_1755.method_25400(chr, 0);
                }
            }
        });
        MouseAdapter mouseAdapter = new MouseAdapter() {
            @Override
            public void mouseMoved(MouseEvent e) {
                mouse[0] = e.getX() / SCALE;
                mouse[1] = e.getY() / SCALE;
            }

            @Override
            public void mousePressed(MouseEvent e) {
                int button = e.getButton() == MouseEvent.BUTTON1 ? 0 : e.getButton() == MouseEvent.BUTTON3 ? 1 : 2;
                if (client.field_1755 != null) {
                    client.field_1755.method_25402(e.getX() / (double) SCALE, e.getY() / (double) SCALE, button);
                }
            }

            @Override
            public void mouseWheelMoved(MouseWheelEvent e) {
                // Java counts a notch up as -1, the game as +1.
                if (client.field_1755 != null) {
                    client.field_1755.method_25401(e.getX() / (double) SCALE, e.getY() / (double) SCALE, -e.getPreciseWheelRotation());
                }
            }
        };
        panel.addMouseListener(mouseAdapter);
        panel.addMouseMotionListener(mouseAdapter);
        panel.addMouseWheelListener(mouseAdapter);

        // 20 ticks a second on the Swing thread, each followed by a frame.
        Timer gameLoop = new Timer(50, e -> {
            tick(client);
            panel.repaint();
        });
        JFrame frame = new JFrame("Minecraft 1.20.1");
        frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        frame.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosed(WindowEvent e) {
                gameLoop.stop();
                closed.countDown();
            }
        });
        frame.add(panel);
        frame.pack();
        frame.setResizable(false);
        frame.setVisible(true);
        panel.requestFocusInWindow();
        gameLoop.start();
    }
}
