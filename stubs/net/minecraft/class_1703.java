// Stand-in for Minecraft's ScreenHandler (class_1703): sends the server player's held stack to the client player's copy.
package net.minecraft;

public class class_1703 {
    private final class_1657 player;
    private class_1657 clientPlayer;

    public class_1703(class_1657 player) {
        this.player = player;
    }

    public void setClientPlayer(class_1657 clientPlayer) {
        this.clientPlayer = clientPlayer;
    }

    public void method_7623() {
        if (clientPlayer != null) clientPlayer.method_6047().copyFrom(player.method_6047());
    }
}
