package com.fenritec.audio.ui.activity

import android.view.SurfaceHolder
import androidx.media3.exoplayer.ExoPlayer

class PlayerSurfaceCallback(private val player: ExoPlayer) : SurfaceHolder.Callback {
    override fun surfaceCreated(holder: SurfaceHolder) {
        // The player takes the holder and follows its surface, and its size, from now on.
        player.setVideoSurfaceHolder(holder)
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        // Only the holder the player uses is cleared, so destroying an older holder leaves the current one in place.
        player.clearVideoSurfaceHolder(holder)
    }
}
