// Stand-in for the JieLi RCSP SDK: the options RCSPController.init takes (reconnect, preferred link, device auth).
// The stand-in's link to the simulated earbuds reads none of them.
package com.jieli.bluetooth.bean;

public class BluetoothOption {
    public static BluetoothOption createDefaultOption() {
        return new BluetoothOption();
    }

    public BluetoothOption setReconnect(boolean reconnect) {
        return this;
    }

    public BluetoothOption setPriority(int priority) {
        return this;
    }

    public BluetoothOption setUseDeviceAuth(boolean useDeviceAuth) {
        return this;
    }
}
