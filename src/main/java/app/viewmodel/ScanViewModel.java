/*
 * Holds scanned devices for observers, plus a DevicePopController. Clearing marks the controller
 * inactive, stops its scan task and removes it from the shared registry. It then detaches the
 * controller's RCSP callback and the controller itself from DeviceManager.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.core.DeviceManager;
import app.core.DevicePopRegistry;
import app.device.model.DevicePopController;

import com.fenritec.audio.data.DeviceListItem;
import com.jieli.bluetooth.impl.rcsp.RCSPController;

import java.util.List;

public class ScanViewModel extends ViewModel {
    public final DevicePopController scanHelper = new DevicePopController();
    public final MutableLiveData<List<DeviceListItem>> devices = new MutableLiveData<>();


    @Override
    public final void onCleared() {
        DevicePopController mgr = scanHelper;
        mgr.active = false;
        mgr.scanTask.stop();
        DevicePopRegistry.controllers.remove(mgr);
        // The RCSP callback is removed from the controller that getInstance returns at clearing
        // time.
        RCSPController.getInstance().removeBTRcspEventCallback(scanHelper.rcspCallback);
        DeviceManager.unregisterCallback(scanHelper);
    }
}
