/*
 * Wraps one callback on an OtaManager.EventListener as a Runnable. The action, fixed at
 * construction, picks the callback.
 */
package com.galvozo.fota;

public final class OtaListenerNotifier implements Runnable {

    public final int action;
    /**
     * Not checked for null here, so a null listener fails only when run executes.
     */
    public final OtaManager.EventListener listener;

    public OtaListenerNotifier(OtaManager.EventListener listener, int action) {
        super();
        this.action = action;
        this.listener = listener;
    }

    @Override
    public void run() {
        // Action 0 reports an OTA start, any other action a pause.
        switch (action) {
            case 0:
                listener.onOtaStart();
                return;
            default:
                listener.onOtaPause();
                return;
        }
    }
}
