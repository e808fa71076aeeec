// Stand-in for the galvozo device SDK: info callbacks of a comm manager (tag 3: the MTU the earbuds report sets
// the frame size the manager sends with).
package com.galvozo.devicemanager;

public final class CommInfoCallback implements DeviceCommManager.DeviceInfoCallback<Object> {
    public final DeviceCommManager commManager;
    public final int tag;

    public CommInfoCallback(DeviceCommManager commManager, int tag) {
        this.commManager = commManager;
        this.tag = tag;
    }

    @Override
    public void onReceiveInfo(Object info) {
        if (tag == 3 && info instanceof Integer) {
            commManager.setMtu((Integer) info);
        }
    }
}
