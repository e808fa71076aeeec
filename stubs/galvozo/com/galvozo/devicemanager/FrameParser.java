// Stand-in for the galvozo device SDK: the state of the incoming frame parser (its merger, result handler, expected
// frame sequence). The parsing itself is the SDK's runnable in androidx.media3.exoplayer.y0_2 (tag 3), which also
// carries the SDK's notification hand-off (tag 1) and request timeout (tag 2).
package com.galvozo.devicemanager;

import android.os.Handler;

import androidx.media3.exoplayer.y0_2;

public final class FrameParser {
    public final FrameMerger merger;
    public final Handler handler;
    public byte expectedSeq;

    public FrameParser(Handler handler) {
        this.handler = handler;
        merger = new FrameMerger(handler);
    }

    /** Parses received bytes; whole messages and errors arrive at the handler (0 response, 1 notification, 2 error). */
    public void parse(byte[] data) {
        new y0_2(3, this, data).run();
    }
}
