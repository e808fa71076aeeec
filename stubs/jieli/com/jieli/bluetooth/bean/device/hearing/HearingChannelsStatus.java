// Stand-in for the JieLi RCSP SDK: hearing-assist channels. Only carried through the event callbacks here.
package com.jieli.bluetooth.bean.device.hearing;

public class HearingChannelsStatus {
}
