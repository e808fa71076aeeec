// Stand-in for the JieLi RCSP SDK: light control setting. Only carried through the event callbacks here.
package com.jieli.bluetooth.bean.device.light;

public class LightControlInfo {
}
