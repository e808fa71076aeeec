/*
 * Picks an upgrade helper once, from the current device's chip type. BT chips get BtUpgradeModel.
 * Anything else, including no known device, is treated as JL and gets JlOtaHelper. The LiveData
 * for upgrade info, version and progress are declared for screens to observe. Clearing releases
 * only the helper that was created.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.core.DeviceManager;
import app.core.JlOtaHelper;
import app.device.model.BtUpgradeModel;

import com.galvozo.devicemanager.DefaultDeviceCommManager;
import com.fenritec.audio.data.OtaInfo;
import com.lzx.starrysky.utils.TimerTaskManager;

import device.DeviceProduct;
import model.ChipType;
import timer.TimerHolder;

public class OtaViewModel extends ViewModel {
    public final ChipType chipType;
    /**
     * Only one of jlOtaHelper and bluetoothOta is set, the other stays null, and chipType records
     * which.
     */
    public JlOtaHelper jlOtaHelper;
    public BtUpgradeModel bluetoothOta;
    public MutableLiveData<OtaInfo> otaInfo;
    public MutableLiveData<OtaInfo> versionInfo;

    /**
     * Upgrade progress in percent; -1 when the upgrade is refused or fails.
     */
    public MutableLiveData<Integer> progress;

    {
        DeviceProduct dev = DeviceManager.getDevice(DeviceManager.DeviceManagerHolder.INSTANCE.currentMac);
        if (dev != null && dev.getChipType() == ChipType.BT) {
            chipType = ChipType.BT;
            bluetoothOta = new BtUpgradeModel();
        } else {
            chipType = ChipType.JL;
            jlOtaHelper = new JlOtaHelper();
        }
    }

    @Override
    public final void onCleared() {
        // chipType was fixed together with the helper, so this branch always reaches the non-null
        // one.
        if (chipType == ChipType.JL) {
            jlOtaHelper.release();
        } else {
            BtUpgradeModel ctrl = bluetoothOta;
            // The upgrade manager is reset before the observers and the timer are torn down.
            ctrl.otaManager.reset();

            DefaultDeviceCommManager commManager = ctrl.commManager;
            // A null comm manager skips both observer removals.
            if (commManager != null) {
                commManager.getDevicePower().removeObserver(ctrl.powerObserver);
                commManager.getDeviceFirmwareVersion().removeObserver(ctrl.callbacks);
            }

            TimerHolder stateHolder = ctrl.stateHolder;
            if (stateHolder != null) {
                TimerTaskManager timerTaskManager = stateHolder.timerTaskManager;
                // The progress timer stops, then both references are nulled, so a second clear
                // finds no holder and skips this block.
                if (timerTaskManager != null) timerTaskManager.stopToUpdateProgress();
                stateHolder.timerTaskManager = null;
                ctrl.stateHolder = null;
            }
        }
    }
}
