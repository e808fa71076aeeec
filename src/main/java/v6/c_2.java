package v6;

import android.util.SparseArray;

import androidx.media3.exoplayer.analytics.AnalyticsListener;

/** Collects a player's analytics events; d holds the time of the latest event of each kind. */
public class c_2 {
    public final SparseArray<AnalyticsListener.EventTime> d = new SparseArray<>();
}
