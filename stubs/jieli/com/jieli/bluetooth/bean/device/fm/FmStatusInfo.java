// Stand-in for the JieLi RCSP SDK: FM status. Only carried through the event callbacks here.
package com.jieli.bluetooth.bean.device.fm;

public class FmStatusInfo {
}
