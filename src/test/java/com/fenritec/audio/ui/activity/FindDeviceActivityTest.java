/*
 * Robolectric tests of the find-device screen using simulated earbuds, a settable LocationClient
 * position and a shadowed MediaPlayer. setUp connects the jl pair while the phone is at HOME, then
 * opens and closes the screen once, so the earbuds are recorded at HOME. Tests then move the phone
 * or connect other pairs, reopen the screen through open(), and check markers, distance, the
 * navigation intent, ringing and the device picker. controller holds the one open screen. tearDown
 * closes it, detaches the earbuds, clears the position, and stops location updates and playback.
 */
package com.fenritec.audio.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.fenritec.audio.R;
import com.jieli.bluetooth.impl.rcsp.RCSPController;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.Locale;

import app.core.DeviceManager;
import app.core.LocationManager;
import app.core.MediaPlayManager;
import databinding.ActivityFindDeviceBinding;
import sim.earbuds.SimEarbuds;
import sim.earbuds.SimSettings;
import com.fenritec.audio.TestEarbuds;

/**
 * Find my earbuds: connected earbuds are where the phone is; later the map shows my position, their
 * marker and the distance, navigates there with a map app, and rings them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FindDeviceActivityTest {
    /**
     * The two points share a latitude and differ by 0.0121 degrees of longitude, so the distance
     * between them runs east to west.
     */
    private static final double[] HOME = {22.5431, 114.0579};
    private static final double[] AWAY = {22.5431, 114.0700};
    private final DeviceManager manager = DeviceManager.DeviceManagerHolder.INSTANCE;
    private ActivityController<FindDeviceActivity> controller;

    @Before
    public void setUp() {
        TestEarbuds.attach();
        // Every media source reports a 1000 ms duration with no preparation delay, so preparing
        // the ringtone completes at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // the earbuds are with the phone at home while the screen is open once
        LocationClient.setPosition(HOME[0], HOME[1]);
        assertTrue(manager.connect(SimEarbuds.find(SimSettings.jlAddress()).address));
        idle();
        // This open and close, with the phone at HOME, is what gives the earbuds the HOME position
        // that the map test expects on the marker.
        open();
        close();
    }

    @After
    public void tearDown() {
        // Closes any screen a test left open before the earbuds are detached; close does nothing
        // when no screen is open.
        close();
        TestEarbuds.detach(FindDeviceActivityTest::idle);
        LocationClient.setPosition(null, null);
        LocationManager.LocationManagerHolder.instance.stopLocation();
        MediaPlayManager.MediaPlayManagerHolder.instance.stopPlayback();
    }

    private static void idle() {
        // Runs main-looper tasks due within 3 seconds of simulated time, including delayed ones.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    private ActivityFindDeviceBinding open() {
        // setup drives the activity to resumed; idle then lets posted work such as location
        // callbacks finish before the binding is read.
        controller = Robolectric.buildActivity(FindDeviceActivity.class).setup();
        idle();
        return controller.get().getBinding();
    }

    private void close() {
        if (controller == null) return;
        // The controller's lifecycle calls do not finish the activity, so finish is called first;
        // clearing controller makes a second close harmless.
        controller.get().finish();
        controller.pause().stop().destroy();
        controller = null;
        idle();
    }

    /** A user's tap: pressed while it clicks. */
    private static void tap(android.view.View view) {
        // Listeners that read isPressed see true during the click, as they would on a real touch.
        view.setPressed(true);
        view.performClick();
        view.setPressed(false);
        idle();
    }

    @Test
    public void mapShowsMarkerAndDistanceAndNavigates() {
        SimEarbuds jl = SimEarbuds.find(SimSettings.jlAddress());
        // The jl pair is disconnected at the RCSP layer, so it keeps its last known position,
        // HOME, while the phone moves to AWAY.
        RCSPController.getInstance().disconnectDevice(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(jl.address));
        LocationClient.setPosition(AWAY[0], AWAY[1]);
        ActivityFindDeviceBinding binding = open();
        FindDeviceActivity activity = controller.get();

        assertEquals(1, binding.bmap.getMap().getMarkers().size());
        Marker marker = binding.bmap.getMap().getMarkers().get(0);
        assertEquals(HOME[0], marker.getPosition().latitude, 1e-9);
        assertEquals(jl.address, marker.getExtraInfo().getString("mac"));
        // The map centres on the earbuds at HOME, while the phone's own location data sits at
        // AWAY.
        assertEquals(HOME[1], binding.bmap.getMap().getMapStatus().target.longitude, 1e-9);
        assertEquals(AWAY[1], binding.bmap.getMap().getLocationData().longitude, 1e-9);
        assertEquals(activity.getString(R.string.not_connected), binding.tvConnectState.getText().toString());
        // The expected text rounds the metres, converts to km and shows one decimal in US format:
        // for example, 1244.4 m becomes 1244, then 1.244, shown as "1.2" followed by the km
        // string.
        double metres = DistanceUtil.getDistance(new LatLng(HOME[0], HOME[1]), new LatLng(AWAY[0], AWAY[1]));
        assertEquals(String.format(Locale.US, "%.1f", Math.round(metres) / 1000.0) + activity.getString(R.string.distance_km),
                binding.tvDistance.getText().toString());

        binding.sclToLocation.performClick();
        idle();
        DialogFragment dialog = activity.getChooseMapDialog();
        dialog.getDialog().findViewById(R.id.tv_baidu_map).performClick();
        idle();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.baidu.BaiduMap", intent.getPackage());
        // Java renders the doubles as "22.5431,114.0579", and the intent's data must contain
        // exactly that.
        assertTrue(intent.getDataString().contains(HOME[0] + "," + HOME[1]));
    }

    /** Ringing asks first; confirmed, the earbuds ring and the phone plays at full volume; off stops both. */
    @Test
    public void ringingReachesTheEarbudsAfterConfirming() {
        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        // The music volume starts at 3, so the test can see it raised to the maximum while ringing
        // and restored to 3 afterwards.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0);
        ActivityFindDeviceBinding binding = open();
        FindDeviceActivity activity = controller.get();
        assertEquals(activity.getString(R.string.connected), binding.tvConnectState.getText().toString());

        // The first tap only asks for confirmation; the earbuds' find state stays 0 until Confirm
        // is pressed.
        tap(binding.swPlayEnable);
        SimEarbuds earbuds = SimEarbuds.find(SimSettings.jlAddress());
        assertEquals(0, earbuds.getFindState());
        assertNotNull(activity.getCommonDialog().getDialog());
        activity.getCommonDialog().getDialog().findViewById(R.id.btn_enter).performClick();
        idle();
        assertTrue(binding.swPlayEnable.isChecked());
        assertEquals(1, earbuds.getFindState());
        assertTrue(MediaPlayManager.MediaPlayManagerHolder.instance.mediaPlayer.isPlaying());
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        // Turning ringing off needs no dialog: the earbuds, the player and the volume return to
        // their earlier state right after the tap.
        tap(binding.swPlayEnable);
        assertEquals(0, earbuds.getFindState());
        assertTrue(!MediaPlayManager.MediaPlayManagerHolder.instance.mediaPlayer.isPlaying());
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    /**
     * The first open with both pairs connected shows both markers and the picked pair, connected;
     * the picker's Confirm picks the other pair.
     */
    @Test
    public void firstOpenShowsConnectedEarbudsAndThePickerSelects() {
        // Starts from no known earbuds, then connects both pairs afresh.
        TestEarbuds.removeAll(FindDeviceActivityTest::idle);
        assertTrue(manager.connect(SimSettings.jlAddress()));
        assertTrue(manager.connect(SimSettings.btAddress()));
        idle();
        // Which pair becomes current after both connect is read from currentMac, so the other pair
        // is derived from it rather than fixed.
        String other = SimSettings.jlAddress().equals(manager.currentMac) ? SimSettings.btAddress() : SimSettings.jlAddress();
        ActivityFindDeviceBinding binding = open();
        FindDeviceActivity activity = controller.get();
        assertEquals(2, binding.bmap.getMap().getMarkers().size());
        assertEquals(manager.getCurrentDeviceInfo().getDeviceName(), binding.tvDeviceName.getText().toString());
        assertEquals(activity.getString(R.string.connected), binding.tvConnectState.getText().toString());

        binding.sclLocation.performClick();
        idle();
        LinearLayout rows = (LinearLayout) activity.getDeviceSelectDialog().getBinding().mapHolder;
        // Clicks whichever row is not selected (row 1 if row 0 is selected, otherwise row 0), then
        // confirms, expecting the other pair's name to be shown.
        rows.getChildAt(rows.getChildAt(0).isSelected() ? 1 : 0).performClick();
        activity.getDeviceSelectDialog().getDialog().findViewById(R.id.btn_enter).performClick();
        idle();
        assertEquals(manager.getDeviceInfo(other).getDeviceName(), binding.tvDeviceName.getText().toString());
    }
}
