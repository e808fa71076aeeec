// Stand-in for the JieLi RCSP SDK: an alarm on the device. Only carried through the event callbacks here.
package com.jieli.bluetooth.bean.device.alarm;

public class AlarmBean {
}
