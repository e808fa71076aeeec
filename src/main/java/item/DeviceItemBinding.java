package item;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.fenritec.audio.R;

/**
 * One row of a choice list in a dialog (a key function, a device): its text and the divider below
 * it. nameView and tvType are the same text.
 */
public final class DeviceItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView nameView;

    @NonNull
    public final TextView tvType;

    @NonNull
    public final View line;

    private DeviceItemBinding(@NonNull LinearLayout root, @NonNull TextView text, @NonNull View line) {
        this.root = root;
        this.nameView = text;
        this.tvType = text;
        this.line = line;
    }

    @NonNull
    public static DeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.item_select_option, null, false);
        return new DeviceItemBinding(root, root.findViewById(R.id.tv_type), root.findViewById(R.id.view_line));
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
