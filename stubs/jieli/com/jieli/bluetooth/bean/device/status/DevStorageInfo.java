// Stand-in for the JieLi RCSP SDK: the device's storage. Only carried through the event callbacks here.
package com.jieli.bluetooth.bean.device.status;

public class DevStorageInfo {
}
