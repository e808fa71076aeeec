// Stand-in for the galvozo device SDK: hands a parsed value to its callback (tag 2: a NotificationCallback;
// otherwise a DeviceInfoCallback). Posted to the main thread.
package com.galvozo.devicemanager;

public final class b_2 implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;

    public b_2(int tag, Object callback, Object value) {
        a = tag;
        b = callback;
        c = value;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        if (a == 2) {
            ((DeviceCommManager.NotificationCallback<Object>) b).onReceiveNotification(c);
        } else {
            ((DeviceCommManager.DeviceInfoCallback<Object>) b).onReceiveInfo(c);
        }
    }
}
