// Stand-in for Minecraft's ClientPlayNetworkHandler (class_634): the player list of the stand-in
// server, and the way to it, which gets each command the client sends.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Consumer;

public class class_634 {
    private final Consumer<String> server;
    private final List<class_640> playerList = new ArrayList<>();

    public class_634(Consumer<String> server) {
        this.server = server;
    }

    public Collection<class_640> method_2880() {
        return playerList;
    }

    public void method_45730(String command) {
        server.accept(command);
    }
}
