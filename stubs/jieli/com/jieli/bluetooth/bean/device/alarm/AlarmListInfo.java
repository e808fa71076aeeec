// Stand-in for the JieLi RCSP SDK: the device's alarm list. Only carried through the event callbacks here.
package com.jieli.bluetooth.bean.device.alarm;

public class AlarmListInfo {
}
