// Stand-in for the JieLi RCSP SDK: the options RCSPController.init takes (reconnect, preferred link, device auth).
package com.jieli.bluetooth.bean;

public class BluetoothOption {
    private boolean reconnect = true;
    private int priority;
    private boolean useDeviceAuth;

    public static BluetoothOption createDefaultOption() {
        return new BluetoothOption();
    }

    public BluetoothOption setReconnect(boolean reconnect) {
        this.reconnect = reconnect;
        return this;
    }

    public BluetoothOption setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public BluetoothOption setUseDeviceAuth(boolean useDeviceAuth) {
        this.useDeviceAuth = useDeviceAuth;
        return this;
    }

    public boolean isReconnect() {
        return reconnect;
    }

    public int getPriority() {
        return priority;
    }

    public boolean isUseDeviceAuth() {
        return useDeviceAuth;
    }
}
