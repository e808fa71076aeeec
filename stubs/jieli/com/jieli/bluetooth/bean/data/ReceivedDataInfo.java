// Stand-in for the JieLi RCSP SDK: raw data received from the device. Only carried through the event callbacks here.
package com.jieli.bluetooth.bean.data;

public class ReceivedDataInfo {
}
