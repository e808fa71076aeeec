// Stand-in for the JieLi RCSP SDK: SPDIF audio source. Only carried through the event callbacks here.
package com.jieli.bluetooth.bean.device.spdif;

public class SPDIFAudioSourceInfo {
}
