/*
 * Turns each accepted Integer into a BannerData carrying only that value in its fourth argument,
 * and appends it to the list given at construction; any non-Integer value throws
 * ClassCastException.
 */
package app.provider;

import com.fenritec.audio.data.BannerData;

import java.util.ArrayList;
import java.util.function.Consumer;

public final class BannerDataCollector implements Consumer {
    public final ArrayList items;

    public BannerDataCollector(ArrayList items) {
        this.items = items;
    }

    @Override
    public final void accept(Object value) {
        Integer res = (Integer)value;
        BannerData banner = new BannerData(null, null, null, res);
        this.items.add(banner);
    }
}
