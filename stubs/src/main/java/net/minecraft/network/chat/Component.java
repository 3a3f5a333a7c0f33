// Minecraft stand-in.
package net.minecraft.network.chat;

public record Component(String getString) {
    public static Component m_237119_() {
        return new Component("");
    }

    public Component m_130946_(String text) {
        return new Component(getString + text);
    }
}
