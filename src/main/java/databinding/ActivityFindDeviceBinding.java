/*
 * Holds the views of the find-device screen as final fields, so the activity reaches each one
 * directly without looking it up by id. The constructor takes them all in. getRoot hands the
 * ConstraintLayout root to whatever shows the binding.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.baidu.mapapi.map.TextureMapView;
import com.hjq.shape.layout.ShapeConstraintLayout;

import common.IncludeTitleBinding;

/**
 * The find-my-earbuds screen (layout activity_find_device): the map, the recenter button, the picked
 * device's name, connection, last place and time and distance, the device picker, the ring switch
 * and navigation. FindDeviceActivity builds it.
 */
public final class ActivityFindDeviceBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextureMapView bmap;
    /**
     * includeTitle is a nested binding for the shared title bar, not a view itself, so the title's
     * own views are reached through it.
     */
    @NonNull
    public final IncludeTitleBinding includeTitle;
    @NonNull
    public final ImageView ivPositioning;
    @NonNull
    public final ShapeConstraintLayout sclLocation;
    @NonNull
    public final ShapeConstraintLayout sclToLocation;
    @NonNull
    public final Switch swPlayEnable;
    @NonNull
    public final TextView tvConnectState;
    @NonNull
    public final TextView tvDeviceName;
    @NonNull
    public final TextView tvDistance;
    @NonNull
    public final TextView tvLocation;
    @NonNull
    public final TextView tvLocationDate;

    public ActivityFindDeviceBinding(@NonNull ConstraintLayout root, @NonNull TextureMapView bmap,
                                     @NonNull IncludeTitleBinding includeTitle, @NonNull ImageView ivPositioning,
                                     @NonNull ShapeConstraintLayout sclLocation,
                                     @NonNull ShapeConstraintLayout sclToLocation, @NonNull Switch swPlayEnable,
                                     @NonNull TextView tvConnectState, @NonNull TextView tvDeviceName,
                                     @NonNull TextView tvDistance, @NonNull TextView tvLocation,
                                     @NonNull TextView tvLocationDate) {
        this.root = root;
        this.bmap = bmap;
        this.includeTitle = includeTitle;
        this.ivPositioning = ivPositioning;
        this.sclLocation = sclLocation;
        this.sclToLocation = sclToLocation;
        this.swPlayEnable = swPlayEnable;
        this.tvConnectState = tvConnectState;
        this.tvDeviceName = tvDeviceName;
        this.tvDistance = tvDistance;
        this.tvLocation = tvLocation;
        this.tvLocationDate = tvLocationDate;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the top view of the layout, which is the one to set as the activity's content.
        return root;
    }
}
