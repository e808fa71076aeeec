package app.device.model;

import model.AudioFormat;
import model.WorkMode;

import contract.DeviceView;

/**
 * device control interface
 *
 */
public interface DeviceBtModel {

    // 绑定视图
    void attachView(DeviceView view);

    // 刷新连接状态
    void refreshConnectState();

    // 设置工作模式
    void setWorkMode(WorkMode workMode);

    // request to get the device's battery information
    void requestDevicePower();

    // 通知设备名称
    void notifyDeviceName();

    // 请求MP3模式状态
    void requestMp3Mode();

    // 设置mp3模式
    void setMp3Mode(AudioFormat mode);

    // 请求工作模式
    void requestWorkMode();
}
