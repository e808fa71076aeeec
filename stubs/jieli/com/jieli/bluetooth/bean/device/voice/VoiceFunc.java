// Stand-in for the JieLi RCSP SDK: voice function setting. Only carried through the event callbacks here.
package com.jieli.bluetooth.bean.device.voice;

public class VoiceFunc {
}
