// Stand-in for the JieLi RCSP SDK: what the device reported about itself on connecting (name, firmware version).
package com.jieli.bluetooth.bean.device;

public class DeviceInfo {
    private final String name;
    private final String versionName;

    public DeviceInfo(String name, String versionName, int versionCode) {
        this.name = name;
        this.versionName = versionName;
    }

    public String getName() {
        return name;
    }

    public String getVersionName() {
        return versionName;
    }
}
