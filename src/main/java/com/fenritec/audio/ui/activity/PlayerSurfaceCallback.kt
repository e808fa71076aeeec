package com.fenritec.audio.ui.activity

import android.view.SurfaceHolder
import androidx.media3.exoplayer.b0_2

class PlayerSurfaceCallback(private val player: b0_2) : SurfaceHolder.Callback {
    override fun surfaceCreated(holder: SurfaceHolder) {
        // The holder is stored in M before the surface is passed on, because surfaceDestroyed
        // compares against M.
        player.A()
        player.u()
        player.N = true
        player.M = holder
        holder.addCallback(player.u)
        val surface = holder.surface
        if (surface != null && surface.isValid) {
            player.w(surface)
            val surfaceFrame = holder.surfaceFrame
            player.t(surfaceFrame.width(), surfaceFrame.height())
        } else {
            // A missing or invalid surface is passed on as null with a 0 x 0 size.
            player.w(null)
            player.t(0, 0)
        }
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        player.A()
        // Only the holder stored in M is cleared, so destroying an older holder leaves the current
        // one in place.
        if (holder === player.M) {
            player.A()
            player.u()
            player.w(null)
            player.t(0, 0)
        }
    }
}
