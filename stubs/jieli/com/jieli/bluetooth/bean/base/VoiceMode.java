// Stand-in for the JieLi RCSP SDK: a voice (noise control) mode of the device. Only carried through the event callbacks here.
package com.jieli.bluetooth.bean.base;

public class VoiceMode {
}
