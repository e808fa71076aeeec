/*
 * Bridges the device screen to the connected earbuds. Queries and settings go out as requests
 * through a comm manager. Results come back through LiveData observers and leave through the
 * public dispatcher fields. The comm manager is fetched lazily by refreshConnectState or
 * requestMp3Mode, and whichever of them first obtains one also registers all sixteen observers.
 * Until then setWorkMode, requestDevicePower, setMp3Mode and requestWorkMode send nothing.
 * Connection and name events arrive separately through commCallback, which the constructor
 * registers with the shared DeviceManager.
 */
package app.device.model;

import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import app.core.DeviceManager;
import app.core.VolumeMonitor;
import app.viewmodel.EffectValueDispatcher;
import app.viewmodel.StatusValueDispatcher;

import bean.DeviceState;

import com.galvozo.devicemanager.DefaultDeviceCommManager;
import com.galvozo.devicemanager.DeviceCommManager;
import com.galvozo.devicemanager.cmd.Request;
import com.galvozo.devicemanager.cmd.request.DeviceInfoRequest;
import com.galvozo.devicemanager.cmd.request.Mp3ModeRequest;
import com.galvozo.devicemanager.cmd.request.WorkModeRequest;
import com.fenritec.audio.data.DeviceInfo;
import com.yscoco.lib.util.ContextUtil;
import com.yscoco.lib.util.LogUtil;

import model.AudioFormat;
import model.WorkMode;

import contract.DeviceView;

import java.util.ArrayList;

public final class DeviceBtModelImpl implements DeviceBtModel {

    /**
     * Set by attachView; ModelValueObserver reads it through its model reference and skips
     * reporting while it is null.
     */
    public DeviceView view;
    // device communication processing API wrapper
    public DefaultDeviceCommManager commManager;
    public final VolumeMonitor volumeMonitor;
    /**
     * The dispatcher fields are assigned from outside this class, and each dispatch made here
     * first checks its dispatcher for null.
     */
    public StatusValueDispatcher connectStateListener;
    public StatusValueDispatcher deviceNameListener;
    public EffectValueDispatcher modeSwitchListener;
    public StatusValueDispatcher batteryListener;
    public EffectValueDispatcher workModeListener;

    /**
     * Instance field initializers, including commCallback and the observers further down, run
     * before this body, so the callback registered at the end is already built.
     */
    public DeviceBtModelImpl() {
        Context appContext = ContextUtil.getAppContext();
        volumeMonitor = new VolumeMonitor(appContext);
        volumeMonitor.receiver = new VolumeMonitor.VolumeReceiver(volumeMonitor);
        // Registering on the application context ties the volume receiver to the process rather
        // than to any one screen.
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.media.VOLUME_CHANGED_ACTION");
        appContext.registerReceiver(volumeMonitor.receiver, filter);
        volumeMonitor.isRegistered = true;
        volumeMonitor.callback = () -> {
        };
        DeviceManager.DeviceManagerHolder.INSTANCE.addConnectionCallback(commCallback);
    }

    @Override
    public void attachView(DeviceView view) {
        this.view = view;
    }

    @Override
    public void refreshConnectState() {
        // The state is reported before anything else, so listeners also hear false when
        // disconnected, and in that case nothing more happens.
        boolean connected = DeviceManager.DeviceManagerHolder.INSTANCE.isConnected();
        LogUtil.info("DeviceBtModelImpl", "getConnectStatus = " + connected);
        notifyConnectState(connected);
        if (connected) {
            // The manager is set up once and later calls reuse it, only resending the query; if
            // DeviceManager has none yet the field stays null and a later call tries again.
            if (commManager == null) {
                commManager = DeviceManager.DeviceManagerHolder.INSTANCE.getCommManager();
                registerListeners(commManager);
            }
            if (commManager != null) {
                // Asks for the TWS-connected flag; the answer arrives through
                // twsConnectedObserver, not through this call.
                commManager.sendRequest(DeviceInfoRequest.simpleInfoRequest().requireTwsConnected());
            }
        }
    }

