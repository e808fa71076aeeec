// Stand-in for the JieLi RCSP SDK: dynamic limiter setting. Only carried through the event callbacks here.
package com.jieli.bluetooth.bean.device.eq;

public class DynamicLimiterParam {
}
