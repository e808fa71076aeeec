// Stand-in for the JieLi RCSP SDK: SPDIF play status. Only carried through the event callbacks here.
package com.jieli.bluetooth.bean.device.spdif;

public class SPDIFPlayStatusInfo {
}
