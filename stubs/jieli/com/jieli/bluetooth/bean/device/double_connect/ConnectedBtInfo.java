// Stand-in for the JieLi RCSP SDK: phones connected to the device. Only carried through the event callbacks here.
package com.jieli.bluetooth.bean.device.double_connect;

public class ConnectedBtInfo {
}
