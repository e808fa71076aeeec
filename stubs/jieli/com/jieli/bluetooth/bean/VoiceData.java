// Stand-in for the JieLi RCSP SDK: voice data from the device's microphone. Only carried through the event callbacks here.
package com.jieli.bluetooth.bean;

public class VoiceData {
}
