/*
 * Serves two unrelated roles. As a callback action, it reports a BLE notification status for a
 * device, service UUID and UUID. As a candidate factory, it builds one track candidate per track
 * of a group. Both roles share the four fields, and each constructor fills them with the objects
 * its own role needs. Each method must therefore run only on an instance made by the matching
 * constructor, or its casts throw ClassCastException.
 */
package com.jieli.bluetooth.tool.callback;

import android.bluetooth.BluetoothDevice;

import androidx.media3.common.TrackGroup;

import com.google.common.collect.ImmutableList;
import com.jieli.bluetooth.interfaces.bluetooth.IBluetoothCallback;

import java.io.Serializable;
import java.util.UUID;

/**
 * 蓝牙接口回调事件包装
 * Bluetooth interface callback event
 */

public final class UuidCallbackAction implements CbBasicHelper.ICallbackHandler, selection.TrackChooser.CandidateInfo.Factory {
    /**
     * owner, key and extra are typed loosely so that both constructors can fill them. Both int[]
     * and UUID fit the Serializable field.
     */
    public final Object owner;
    public final Object key;
    public final Serializable extra;
    public final boolean enabled;

    public UuidCallbackAction(selection.TrackChooser trackSelector, selection.TrackChooser.Parameters parameters, boolean allowAdaptiveSelections,
                       int[] rendererFormatSupports) {
        this.owner = trackSelector;
        this.key = parameters;
        this.enabled = allowAdaptiveSelections;
        this.extra = rendererFormatSupports;
    }

    public UuidCallbackAction(BluetoothDevice device, UUID service, UUID uuid, boolean isEnabled) {
        this.owner = device;
        this.key = service;
        this.extra = uuid;
        this.enabled = isEnabled;
    }

    @Override
    public ImmutableList createCandidates(int rendererIndex, TrackGroup group, int[] tracks) {
        selection.TrackChooser selector = (selection.TrackChooser) this.owner;
        selection.TrackChooser.Parameters parameters = (selection.TrackChooser.Parameters) this.key;
        int[] formatSupports = (int[]) this.extra;
        // One context is built per call and shared by every candidate from that call.
        selection.ChooserContext context = new selection.ChooserContext(selector);
        // rendererIndex must be a valid index into the stored format support array, and the entry
        // it selects is given to every candidate.
        int rendererSupport = formatSupports[rendererIndex];
        ImmutableList.Builder builder = ImmutableList.builder();
        // One candidate is built per index below group.length, and tracks must have at least that many
        // entries. When group.length is 0, the loop adds nothing.
        for (int i = 0; i < group.length; i++) {
            selection.TrackChooser.TrackCandidate candidate = new selection.TrackChooser.TrackCandidate(rendererIndex, group, i, parameters, tracks[i], this.enabled, context, rendererSupport);
            builder.add(candidate);
        }
        return builder.build();
    }

    @Override
    public void onCallback(Object cb) {
        // The casts assume the Bluetooth constructor. The status reaches cb through
        // notifyBleNotificationStatus.
        BluetoothCallbackManager.notifyBleNotificationStatus((BluetoothDevice) owner, (UUID) key, (UUID) extra, enabled, (IBluetoothCallback) cb);
    }
}
