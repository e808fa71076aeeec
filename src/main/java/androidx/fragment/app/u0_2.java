package androidx.fragment.app;

import androidx.lifecycle.MutableLiveData;

import com.fenritec.audio.data.DeviceInfo;
import com.fenritec.audio.data.DeviceListItem;

import java.util.ArrayList;
import java.util.List;

import app.viewmodel.DeviceListViewModel;

/**
 * A result callback whose body is chosen by {@link #a}; {@link #b} is its target.
 * Kind 0: each value, given to a(Object) or b(Object), is posted to the MutableLiveData in b (for
 * example a device list or a rename result).
 * Kind 4: a DeviceListViewModel's list of known earbuds (b: a list of DeviceInfo or DeviceListItem).
 */
public class u0_2 {
    public final Object b;
    public final int a;

    public u0_2(Object b, int a) {
        this.b = b;
        this.a = a;
    }

    public void a(Object value) {
        b(value);
    }

    @SuppressWarnings("unchecked")
    public void b(Object value) {
        switch (a) {
            case 0:
                ((MutableLiveData<Object>) b).postValue(value);
                break;
            case 4: {
                DeviceListViewModel viewModel = (DeviceListViewModel) b;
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
