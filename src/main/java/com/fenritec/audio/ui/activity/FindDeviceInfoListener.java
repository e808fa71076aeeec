/*
 * Discards any DeviceFindInfo it receives, including null, and returns Unit so Kotlin callers get
 * a normal result.
 */
package com.fenritec.audio.ui.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 设备信息回调监听器
 * <p>
 * 收到设备信息后不做处理
 */
public final class FindDeviceInfoListener implements Function1<com.fenritec.audio.data.DeviceFindInfo, Unit> {

    @Override
    public Unit invoke(com.fenritec.audio.data.DeviceFindInfo deviceInfo) {
        // 空实现
        return Unit.INSTANCE;
    }
}
