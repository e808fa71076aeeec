/*
 * Keeps the EQ in step between the app and the connected earbuds over two paths. Devices whose
 * chip type is ChipType.BT use DefaultDeviceCommManager requests, and their answers arrive through
 * LiveData observers. Other devices use the RCSPController, and their answers arrive in
 * onEqChange. Answers become a CommonEqInfo that notifyEqInfo posts to the view model. The checked
 * index is saved in SpUtil, and custom band sets are read from Room on ROOM_EXECUTOR.
 */
package app.device.model;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.os.Handler;
import android.os.Looper;

import androidx.media3.exoplayer.c0_2;

import app.core.DeviceManager;
import app.viewmodel.EqViewModel;

import com.galvozo.devicemanager.DefaultDeviceCommManager;
import com.galvozo.devicemanager.cmd.request.DeviceInfoRequest;
import com.galvozo.devicemanager.cmd.request.EqRequest;
import com.fenritec.audio.data.CommonEqInfo;
import com.fenritec.audio.data.DeviceInfo;
import com.jieli.bluetooth.bean.device.eq.EqInfo;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.bluetooth.interfaces.rcsp.callback.BTRcspEventCallback;
import com.yscoco.lib.util.BluetoothUtil;
import com.yscoco.lib.util.LogUtil;
import com.yscoco.lib.util.SpUtil;

