// Stand-in for the JieLi RCSP SDK: a find-device request from the device. Only carried through the event callbacks here.
package com.jieli.bluetooth.bean.parameter;

public class SearchDevParam {
}
