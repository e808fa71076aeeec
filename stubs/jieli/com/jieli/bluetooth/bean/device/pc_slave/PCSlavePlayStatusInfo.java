// Stand-in for the JieLi RCSP SDK: PC-slave play status. Only carried through the event callbacks here.
package com.jieli.bluetooth.bean.device.pc_slave;

public class PCSlavePlayStatusInfo {
}
