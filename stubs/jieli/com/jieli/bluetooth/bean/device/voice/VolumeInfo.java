// Stand-in for the JieLi RCSP SDK: the device's volume. Only carried through the event callbacks here.
package com.jieli.bluetooth.bean.device.voice;

public class VolumeInfo {
}
