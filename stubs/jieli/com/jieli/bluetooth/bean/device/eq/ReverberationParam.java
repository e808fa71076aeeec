// Stand-in for the JieLi RCSP SDK: reverberation setting. Only carried through the event callbacks here.
package com.jieli.bluetooth.bean.device.eq;

public class ReverberationParam {
}
