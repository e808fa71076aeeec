// Stand-in for the JieLi RCSP SDK: music play status. Only carried through the event callbacks here.
package com.jieli.bluetooth.bean.device.music;

public class MusicStatusInfo {
}
