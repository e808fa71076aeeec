package androidx.media3.exoplayer;

import playerutil.ListenerRegistry;

/**
 * One object covers three listener events chosen by the tag, all read from one c1_2 snapshot.
 */
public final class w_2 implements ListenerRegistry.Event {
    public final int a;
    public final c1_2 b;

    public w_2(c1_2 info, int i) {
        this.a = i;
        this.b = info;
    }

    @Override // playerutil.ListenerRegistry.Event
    public final void invoke(Object obj) {
        int i = this.a;
        c1_2 info = this.b;
        androidx.media3.common.x_2.b_2 listener = (androidx.media3.common.x_2.b_2) obj;
        // Tag 0 reports i.d through J, tag 1 reports e, and any other tag reports m.
        switch (i) {
            case 0:
                listener.J(info.i.d);
                return;
            case 1:
                listener.e(info.e);
                return;
            default:
                listener.b(info.m);
                return;
        }
    }
}