import callback.EqReadCallback;
import androidx.fragment.app.h_2;
import device.DeviceProduct;
import model.ChipType;
import model.EqPreset;
import bean.DeviceState;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class EqModelImpl extends BTRcspEventCallback {

    public final RCSPController rcspController;

    /**
     * Stays null until the first syncEqFromDevice on a BT-chip device fetches it, so sendEqGains
     * does nothing before that sync.
     */
    public DefaultDeviceCommManager commManager;

    /**
     * This observer and the next are attached with observeForever to the comm manager's EQ-setting
     * and TWS-connected LiveData when commManager is first fetched.
     */
    public final BtStateObserver eqSettingListener = new BtStateObserver(this, 1);
    public final DeviceBtDataObserver twsListener = new DeviceBtDataObserver(this,4);

    /**
     * notifyEqInfo casts this object's target to EqViewModel; while this is null, every EQ update
     * is dropped.
     */
    public c0_2 viewModel;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * The EQ's Room work, saves and loads, runs here one task at a time in the order it is asked
     * for, so the load an earbuds' answer asks for sees the bands saved before they were sent.
     */
    public static final ExecutorService ROOM_EXECUTOR = Executors.newSingleThreadExecutor();
    /**
     * Of the four events, only a change to STATE_CONNECTED leads to any work.
     */
    public final DeviceManager.Listener eqEventListener = new DeviceManager.Listener() {
        @Override
        public void onFindDevice(ArrayList arrayList) {

        }

        @Override
        public void onDeviceStateChanged(DeviceState deviceState, int state) {
            if (state == BluetoothProfile.STATE_CONNECTED) {
                // The work for a new connection runs on the main thread, not on the thread that
                // reported the state change.
                mainHandler.post(new h_2(12, EqModelImpl.this, deviceState));
            }
        }

        @Override
        public void onDeviceInfo(DeviceInfo deviceInfo) {

        }

        @Override
        public void onEvent() {

        }
    };

    /**
     * Registering with both the RCSP controller and DeviceManager here means RCSP EQ reports and
     * connection events reach this object as soon as it exists.
     */
    public EqModelImpl() {
        rcspController = RCSPController.getInstance();
        rcspController.addBTRcspEventCallback(this);

        DeviceManager.addListener(eqEventListener);
    }

    public void loadEqInfo(int index, EqInfoCallback callback)
    {
        String deviceTag = DeviceManager.DeviceManagerHolder.INSTANCE.currentMac;
        // An invalid current MAC makes this return without ever invoking the callback.
        if(!BluetoothUtil.isBluetoothAddress( deviceTag)){
            return;
        }
        // The database read runs on ROOM_EXECUTOR, so the callback fires on that thread and not the
        // main thread.
        ROOM_EXECUTOR.execute(new LoadEqInfoTask(deviceTag, index, callback));
    }


    /**
     * Asks the current device for its EQ. The answer comes back asynchronously through
     * EqReadCallback for RCSP devices, or through the LiveData observers for BT-chip devices.
     */
    public void syncEqFromDevice() {
        DeviceManager manager = DeviceManager.DeviceManagerHolder.INSTANCE;
        DeviceProduct deviceInfo = DeviceManager.getDevice(manager.currentMac);
        if (deviceInfo == null) {
            return;
        }

        // 如果不是蓝牙芯片，尝试RCSP回退
        if (deviceInfo.getChipType() != ChipType.BT) {
            rcspController.getEqInfo(rcspController.getUsingDevice(), new  EqReadCallback(27));
            return;
        }

        // 蓝牙芯片逻辑
        if (commManager == null) {
            // The null check around this fetch means the observers are attached only once, however
            // many times the sync runs.
            commManager = manager.getCommManager();
            commManager.getDeviceEqSetting().observeForever(eqSettingListener);
            commManager.getDeviceTwsConnected().observeForever(twsListener);
        }

        // 发送请求
        if (commManager != null){
            commManager.sendRequest(DeviceInfoRequest.simpleInfoRequest().requireEqSettings());
        }

    }

    /**
     * postValue lets this run from any thread, including ROOM_EXECUTOR and the RCSP callbacks.
     */
    public void notifyEqInfo(CommonEqInfo commonEqInfo)
    {
        if (this.viewModel == null) {
            return;
        }
        ((EqViewModel)this.viewModel.target).eqInfo.postValue(commonEqInfo);
        LogUtil.info("EqViewModel", "CommonEqInfo = " + commonEqInfo);
    }

    public void saveCheckedIndex(int index) {
        String address = DeviceManager.DeviceManagerHolder.INSTANCE.currentMac;
        if (!BluetoothUtil.isBluetoothAddress(address)){
            return;
        }
        // The key is per device through the address hash, so addresses whose hashCode values are
        // equal share a slot.
        SpUtil.getInstance().putInt( "eq_checked" + address.hashCode(), index);
    }

    public void saveLastLookIndex(int index) {
        // Only the two custom slots, 6 and 7, are remembered; index 5, for example, stores
        // nothing. The key is the same for every device.
        if (index == 6 || index == 7) {
            String address = DeviceManager.DeviceManagerHolder.INSTANCE.currentMac;
            if (!BluetoothUtil.isBluetoothAddress(address)){
                return;
            }
            SpUtil.getInstance().putInt( "last_look_index", index);
        }
    }

    /**
     * Sends a built-in preset to BT earbuds: its mode and its gains.
     */
    public void setBtEqPreset(int mode, float[] gains) {
        // Presets go the same way as custom bands; only the mode byte differs.
        sendEqGains(mode, gains);
    }

    /**
     * Each gain is rounded to the nearest integer and narrowed to a byte, so -3.6 becomes -4, and
     * 128.0 wraps to -128. Once the request completes, EqRequestCallback calls syncEqFromDevice to
     * read the EQ back.
     */
    public void sendEqGains(int mode, float[] gains) {
        if (commManager == null) return;

        int length = gains.length;
        byte[] byteArray = new byte[length];
        int i = 0;
        while (i < length) {
            byteArray[i] = (byte) Math.round(gains[i]);
            i++;
        }
        // 创建请求对象
        EqRequest request = new EqRequest((byte)mode, byteArray);

        // 发送请求并设置回调
        commManager.sendRequest(request, new EqRequestCallback(this));
    }

   /**
    * Writes a custom band set as mode 6. BT-chip devices receive only the gains, because freqs is
    * not sent on that path. RCSP devices receive the frequencies and the rounded gains, and
    * EqConfigCallback logs the result.
    */
   public void setEqToDevice(int[] freqs, float[] gains) {
       DeviceProduct deviceInfo = DeviceManager.getDevice(DeviceManager.DeviceManagerHolder.INSTANCE.currentMac);
       if (deviceInfo == null) {
           return;
       }

       if (deviceInfo.getChipType() == ChipType.BT) {
           // 蓝牙芯片逻辑
           sendEqGains(6, gains);
           return;
       }

       // RCSP协议逻辑
       EqInfo info = new EqInfo();
       info.setFreqs(freqs);
       int length = gains.length;
       byte[] values = new byte[length];
       int i = 0;
       while (i < length) {
           values[i] = (byte) Math.round(gains[i]);
           i++;
       }
       info.setMode(6);
       info.setValue(values);

       LogUtil.info("EqModelImpl", "setEqDataToDevice-->setEqDataToDevice = " + info);

       rcspController.configEqInfo(rcspController.getUsingDevice(), info, new EqConfigCallback());
    }

    @Override
    public void onEqChange(BluetoothDevice device, EqInfo info) {
        LogUtil.info("EqModelImpl", "onEqChange = " + info);
        // Modes 0 to 5 are built-in presets: the mode itself is saved as the checked index, while
        // the displayed index comes from the matching EqPreset.
        if (info.getMode() < 6) {
            // 获取实际EQ预设
            EqPreset preset = EqPreset.EqPresetCompanion.fromMode(info.getMode());

            CommonEqInfo eqInfo = new CommonEqInfo();
            eqInfo.setIndex(preset.getIndex());
            eqInfo.setEqPreset(preset);
            eqInfo.setFreq(info.getFreqs());
            float[] gainArray = new float[info.getCount()];
            for (int i = 0; i < gainArray.length; i++) {
                gainArray[i] = info.getValue()[i];
            }
            eqInfo.setGain(gainArray);

            saveCheckedIndex(info.getMode());
            notifyEqInfo(eqInfo);
        } else {

            // Any other mode is a custom slot; which one is not in the report, so the last custom
            // slot viewed is used, defaulting to 6.
            int index = SpUtil.getInstance().getInt("last_look_index", 6);
            if (index < 6) return;

            CommonEqInfo eqInfo = new CommonEqInfo();
            eqInfo.setIndex(index);
            eqInfo.setFreq(info.getFreqs());

            float[] gainArray = new float[info.getCount()];
            for (int i = 0; i < gainArray.length; i++) {
                gainArray[i] = info.getValue()[i];
            }
            eqInfo.setGain(gainArray);

            LogUtil.info("EqSettingsActivity", "checkedEqIndex=" + index);

            saveCheckedIndex(index);
            saveLastLookIndex(index);
            int[] freqs = eqInfo.getFreq();
            String address = DeviceManager.DeviceManagerHolder.INSTANCE.currentMac;
            if (BluetoothUtil.isBluetoothAddress(address)){
                // The custom preset is shown with the name and bands kept for it (the bands the
                // app sent), as for BT earbuds; saving the report would drop the kept name.
                loadEqInfo(index, new callback.EqInfoCallback(this, index));
                return;
            }

            // Only when the current MAC is invalid is the band set from the report shown directly.
            notifyEqInfo(eqInfo);
        }
    }

    @Override
    public void onTwsStatusChange(BluetoothDevice device, boolean isTwsConnected) {
        super.onTwsStatusChange(device, isTwsConnected);
        DeviceProduct deviceInfo = DeviceManager.getDevice(DeviceManager.DeviceManagerHolder.INSTANCE.currentMac);
        if (deviceInfo == null) {
            return;
        }
        deviceInfo.getType();
    }
}
