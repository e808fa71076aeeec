// Stand-in for the JieLi RCSP SDK: name of the playing song. Only carried through the event callbacks here.
package com.jieli.bluetooth.bean.device.music;

public class MusicNameInfo {
}