    @Override
    public void setWorkMode(WorkMode workMode) {
        // WorkMode values are shifted down by one for the device; for example, a getValue() of 2
        // is sent as byte 1.
        final WorkModeRequest cmd = new WorkModeRequest((byte) (workMode.getValue() - 1));
        // Nothing is sent until refreshConnectState or requestMp3Mode has set commManager. The same
        // applies to requestDevicePower and requestWorkMode.
        if (commManager != null) commManager.sendRequest(cmd);
    }

    @Override
    public void requestDevicePower() {
        // The reply reaches powerObserver through getDevicePower, provided registerListeners has
        // already run.
        if (commManager != null) commManager.sendRequest(DeviceInfoRequest.simpleInfoRequest().requireDevicePower());
    }

    @Override
    public void notifyDeviceName() {
        String deviceName;
        // Reads the cached device info instead of querying the device; with no current device
        // nothing is dispatched.
        var device = DeviceManager.DeviceManagerHolder.INSTANCE.getCurrentDeviceInfo();
        if (device != null) {
            deviceName = device.getDeviceName();
            if (deviceNameListener != null) {
                deviceNameListener.dispatch(deviceName);
            }
        }
    }

    @Override
    public void requestMp3Mode() {
        // Unlike refreshConnectState, this fetches the manager without checking the connection
        // first.
        if (commManager == null) {
            commManager = DeviceManager.DeviceManagerHolder.INSTANCE.getCommManager();
            registerListeners(commManager);
        }
        if (commManager != null) {
            commManager.sendRequest(DeviceInfoRequest.simpleInfoRequest().requireMP3Mode());
        }
    }

    @Override
    public void setMp3Mode(AudioFormat mode) {
        if (commManager != null) {
            // MP3 sends true and any other format sends false. The listener hears the new mode
            // only after the device answers true; a timeout or any other answer leaves it
            // unchanged.
            commManager.sendRequest(new Mp3ModeRequest(mode == AudioFormat.MP3), new DeviceCommManager.RequestCallback() {
                @Override
                public void onComplete(Request request, Object response) {
                    if (response != null && (boolean) response) {
                        if (modeSwitchListener != null) {
                            modeSwitchListener.dispatch(mode);
                        }
                    }
                }

                @Override
                public void onTimeout(Request request) {
                }
            });
        }
    }

    @Override
    public void requestWorkMode() {
        // The answer arrives through workModeObserver.
        if (commManager != null) commManager.sendRequest(DeviceInfoRequest.simpleInfoRequest().requireWorkMode());
    }

