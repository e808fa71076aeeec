// Stand-in for the JieLi RCSP SDK: takes data received from the device (a) and hands it to its listener.
package com.jieli.bluetooth.tool.handler;

import com.jieli.bluetooth.bean.data.ReceivedDataInfo;

public class RcspDataHandler {
    public interface OnDataListener {
        void onReceiveData(ReceivedDataInfo info);
    }

    private final OnDataListener listener;

    public RcspDataHandler(OnDataListener listener) {
        this.listener = listener;
    }

    public void a(ReceivedDataInfo info) {
        if (listener != null && info != null) listener.onReceiveData(info);
    }
}
