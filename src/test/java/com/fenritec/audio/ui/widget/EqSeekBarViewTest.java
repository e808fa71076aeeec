package com.fenritec.audio.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EqSeekBarViewTest {
    /**
     * Built-in presets lock the bars: a locked editor reports no band change, so nothing reaches
     * the earbuds; unlocked, it reports the gains it shows, held to +-12 dB.
     */
    @Test
    public void lockedBarsReportNothingAndGainsStayWithinRange() {
        EqSeekBarView view = new EqSeekBarView(RuntimeEnvironment.getApplication());
        AtomicReference<List<Float>> reported = new AtomicReference<>();
        view.setOnListener(reported::set);
        view.setDefaultValues(new float[]{15, -20, 3, 0, 0, 0, 0, 0, 0, -4});

        view.setEnabled(false);
        view.notifyValuesChanged();
        assertNull(reported.get());

        view.setEnabled(true);
        view.notifyValuesChanged();
        assertEquals(Arrays.asList(12f, -12f, 3f, 0f, 0f, 0f, 0f, 0f, 0f, -4f), reported.get());
    }
}
