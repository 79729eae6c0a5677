// Stand-in for Fabric Loader's FabricLoader: only the config folder, "config" under the game
// directory that the launcher puts in the system property fabric.gameDir (else the working one).
package net.fabricmc.loader.api;

import java.nio.file.Path;

public interface FabricLoader {
    static FabricLoader getInstance() {
        return () -> Path.of(System.getProperty("fabric.gameDir", "")).toAbsolutePath().resolve("config");
    }

    Path getConfigDir();
}
