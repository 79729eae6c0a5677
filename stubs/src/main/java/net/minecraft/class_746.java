// Stand-in for Minecraft's ClientPlayerEntity (class_746): the local player and its connection.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public class class_746 {
    private final GameProfile profile;
    public final class_634 field_3944;

    public class_746(GameProfile profile, class_634 networkHandler) {
        this.profile = profile;
        this.field_3944 = networkHandler;
    }

    public GameProfile method_7334() {
        return profile;
    }
}
