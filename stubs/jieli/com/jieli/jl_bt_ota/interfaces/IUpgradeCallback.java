// Stand-in for the JieLi OTA SDK (jl_bt_ota): the course of a firmware upgrade (start, progress 0-100, end, error).
package com.jieli.jl_bt_ota.interfaces;

import com.jieli.jl_bt_ota.model.base.BaseError;

public interface IUpgradeCallback {
    void onStartOTA();

    void onProgress(float progress);

    void onStopOTA();

    void onCancelOTA();

    void onError(BaseError error);
}
