/*
 * Builds ProductManualActivity on a plain Application and checks that the included title bar shows
 * the product-manual string and that its back arrow finishes the activity.
 */
package com.fenritec.audio.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.fenritec.audio.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProductManualActivityTest {

    /** The manual screen opens with its title, and its back arrow closes it. */
    @Test
    public void opensWithItsTitleAndBackCloses() {
        ProductManualActivity activity = Robolectric.buildActivity(ProductManualActivity.class).setup().get();
        assertEquals(activity.getString(R.string.product_manual),
                activity.getBinding().includedBinding.tvTitle.getText().toString());
        activity.getBinding().includedBinding.ivBack.performClick();
        // finish() sets isFinishing even though Robolectric does not destroy the activity here.
        assertTrue(activity.isFinishing());
    }
}
