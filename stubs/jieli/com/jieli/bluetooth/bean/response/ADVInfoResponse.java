// Stand-in for the JieLi RCSP SDK: the device's ADV settings. Only carried through the event callbacks here.
package com.jieli.bluetooth.bean.response;

public class ADVInfoResponse {
}
