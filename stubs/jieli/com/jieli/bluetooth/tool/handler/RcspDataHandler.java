// Stand-in for the JieLi RCSP SDK: takes the raw data a device sends, one packet at a time (handleReceivedData), and hands each to
// its receiver in the order received.
package com.jieli.bluetooth.tool.handler;

import com.jieli.bluetooth.bean.data.ReceivedDataInfo;

public class RcspDataHandler {
    public interface Receiver {
        void onDataReceived(ReceivedDataInfo info);
    }

    private final Receiver receiver;

    public RcspDataHandler(Receiver receiver) {
        this.receiver = receiver;
    }

    public synchronized void handleReceivedData(ReceivedDataInfo info) {
        if (receiver != null) receiver.onDataReceived(info);
    }
}
