// Stand-in for the galvozo fota SDK: reads an OTA state report of the earbuds ([state][value]: 1 upgrading,
// 2 paused, 3 continuing, 4 finished, 5 failed with value as the error code).
package com.galvozo.fota.cmd.notification;

import com.galvozo.devicemanager.cmd.payloadhandler.PayloadHandler;

public class OtaStateNotificationCallable extends PayloadHandler<OtaStateNotificationCallable.OtaState> {
    public static final int STATE_PAUSED = 2;
    public static final int STATE_CONTINUING = 3;
    public static final int STATE_FINISHED = 4;
    public static final int STATE_FAILED = 5;

    public static final class OtaState {
        public final int state;
        public final int value;

        public OtaState(int state, int value) {
            this.state = state;
            this.value = value;
        }
    }

    @Override
    public OtaState call() {
        if (payload.length < 2) return new OtaState(STATE_FAILED, 0);
        return new OtaState(payload[0] & 0xff, payload[1] & 0xff);
    }
}
