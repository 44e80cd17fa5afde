package com.nokia.mid.sound;

/**
 * Stand-in for Nokia's tone player, a phone device API that no package registry serves. It keeps
 * the tone data it is given and plays nothing.
 */
public class Sound {
    public static final int FORMAT_TONE = 1;

    private final byte[] data;
    private final int type;

    public Sound(byte[] data, int type) {
        this.data = data;
        this.type = type;
    }

    public void play(int loop) {
    }

    public void stop() {
    }
}
