// Stand-in for the JieLi RCSP SDK: an RCSP device-state listener with an empty default for every event.
package com.jieli.bluetooth.interfaces.rcsp.callback;

public abstract class OnRcspEventListener implements IRcspEventListener {
}
