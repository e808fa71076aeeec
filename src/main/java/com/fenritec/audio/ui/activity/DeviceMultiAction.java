/*
 * Holds three deferred actions, picked by index, that each need two objects. Index 0 marks a call
 * as ringing on FindDeviceActivity and checks a button. Index 1 records policy consent and starts
 * the splash flow. Any other index forgets a device from the home list. Both objects are cast to
 * the types the index implies, so a mismatch throws ClassCastException.
 */
package com.fenritec.audio.ui.activity;

import android.widget.CompoundButton;

import api.ProductApiClient;
import com.fenritec.audio.data.DeviceListItem;
import com.fenritec.audio.ui.fragment.HomeFragment;
import com.jieli.bluetooth.tool.DeviceAddrManager;
import com.yscoco.lib.util.BluetoothUtil;
import com.yscoco.lib.util.SpUtil;
import app.device.model.DeviceConnectionListener;
import app.dialog.PolicyDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.core.DeviceManager;
import model.CallState;
import app.viewmodel.DeviceListViewModel;

import java.util.HashMap;

public final class DeviceMultiAction implements Function0<Unit> {

    public final Object first;
    public final int index;
    public final Object second;

    public DeviceMultiAction(int index, Object first, Object second) {
        this.index = index;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Unit invoke() {
        switch (index) {
            case 0: {
                FindDeviceActivity activity = (FindDeviceActivity) first;
                CompoundButton compoundButton = (CompoundButton) second;
                activity.getViewModel().setCallState(CallState.RINGING);
                compoundButton.setChecked(true);
                return Unit.INSTANCE;
            }
            case 1: {
                PolicyDialog policyDialog = (PolicyDialog) first;
                SplashActivity splashActivity = (SplashActivity) second;
                // The is_agree_policy flag is saved before initSdks runs. The splash config fetch
                // is asynchronous, and its reply goes to SplashDataCallback.
                policyDialog.dismiss();
                SpUtil.getInstance().putBoolean("is_agree_policy", true);
                splashActivity.initSdks();
                ProductApiClient.getInstance().fetchSplashConfig().enqueue(new SplashDataCallback(splashActivity));
                return Unit.INSTANCE;
            }
            default: {
                HomeFragment fragment = (HomeFragment) first;
                DeviceListItem item = (DeviceListItem) second;
                DeviceListViewModel deviceListViewModel = fragment.homeViewModel.getValue();
                // A null item gives a null mac, which is then used as the key for every removal
                // below.
                String mac = item != null ? item.getMac() : null;
                DeviceConnectionListener deviceConnectionListener = deviceListViewModel.callback;
                deviceConnectionListener.getClass();
                HashMap devices = DeviceManager.devices;
                DeviceManager manager = DeviceManager.DeviceManagerHolder.INSTANCE;
                // The device leaves the shared map before the current device is reset from the
                // remaining known devices, so the removed one cannot be chosen again.
                DeviceManager.devices.remove(mac);
                DeviceManager.setCurrentDevice(DeviceManager.getKnownDevices());
                new Thread(new androidx.activity.e_2(mac, 11)).start();
                androidx.fragment.app.u0_2 listener = deviceConnectionListener.callback;
                deviceConnectionListener.callback = listener;
                if (listener != null) {
                    listener.b(DeviceManager.getKnownDevices());
                }
                // After the in-memory lists are updated, the device is disconnected, erased from
                // the Bluetooth history and removed through the manager instance.
                deviceConnectionListener.rcspController.disconnectDevice(BluetoothUtil.getBluetoothDevice(mac));
                DeviceAddrManager.getInstance().removeHistoryBluetoothDevice(mac);
                manager.removeDevice(mac);
                return Unit.INSTANCE;
            }
        }
    }
}
