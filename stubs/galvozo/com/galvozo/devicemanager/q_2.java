// Stand-in for the galvozo device SDK: the state of the fragment merger (result handler a, bytes so far b, fragment
// total c, command d, command type e, next fragment index f); y0_2 tag 3 fills it and a() ends a merge.
package com.galvozo.devicemanager;

import android.os.Handler;

import java.io.ByteArrayOutputStream;

public final class q_2 {
    public final Handler a;
    public final ByteArrayOutputStream b = new ByteArrayOutputStream();
    public Integer c;
    public byte d;
    public byte e;
    public int f;

    public q_2(Handler handler) {
        a = handler;
    }

    public void a() {
        b.reset();
        c = null;
        f = 0;
    }
}
