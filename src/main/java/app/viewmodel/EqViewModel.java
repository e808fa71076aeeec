/*
 * Drives the equalizer of the current device through EqModelImpl, keeping the selected preset
 * index and exposing EQ info. Custom presets load their saved gains from the model and send them
 * with the fixed frequency list, falling back to default gains on failure. Built-in presets go as
 * a BT preset call on BT chips, and otherwise as an EqInfo mode through the RCSP controller.
 * Clearing removes the model's listeners from the controller, DeviceManager and the comm manager.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.media3.exoplayer.c0_2;

import app.core.DeviceManager;
import app.device.model.EqConfigCallback;
import app.device.model.EqInfoCallback;
import app.device.model.EqModelImpl;

import com.galvozo.devicemanager.DefaultDeviceCommManager;
import com.fenritec.audio.data.CommonEqInfo;
import com.fenritec.audio.datebase.entity.EqInfoEntity;
import com.jieli.bluetooth.bean.device.eq.EqInfo;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.yscoco.lib.util.LogUtil;

import device.DeviceProduct;
import device.EqDeviceHelper;
import model.ChipType;
import model.EqPreset;

public class EqViewModel extends ViewModel {
    public final EqModelImpl eqManager = new EqModelImpl();
    public final MutableLiveData<Integer> eqIndex = new MutableLiveData<>();
    /**
     * Created lazily by getEqInfo, which the constructor calls, so it is non-null once
     * construction ends.
     */
    public MutableLiveData<CommonEqInfo> eqInfo;

    public EqViewModel() {
        // eqInfo exists, and the model reports to it, from the start: screens read the field.
        getEqInfo();
    }

    @Override
    public final void onCleared() {
        EqModelImpl mgr = eqManager;
        mgr.rcspController.removeBTRcspEventCallback(mgr);
        DeviceManager.unregisterCallback(mgr.eqEventListener);
        DefaultDeviceCommManager commManager = mgr.commManager;
        if (commManager != null) {
            commManager.getDeviceEqSetting().removeObserver(mgr.eqSettingListener);
            commManager.getDeviceTwsConnected().removeObserver(mgr.twsListener);
        }
    }

    public final MutableLiveData<CommonEqInfo> getEqInfo() {
        // Only the first call finds eqInfo null, so the model's viewModel field is set once.
        if (eqInfo == null) {
            eqInfo = new MutableLiveData<>();
            // 注册监听器（仅一次）
            eqManager.viewModel = new c0_2(this, 13);
        }
        return eqInfo;
    }

    public final void applyEqIndex(EqPreset preset) {
        int index = preset.getIndex();
        // The index is stored as both the checked and the last-viewed preset before anything is
        // sent to the device.
        eqManager.saveCheckedIndex(index);
        eqManager.saveLastLookIndex(index);
        // setValue must run on the main thread, unlike postValue.
        eqIndex.setValue(index);

        eqManager.loadEqInfo(index, new EqInfoCallback() {
            @Override
            public void onEqLoaded(EqInfoEntity entity) {
                // 把实体里的 Float 列表转成 float[]
                float[] gains = new float[10];
                // The entity must hold at least ten gains, and each Float is unboxed, so a null
                // entry throws.
                for (int i = 0; i < 10; i++) gains[i] = entity.gains.get(i);

                eqManager.setEqToDevice(EqDeviceHelper.FREQS, gains);
            }

            @Override
            public void onFail() {
                // 兜底：发默认 EQ
                eqManager.setEqToDevice(EqDeviceHelper.FREQS, EqDeviceHelper.DEFAULT_GAINS);
            }
        });
    }

    /**
     * Applies the preset at this index: a custom one from its kept bands, a built-in one as such.
     */
    public final void reloadEqInfo(int index) {
        EqPreset preset = EqPreset.fromIndex(index);
        // Every index from Custom1's upward takes the stored-gains path.
        if (index >= EqPreset.Custom1.getIndex()) {
            applyEqIndex(preset);
        } else {
            applyPreset(preset);
        }
    }

    public final void applyPreset(EqPreset preset) {
        EqModelImpl model = eqManager;
        DeviceProduct dev = DeviceManager.getDevice(DeviceManager.DeviceManagerHolder.INSTANCE.currentMac);
        // With no current device, nothing is sent.
        if (dev == null) {
            return;
        }
        if (dev.getChipType() == ChipType.BT) {
            // BT chips receive the preset's index and gains directly, without the RCSP controller.
            model.setBtEqPreset(preset.getIndex(), preset.getPresetGains());
            return;
        }
        EqInfo info = new EqInfo();
        info.setFreqs(EqDeviceHelper.FREQS);
        int index = preset.getIndex();
        // Custom indexes (6 and up) go as the custom mode 6, as setEqToDevice sends them.
        info.setMode(index >= 6 ? 6 : index);
        LogUtil.info("EqModelImpl", "setEqPreset-->setEqDataToDevice = " + info);
        RCSPController controller = model.rcspController;
        // The EqInfo carries frequencies and mode only, and goes to the controller's device in
        // use.
        controller.configEqInfo(controller.getUsingDevice(), info, new EqConfigCallback());
    }
}
