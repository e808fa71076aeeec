// Stand-in for the JieLi RCSP SDK: music play mode. Only carried through the event callbacks here.
package com.jieli.bluetooth.bean.device.music;

public class PlayModeInfo {
}
