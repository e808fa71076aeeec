/*
 * Carries one boolean to one of two receivers chosen by mode, so the call can be handed off as a
 * Runnable. The receiver is typed Object and cast only in run.
 */
package com.galvozo.fota;

import com.jieli.jl_bt_ota.impl.RcspAuth;

public final class OtaDispatchRunnable implements Runnable {

    public final Object target;

    public final int mode;
    public final boolean enabled;

    @Override
    public void run() {
        // Mode 0 targets an OtaManager, any other mode an RcspAuth.
        switch (mode) {
            case 0:
                // If target is not an OtaManager, this cast throws ClassCastException when run
                // executes, not at construction.
                OtaManager otaManager = (OtaManager) target;
                otaManager.applyEnabled(enabled);
                return;

            default:
                RcspAuth auth = (RcspAuth) target;
                // The call is static, so the instance to act on is passed explicitly.
                RcspAuth.notifyAuthResult(auth, enabled);
        }
    }

    public OtaDispatchRunnable(Object target, int mode, boolean enabled) {
        this.mode = mode;
        this.target = target;
        this.enabled = enabled;
    }
}
