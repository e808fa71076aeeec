// Stand-in for StarrySky (com.lzx.starrysky): published only on JitPack, which this build can't
// reach. Only what the app's files use.
package com.lzx.starrysky;

import android.graphics.Bitmap;

/** A song to play: its id, address and cover (an image address, and the loaded bitmap). */
public class SongInfo {
    private String songId;
    private String songUrl;
    private String songCover;
    private Bitmap coverBitmap;

    public SongInfo(String songId, String songUrl) {
        this.songId = songId;
        this.songUrl = songUrl;
    }

    public String getSongId() {
        return songId;
    }

    public String getSongUrl() {
        return songUrl;
    }

    public String getSongCover() {
        return songCover;
    }

    public void setSongCover(String songCover) {
        this.songCover = songCover;
    }

    public Bitmap getCoverBitmap() {
        return coverBitmap;
    }

    public void setCoverBitmap(Bitmap coverBitmap) {
        this.coverBitmap = coverBitmap;
    }
}
