// Stand-in for the JieLi RCSP SDK: ID3 info of the playing song. Only carried through the event callbacks here.
package com.jieli.bluetooth.bean.device.music;

public class ID3MusicInfo {
}
