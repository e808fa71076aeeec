// Stand-in for the galvozo device SDK: info callbacks of a comm manager (tag 3: the MTU the earbuds report sets
// the frame size the manager sends with).
package com.galvozo.devicemanager;

public final class g_2 implements DeviceCommManager.DeviceInfoCallback<Object> {
    public final DeviceCommManager a;
    public final int b;

    public g_2(DeviceCommManager commManager, int tag) {
        a = commManager;
        b = tag;
    }

    @Override
    public void onReceiveInfo(Object info) {
        if (b == 3 && info instanceof Integer) {
            a.setMtu((Integer) info);
        }
    }
}
