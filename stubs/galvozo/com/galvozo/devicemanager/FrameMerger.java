// Stand-in for the galvozo device SDK: the state of the fragment merger (result handler, bytes so far, fragment
// total, command, command type, next fragment index); y0_2 tag 3 fills it and reset() ends a merge.
package com.galvozo.devicemanager;

import android.os.Handler;

import java.io.ByteArrayOutputStream;

public final class FrameMerger {
    public final Handler handler;
    public final ByteArrayOutputStream output = new ByteArrayOutputStream();
    public Integer total;
    public byte cmd;
    public byte cmdType;
    public int nextIndex;

    public FrameMerger(Handler handler) {
        this.handler = handler;
    }

    public void reset() {
        output.reset();
        total = null;
        nextIndex = 0;
    }
}
