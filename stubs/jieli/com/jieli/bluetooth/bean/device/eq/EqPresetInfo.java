// Stand-in for the JieLi RCSP SDK: the device's EQ preset list. Only carried through the event callbacks here.
package com.jieli.bluetooth.bean.device.eq;

public class EqPresetInfo {
}
