package item;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.fenritec.audio.R;

/**
 * One row of the device picker (layout item_select_device): the device's name; the row shows when it
 * is selected.
 */
public final class DeviceItemBinding implements ViewBinding {
    @NonNull
    public final Object root;
    @NonNull
    public final Object nameView;

    public DeviceItemBinding(@NonNull LinearLayout root, @NonNull TextView nameView) {
        this.root = root;
        this.nameView = nameView;
    }

    @NonNull
    public static DeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.item_select_device, null, false);
        TextView name = root.findViewById(R.id.tv_device_name);
        if (name == null) {
            throw new NullPointerException("Missing required view in item_select_device");
        }
        return new DeviceItemBinding((LinearLayout) root, name);
    }

    @Override
    @NonNull
    public View getRoot() {
        return (View) root;
    }
}
