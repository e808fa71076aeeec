package model;

/**
 * Audio source of the earbuds: the phone over Bluetooth, or the MP3 player on the earbuds.
 */
public enum AudioFormat {
    MP3,
    BLUETOOTH
}
