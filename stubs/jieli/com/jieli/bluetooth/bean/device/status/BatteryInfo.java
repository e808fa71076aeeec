// Stand-in for the JieLi RCSP SDK: the device's battery report. Only carried through the event callbacks here.
package com.jieli.bluetooth.bean.device.status;

public class BatteryInfo {
}
