/*
 * Owns the device settings manager and the BT device model, and exposes LiveData for audio format,
 * work mode, connection, name and battery, which the value dispatchers post into. Clearing first
 * detaches the settings manager's RCSP callback, config watcher and DeviceManager callback. It
 * then detaches the BT model's volume monitor and DeviceManager callback, and the ten observers on
 * its comm manager.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.core.DeviceManager;
import app.device.model.DeviceBtModel;
import app.device.model.DeviceBtModelImpl;
import app.device.model.DeviceSettingsManager;

import callback.DeviceSupportCallback;

import com.galvozo.devicemanager.DefaultDeviceCommManager;
import com.fenritec.audio.data.BatteryInfo;

import model.AudioFormat;
import model.WorkMode;

public class DeviceSettingsViewModel extends ViewModel {
    public final DeviceSettingsManager manager = new DeviceSettingsManager();
    /**
     * This class never creates these state fields, so they must be assigned before a dispatcher
     * posts to them.
     */
    public MutableLiveData<AudioFormat> audioFormatState;
    public DeviceBtModel deviceModel;
    public final DeviceBtModelImpl btModel = new DeviceBtModelImpl();
    public MutableLiveData<Boolean> connectState;
    public MutableLiveData<WorkMode> workModeState;
    public MutableLiveData<String> nameState;
    /**
     * An empty subclass, so every method keeps its inherited behaviour.
     */
    public final DeviceSupportCallback listener = new DeviceSupportCallback() {
    };

    public MutableLiveData<BatteryInfo> batteryState;

    /**
     * Undoes every registration made by manager and btModel.
     */
    @Override
    public final void onCleared() {
        DeviceSettingsManager ctrl = manager;
        ctrl.rcspController.removeBTRcspEventCallback(ctrl.rcspCallback);
        ctrl.configWatcher.unregister();
        // The callback is nulled after unregistering, so the watcher no longer holds it.
        ctrl.configWatcher.callback = null;
        DeviceManager.unregisterCallback(ctrl.deviceCallback);

        DeviceBtModelImpl holder = btModel;
        holder.volumeMonitor.unregister();
        // Same unregister-then-null order as the config watcher above.
        holder.volumeMonitor.callback = null;
        DeviceManager.unregisterCallback(holder.commCallback);

        // A null comm manager skips all ten observer removals.
        DefaultDeviceCommManager mgr = holder.commManager;
        if (mgr != null) {
            mgr.getDeviceSoundEffect3d().removeObserver(holder.soundEffect3dObserver);
            mgr.getDeviceDynamicAudio().removeObserver(holder.dynamicAudioObserver);
            mgr.getDeviceBassBoost().removeObserver(holder.bassBoostObserver);
            mgr.getDeviceVocalBoost().removeObserver(holder.vocalBoostObserver);
            mgr.getLDAC().removeObserver(holder.ldacObserver);
            mgr.getDualDevice().removeObserver(holder.dualDeviceObserver);
            mgr.getVolumeGear().removeObserver(holder.volumeGearObserver);
            mgr.getCloseKey().removeObserver(holder.closeKeyObserver);
            mgr.getNoise().removeObserver(holder.noiseObserver);
            mgr.getDeviceMP3Mode().removeObserver(holder.mp3ModeObserver);
        }
    }
}
