// Stand-in for the galvozo device SDK: hands a parsed value to its callback (tag 2: a NotificationCallback;
// otherwise a DeviceInfoCallback). Posted to the main thread.
package com.galvozo.devicemanager;

public final class CallbackDelivery implements Runnable {
    public final int tag;
    public final Object callback;
    public final Object value;

    public CallbackDelivery(int tag, Object callback, Object value) {
        this.tag = tag;
        this.callback = callback;
        this.value = value;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        if (tag == 2) {
            ((DeviceCommManager.NotificationCallback<Object>) callback).onReceiveNotification(value);
        } else {
            ((DeviceCommManager.DeviceInfoCallback<Object>) callback).onReceiveInfo(value);
        }
    }
}
