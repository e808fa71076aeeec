package com.fenritec.audio.ui.activity;

/**
 * 设备信息回调监听器
 * <p>
 * 收到设备信息后不做处理
 */
public final class FindDeviceInfoListener implements gc.l_2 {

    @Override
    public Object invoke(Object p1) {
        // The cast still runs, so an argument of another type throws ClassCastException.
        com.fenritec.audio.data.DeviceFindInfo deviceInfo = (com.fenritec.audio.data.DeviceFindInfo) p1;
        // 空实现
        return ub.o_2.a;
    }
}
