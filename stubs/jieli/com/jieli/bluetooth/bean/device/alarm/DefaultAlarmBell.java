// Stand-in for the JieLi RCSP SDK: a built-in alarm bell. Only carried through the event callbacks here.
package com.jieli.bluetooth.bean.device.alarm;

public class DefaultAlarmBell {
}
