package androidx.fragment.app;

import com.fenritec.audio.data.DeviceInfo;
import com.fenritec.audio.data.DeviceListItem;
import com.fenritec.audio.ui.activity.DeviceActivity;
import com.yscoco.lib.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import app.resource.StringIds;
import app.viewmodel.DeviceListViewModel;

/**
 * A result callback whose body is chosen by {@link #kind}; {@link #target} is its target.
 * Kind 3: a DeviceActivity's rename result (a: Boolean): toast, and on success the title re-reads the name.
 * Kind 4: a DeviceListViewModel's list of known earbuds (b: a list of DeviceInfo or DeviceListItem).
 */
public class u0_2 {
    public final Object target;
    public final int kind;

    public u0_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public void a(Object value) {
        switch (kind) {
            case 3: {
                DeviceActivity activity = (DeviceActivity) target;
                boolean ok = Boolean.TRUE.equals(value);
                activity.runOnUiThread(() -> {
                    ToastUtil.showToast(activity, activity.getString(
                            ok ? StringIds.edit_device_name_success : StringIds.edit_device_name_failed));
                    if (ok && activity.getDeviceViewModel().effectController != null) {
                        activity.getDeviceViewModel().effectController.notifyDeviceName();
                    }
                });
                break;
            }
            default:
                b(value);
                break;
        }
    }

    public void b(Object value) {
        switch (kind) {
            case 4: {
                DeviceListViewModel viewModel = (DeviceListViewModel) target;
                // Only a whole list replaces the shown one; anything else (a single device) leaves it as it is.
                if (!(value instanceof List)) return;
                List<DeviceListItem> items = new ArrayList<>();
                for (Object o : (List<?>) value) {
                    if (o instanceof DeviceListItem) {
                        items.add((DeviceListItem) o);
                    } else if (o instanceof DeviceInfo) {
                        DeviceInfo info = (DeviceInfo) o;
                        DeviceListItem item = new DeviceListItem(info);
                        item.setProductImageResId(info.getImageResId());
                        items.add(item);
                    }
                }
                viewModel.deviceList.postValue(items);
                break;
            }
            default:
                break;
        }
    }
}
