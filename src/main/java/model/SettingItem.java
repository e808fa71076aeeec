package model;

import app.resource.StringIds;

/**
 * A function that a key gesture of the earbuds can be set to. NONE comes first.
 */
public enum SettingItem {
    NONE(StringIds.none),
    PLAY_PAUSE(StringIds.play_pause),
    PREVIOUS_TRACK(StringIds.previous_track),
    NEXT_TRACK(StringIds.next_track),
    VOLUME_UP(StringIds.volume_up),
    VOLUME_DOWN(StringIds.volume_down),
    VOICE_ASSISTANT(StringIds.voice_assistant);

    private final int nameId;

    SettingItem(int nameId) {
        this.nameId = nameId;
    }

    public int getNameId() {
        return nameId;
    }
}