    /**
     * Device-name dispatches from onSppConnection go through this handler so that they run on the
     * main thread; the other dispatches in commCallback are made directly.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final DeviceManager.ConnectionCallback commCallback = new DeviceManager.ConnectionCallback() {
        @Override
        public void onDeviceList(ArrayList list) {
        }

        @Override
        public void onSppConnection(DeviceState deviceState, int status) {
            // Only a connect posts the name; other states go straight to the state update below.
            if (status == BluetoothProfile.STATE_CONNECTED) {
                mainHandler.post(() -> {
                    if (deviceNameListener != null)
                        deviceNameListener.dispatch(deviceState.device.getName());
                });
            }

            // notify to update device connection status
            DeviceInfo device = DeviceManager.DeviceManagerHolder.INSTANCE.getCurrentDeviceInfo();
            // Events for any other address do not change the reported state, and with no current
            // device info nothing is reported.
            if (device != null && deviceState.device.getAddress().equals(device.getMac())) {
                notifyConnectState(status == BluetoothProfile.STATE_CONNECTED);
            }
        }

        @Override
        public void onDeviceInfoChanged(DeviceInfo deviceInfo) {
            String deviceName = deviceInfo.getDeviceName();
            // Unlike onSppConnection, this dispatches directly without posting to the main thread.
            if (deviceNameListener == null) return;
            deviceNameListener.dispatch(deviceName);
        }

        @Override
        public void onDeviceListChanged() {
        }
    };

    //region monitor the use of device's features
    public void registerListeners(DefaultDeviceCommManager commManager) {
        // Without a comm manager nothing is observed; the next call fetches it again.
        if (commManager == null) return;
        // battery value
        commManager.getDevicePower().observeForever(powerObserver);
        // anc mode value
        commManager.getDeviceAncMode().observeForever(ancModeObserver);
        // work mode value
        commManager.getDeviceWorkMode().observeForever(workModeObserver);
        //play-state value
        commManager.getDevicePlayState().observeForever(playStateObserver);
        // tws connected value
        commManager.getDeviceTwsConnected().observeForever(twsConnectedObserver);
        // anc level value
        commManager.getDeviceAncGain().observeForever(ancGainObserver);
        // sound effect value
        commManager.getDeviceSoundEffect3d().observeForever(soundEffect3dObserver);
        // dynamic audio value
        commManager.getDeviceDynamicAudio().observeForever(dynamicAudioObserver);
        // bass boost value
        commManager.getDeviceBassBoost().observeForever(bassBoostObserver);
        // vocal boost value
        commManager.getDeviceVocalBoost().observeForever(vocalBoostObserver);
        // LDAC value
        commManager.getLDAC().observeForever(ldacObserver);
        // dual device value
        commManager.getDualDevice().observeForever(dualDeviceObserver);
        // gear volume value
        commManager.getVolumeGear().observeForever(volumeGearObserver);
        // close key value
        commManager.getCloseKey().observeForever(closeKeyObserver);
        // noise value
        commManager.getNoise().observeForever(noiseObserver);
        // MP3 mode value
        commManager.getDeviceMP3Mode().observeForever(mp3ModeObserver);
    }


    /**
     * The integer picks the branch each observer class runs, so it means something only together
     * with the class; for ModelValueObserver, 0 is ANC level, 1 vocal boost, 2 noise and 3 ANC
     * mode. Each observer keeps this model as its target.
     */
    public final DeviceBtPowerObserver powerObserver = new DeviceBtPowerObserver(this, 3);
    public final ModelValueObserver ancModeObserver = new ModelValueObserver(this, 3);
    public final DeviceBtModelObserver workModeObserver = new DeviceBtModelObserver(this, 0);
    public final DeviceBtDataObserver playStateObserver = new DeviceBtDataObserver(this, 0);
    public final DeviceBtPowerObserver twsConnectedObserver = new DeviceBtPowerObserver(this, 0);
    public final ModelValueObserver ancGainObserver = new ModelValueObserver(this, 0);
    public final DeviceBtModelObserver soundEffect3dObserver = new DeviceBtModelObserver(this, 1);
    public final DeviceBtDataObserver dynamicAudioObserver = new DeviceBtDataObserver(this, 1);
    public final DeviceBtPowerObserver bassBoostObserver = new DeviceBtPowerObserver(this, 1);
    public final ModelValueObserver vocalBoostObserver = new ModelValueObserver(this, 1);
    public final DeviceBtModelObserver ldacObserver = new DeviceBtModelObserver(this, 2);
    public final DeviceBtDataObserver dualDeviceObserver = new DeviceBtDataObserver(this, 2);
    public final DeviceBtPowerObserver volumeGearObserver = new DeviceBtPowerObserver(this, 2);
    public final ModelValueObserver noiseObserver = new ModelValueObserver(this, 2);
    public final DeviceBtModelObserver closeKeyObserver = new DeviceBtModelObserver(this, 3);
    public final DeviceBtDataObserver mp3ModeObserver = new DeviceBtDataObserver(this, 3);
    //endregion

    /**
     * notify listeners to update the status of <b>device connection</b>
     *
     * @param connected active
     */
    public void notifyConnectState(boolean connected) {
        // Without a listener the state is dropped and not logged.
        if (connectStateListener == null) return;
        LogUtil.info("DeviceBtModelImpl", "notifyConnectState " + connected);
        connectStateListener.dispatch(connected);
    }
}
