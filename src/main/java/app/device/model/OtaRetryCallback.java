/*
 * Counts OTA retries on a shared DeviceState: each beforeRetryCallback call adds one to its
 * retryCount, which every holder of that state object sees.
 */
package app.device.model;

import com.galvozo.fota.OtaManager;

import bean.DeviceState;

public final class OtaRetryCallback implements OtaManager.RetryCallback {
    public final DeviceState deviceState;

    public OtaRetryCallback(DeviceState deviceState) {
        this.deviceState = deviceState;
    }

    @Override
    public final void beforeRetryCallback() {
        deviceState.retryCount++;
    }
}
