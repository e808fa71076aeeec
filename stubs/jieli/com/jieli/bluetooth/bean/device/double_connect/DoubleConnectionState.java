// Stand-in for the JieLi RCSP SDK: the device's dual-connection switch. Only carried through the event callbacks here.
package com.jieli.bluetooth.bean.device.double_connect;

public class DoubleConnectionState {
}
