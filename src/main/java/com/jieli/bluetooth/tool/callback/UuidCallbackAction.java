package com.jieli.bluetooth.tool.callback;

import android.bluetooth.BluetoothDevice;

import androidx.media3.common.e0_2;

import com.google.common.collect.b0_2;
import com.jieli.bluetooth.interfaces.bluetooth.IBluetoothCallback;

import java.io.Serializable;
import java.util.UUID;

/**
 * 蓝牙接口回调事件包装
 * Bluetooth interface callback event
 */

public final class UuidCallbackAction implements CbBasicHelper.ICallbackHandler, v1.TrackChooser.CandidateInfo.Factory {
    /**
     * The fields are shared by two unrelated uses. Each constructor fills them with different
     * types, and each method casts them back.
     */
    public final Object owner;
    public final Object key;
    public final Serializable extra;
    public final boolean enabled;

    /**
     * Only createCandidates may be used on an instance built here. onCallback would fail its
     * BluetoothDevice cast.
     */
    public UuidCallbackAction(v1.TrackChooser trackSelector, v1.TrackChooser.Parameters parameters, boolean allowAdaptiveSelections,
                       int[] rendererFormatSupports) {
        this.owner = trackSelector;
        this.key = parameters;
        this.enabled = allowAdaptiveSelections;
        this.extra = rendererFormatSupports;
    }

    /**
     * Only onCallback may be used on an instance built here. The uuid is held in extra, which
     * works because UUID is Serializable.
     */
    public UuidCallbackAction(BluetoothDevice device, UUID service, UUID uuid, boolean isEnabled) {
        this.owner = device;
        this.key = service;
        this.extra = uuid;
        this.enabled = isEnabled;
    }

    @Override
    public b0_2 createCandidates(int rendererIndex, e0_2 group, int[] tracks) {
        v1.TrackChooser selector = (v1.TrackChooser) this.owner;
        v1.TrackChooser.Parameters parameters = (v1.TrackChooser.Parameters) this.key;
        int[] formatSupports = (int[]) this.extra;
        v1.ChooserContext context = new v1.ChooserContext(selector);
        // rendererIndex must be a valid index into the int array given to the constructor.
        int rendererSupport = formatSupports[rendererIndex];
        b0_2.a_2 builder = b0_2.builder();
        // One candidate is built per index below group.a, and tracks must have at least that many
        // entries. When group.a is 0, the loop adds nothing.
        for (int i = 0; i < group.a; i++) {
            v1.TrackChooser.TrackCandidate candidate = new v1.TrackChooser.TrackCandidate(rendererIndex, group, i, parameters, tracks[i], this.enabled, context, rendererSupport);
            builder.c(candidate);
        }
        return builder.f();
    }

    @Override
    public void onCallback(Object cb) {
        BluetoothCallbackManager.notifyBleNotificationStatus((BluetoothDevice) owner, (UUID) key, (UUID) extra, enabled, (IBluetoothCallback) cb);
    }
}
