/*
 * Holds the device list for observers, plus a connection listener created with the view model. On
 * clearing, the listener is removed from its RCSP controller and from DeviceManager so that
 * neither calls it again.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.core.DeviceManager;
import app.device.model.DeviceConnectionListener;

import com.fenritec.audio.data.DeviceListItem;

import java.util.List;

public class DeviceListViewModel extends ViewModel {
    public final DeviceConnectionListener callback = new DeviceConnectionListener();
    public final MutableLiveData<List<DeviceListItem>> deviceList = new MutableLiveData<>();

    @Override
    public final void onCleared() {
        DeviceConnectionListener listener = callback;

        // 1. 移除 RCSP 事件回调
        listener.rcspController.removeBTRcspEventCallback(listener);

        // 2. 从 DeviceManager 注销
        DeviceManager.unregisterCallback(listener);
    }
}
