/*
 * Sends the user to the app market page from MainActivity and, when finish is true, then closes
 * the activity.
 */
package com.fenritec.audio.ui.activity;

import com.yscoco.lib.util.ActivityUtil;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MarketJumpAction implements Function0<Unit> {

    public final MainActivity activity;
    public final boolean finish;

    public MarketJumpAction(MainActivity mainActivity, boolean finish) {
        this.activity = mainActivity;
        this.finish = finish;
    }

    @Override
    public final Unit invoke() {
        // The market jump starts before finish is called, so the activity is still open when it
        // launches the market.
        ActivityUtil.jumpMarket(activity);
        if (this.finish) {
            activity.finish();
        }
        return Unit.INSTANCE;
    }
}
