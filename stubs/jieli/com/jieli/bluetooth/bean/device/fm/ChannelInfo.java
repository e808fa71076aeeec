// Stand-in for the JieLi RCSP SDK: an FM channel. Only carried through the event callbacks here.
package com.jieli.bluetooth.bean.device.fm;

public class ChannelInfo {
}
