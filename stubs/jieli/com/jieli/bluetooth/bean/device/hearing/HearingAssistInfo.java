// Stand-in for the JieLi RCSP SDK: hearing-assist setting. Only carried through the event callbacks here.
package com.jieli.bluetooth.bean.device.hearing;

public class HearingAssistInfo {
}
