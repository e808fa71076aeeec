// Stand-in for the galvozo device SDK: the comm manager the app uses. Info items the earbuds send (answers to
// DeviceInfoRequest and their own change reports) land in one LiveData each, or go to a registered info callback.
package com.galvozo.devicemanager;

import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.galvozo.devicemanager.cmd.Notification;
import com.galvozo.devicemanager.cmd.Request;
import com.galvozo.devicemanager.cmd.Response;
import com.galvozo.devicemanager.cmd.payloadhandler.PayloadHandler;
import com.galvozo.devicemanager.cmd.request.DeviceInfoRequest;
import com.galvozo.devicemanager.models.ABDevice;
import com.galvozo.devicemanager.models.DevicePower;
import com.galvozo.devicemanager.models.RemoteEqSetting;
import com.galvozo.utils.ParserUtils;
import com.galvozo.utils.ThreadUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class DefaultDeviceCommManager extends DeviceCommManager {
    private final MutableLiveData<DevicePower> devicePower = new MutableLiveData<>();
    private final MutableLiveData<Byte> deviceAncMode = new MutableLiveData<>();
    private final MutableLiveData<Byte> deviceWorkMode = new MutableLiveData<>();
    private final MutableLiveData<Boolean> devicePlayState = new MutableLiveData<>();
    private final MutableLiveData<Boolean> deviceTwsConnected = new MutableLiveData<>();
    private final MutableLiveData<Integer> deviceAncGain = new MutableLiveData<>();
    private final MutableLiveData<Boolean> deviceSoundEffect3d = new MutableLiveData<>();
    private final MutableLiveData<Boolean> deviceDynamicAudio = new MutableLiveData<>();
    private final MutableLiveData<Boolean> deviceBassBoost = new MutableLiveData<>();
    private final MutableLiveData<Boolean> deviceVocalBoost = new MutableLiveData<>();
    private final MutableLiveData<Boolean> ldac = new MutableLiveData<>();
    private final MutableLiveData<Boolean> dualDevice = new MutableLiveData<>();
    private final MutableLiveData<Integer> volumeGear = new MutableLiveData<>();
    private final MutableLiveData<Boolean> closeKey = new MutableLiveData<>();
    private final MutableLiveData<Boolean> noise = new MutableLiveData<>();
    private final MutableLiveData<Boolean> deviceMP3Mode = new MutableLiveData<>();
    private final MutableLiveData<RemoteEqSetting> deviceEqSetting = new MutableLiveData<>();
    private final MutableLiveData<Integer> deviceFirmwareVersion = new MutableLiveData<>();

    private final Map<Byte, Class<?>> infoHandlers = new HashMap<>();
    private final Map<Byte, DeviceInfoCallback<?>> infoCallbacks = new HashMap<>();

    public DefaultDeviceCommManager(ABDevice device) {
        super(device);
    }

    /** Info items of this type are parsed by a new handlerClass instance and go to the callback, not to a LiveData. */
    public void registerDeviceInfoCallback(byte infoType, Class<?> handlerClass, DeviceInfoCallback<?> callback) {
        synchronized (infoHandlers) {
            infoHandlers.put(infoType, handlerClass);
            infoCallbacks.put(infoType, callback);
        }
    }

    public LiveData<DevicePower> getDevicePower() {
        return devicePower;
    }

    public LiveData<Byte> getDeviceAncMode() {
        return deviceAncMode;
    }

    public LiveData<Byte> getDeviceWorkMode() {
        return deviceWorkMode;
    }

    public LiveData<Boolean> getDevicePlayState() {
        return devicePlayState;
    }

    public LiveData<Boolean> getDeviceTwsConnected() {
        return deviceTwsConnected;
    }

    public LiveData<Integer> getDeviceAncGain() {
        return deviceAncGain;
    }

    public LiveData<Boolean> getDeviceSoundEffect3d() {
        return deviceSoundEffect3d;
    }

    public LiveData<Boolean> getDeviceDynamicAudio() {
        return deviceDynamicAudio;
    }

    public LiveData<Boolean> getDeviceBassBoost() {
        return deviceBassBoost;
    }

    public LiveData<Boolean> getDeviceVocalBoost() {
        return deviceVocalBoost;
    }

    public LiveData<Boolean> getLDAC() {
        return ldac;
    }

    public LiveData<Boolean> getDualDevice() {
        return dualDevice;
    }

    public LiveData<Integer> getVolumeGear() {
        return volumeGear;
    }

    public LiveData<Boolean> getCloseKey() {
        return closeKey;
    }

    public LiveData<Boolean> getNoise() {
        return noise;
    }

    public LiveData<Boolean> getDeviceMP3Mode() {
        return deviceMP3Mode;
    }

    public LiveData<RemoteEqSetting> getDeviceEqSetting() {
        return deviceEqSetting;
    }

    /** major << 16 | minor << 8 | patch. */
    public LiveData<Integer> getDeviceFirmwareVersion() {
        return deviceFirmwareVersion;
    }

    /** Info answers update the LiveData and give true; other commands give true when their status byte is 0. */
    @Override
    protected Object parseResponse(Request request, Response response) {
        byte[] payload = response.getPayload();
        if (response.getCmd() == DeviceInfoRequest.CMD) {
            applyInfo(payload);
            return Boolean.TRUE;
        }
        return payload.length > 0 && payload[0] == 0;
    }

    @Override
    protected void parseNotification(Notification notification) {
        if (notification.getCmd() == DeviceInfoRequest.CMD) applyInfo(notification.getPayload());
    }

    /** Items are [type][length][value]. */
    private void applyInfo(byte[] payload) {
        int offset = 0;
        while (offset + 2 <= payload.length) {
            byte type = payload[offset];
            int length = payload[offset + 1] & 0xff;
            if (offset + 2 + length > payload.length) return;
            byte[] value = Arrays.copyOfRange(payload, offset + 2, offset + 2 + length);
            offset += 2 + length;
            Class<?> handlerClass;
            DeviceInfoCallback<?> callback;
            synchronized (infoHandlers) {
                handlerClass = infoHandlers.get(type);
                callback = infoCallbacks.get(type);
            }
            if (handlerClass != null && callback != null) {
                PayloadHandler<?> handler = PayloadHandler.create(handlerClass, value);
                ThreadUtils.postOnBackgroundThread(() -> {
                    try {
                        ThreadUtils.postOnMainThread(new CallbackDelivery(0, callback, handler.call()));
                    } catch (Exception e) {
                        android.util.Log.w(TAG, "Info parse error", e);
                    }
                });
                continue;
            }
            if (length > 0) applyItem(type, value);
        }
    }

    private static <T> void set(MutableLiveData<T> data, T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) data.setValue(value);
        else data.postValue(value);
    }

    private void applyItem(byte type, byte[] value) {
        boolean flag = value[0] != 0;
        switch (type) {
            case DeviceInfoRequest.INFO_FIRMWARE_VERSION:
                set(deviceFirmwareVersion, ParserUtils.toInt(value, 0, value.length));
                break;
            case DeviceInfoRequest.INFO_POWER:
                if (value.length >= 3) set(devicePower, new DevicePower(value[0], value[1], value[2]));
                break;
            case DeviceInfoRequest.INFO_EQ:
                set(deviceEqSetting, new RemoteEqSetting(value[0] & 0xff, Arrays.copyOfRange(value, 1, value.length)));
                break;
            case DeviceInfoRequest.INFO_WORK_MODE:
                set(deviceWorkMode, value[0]);
                break;
            case DeviceInfoRequest.INFO_MP3_MODE:
                set(deviceMP3Mode, flag);
                break;
            case DeviceInfoRequest.INFO_TWS_CONNECTED:
                set(deviceTwsConnected, flag);
                break;
            case DeviceInfoRequest.INFO_ANC_MODE:
                set(deviceAncMode, value[0]);
                break;
            case DeviceInfoRequest.INFO_ANC_GAIN:
                set(deviceAncGain, value[0] & 0xff);
                break;
            case DeviceInfoRequest.INFO_PLAY_STATE:
                set(devicePlayState, flag);
                break;
            case DeviceInfoRequest.INFO_SOUND_EFFECT_3D:
                set(deviceSoundEffect3d, flag);
                break;
            case DeviceInfoRequest.INFO_DYNAMIC_AUDIO:
                set(deviceDynamicAudio, flag);
                break;
            case DeviceInfoRequest.INFO_BASS_BOOST:
                set(deviceBassBoost, flag);
                break;
            case DeviceInfoRequest.INFO_VOCAL_BOOST:
                set(deviceVocalBoost, flag);
                break;
            case DeviceInfoRequest.INFO_LDAC:
                set(ldac, flag);
                break;
            case DeviceInfoRequest.INFO_DUAL_DEVICE:
                set(dualDevice, flag);
                break;
            case DeviceInfoRequest.INFO_VOLUME_GEAR:
                set(volumeGear, value[0] & 0xff);
                break;
            case DeviceInfoRequest.INFO_CLOSE_KEY:
                set(closeKey, flag);
                break;
            case DeviceInfoRequest.INFO_NOISE:
                set(noise, flag);
                break;
            default:
                break;
        }
    }
}
