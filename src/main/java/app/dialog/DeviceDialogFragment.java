/*
 * Shows a pop-up card at the bottom of the screen for one DeviceListItem. The card holds the
 * device name and product image, a battery level when the device is connected, and a button that
 * either enters or connects the device. onCreate makes the Handler that onCreateDialog uses to
 * schedule an automatic dismissal after autoDismissDelayMs, and dismissSafely cancels that timer
 * and closes the dialog. device, cancelableOnTouchOutside and autoDismissDelayMs are read in
 * onCreateDialog, so they must be set before the dialog is created. openDevice stores the device's
 * MAC in DeviceManager, starts DeviceActivity and closes the pop-up.
 */
package app.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.core.DeviceManager;
import app.resource.IdResources;
import app.resource.LayoutResources;
import app.resource.StringIds;
import app.view.ViewUtils;

import com.fenritec.audio.data.BatteryInfo;
import com.fenritec.audio.data.DeviceListItem;
import com.fenritec.audio.ui.activity.DeviceActivity;
import com.fenritec.audio.ui.activity.FragmentClickListener;
import com.fenritec.audio.ui.activity.ViewModelCallbackHolder;
import com.hjq.shape.view.ShapeButton;
import com.yscoco.lib.util.LogUtil;

import ui.binding.DeviceDialogBinding;

/**
 * 设备弹窗
 */
public class DeviceDialogFragment extends androidx.fragment.app.DialogFragment {

    /**
     * When this is null, the card keeps the layout's default title and image, and the enter button
     * gets no click listener.
     */
    public DeviceListItem device;

    /**
     * Passed to setCanceledOnTouchOutside; tapping outside does not close the card unless this is
     * set to true.
     */
    public boolean cancelableOnTouchOutside = false;

    /**
     * Delay before the automatic dismissal: 10000 ms is 10 seconds. A value of 0 turns the timer
     * off.
     */
    public long autoDismissDelayMs = 10000L;
    
    /**
     * Created in onCreate, which the fragment lifecycle runs before onCreateDialog, so the
     * scheduling there finds it set.
     */
    public Handler handler;
    
    /**
     * A single shared instance, so removeCallbacks can cancel the exact runnable that postDelayed
     * queued.
     */
    public final DismissRunnable dismissRunnable = new DismissRunnable();

    public ViewModelCallbackHolder connectHandler;

    /**
     * Assigned only once all six required views have been found.
     */
    public DeviceDialogBinding binding;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());

        View dialogView = requireActivity().getLayoutInflater().inflate(LayoutResources.dialog_device_pop, null, false);
        // The views are looked up in the order enter, card, product, close, battery, title. id is
        // reassigned before each lookup, so the throw at the end names the first missing view.
        int id = IdResources.btn_enter;

        ShapeButton enter = (ShapeButton) ViewUtils.findViewByIdRecursive(id, dialogView);
        if (enter != null) {
            id = IdResources.card_view;

            CardView cardView = (CardView) ViewUtils.findViewByIdRecursive(id, dialogView);
            if (cardView != null) {
                id = IdResources.iv_product;

                ImageView product = (ImageView) ViewUtils.findViewByIdRecursive(id, dialogView);
                if (product != null) {
                    id = IdResources.iv_x;
                    ImageView close = (ImageView) ViewUtils.findViewByIdRecursive(id, dialogView);
                    if (close != null) {
                        id = IdResources.tv_battery;

                        TextView battery = (TextView) ViewUtils.findViewByIdRecursive(id, dialogView);
                        if (battery != null) {
                            id = IdResources.tv_title;

                            TextView title = (TextView) ViewUtils.findViewByIdRecursive(id, dialogView);
                            if (title != null) {
                                ConstraintLayout layout = (ConstraintLayout) dialogView;
                                DeviceDialogBinding deviceDialogBinding = new DeviceDialogBinding(layout, enter, product, close, battery, title);
                                binding = deviceDialogBinding;
                                builder.setView(layout);
                                close.setOnClickListener(new FragmentClickListener(this, 10));
                                if (device != null) {
                                    title.setText(device.getDeviceName());
                                    product.setImageResource(device.getProductImageResId());
                                    // The battery text and the enter label appear only when the
                                    // device is connected and battery info exists. Otherwise the
                                    // button offers to connect, and the battery text is removed
                                    // from the layout with GONE.
                                    if (device.isConnected() && device.getBatteryInfo() != null) {
                                        BatteryInfo batteryInfo = device.getBatteryInfo();
                                        // show the first non-zero level: left, right, then case
                                        int percent = batteryInfo.getLeftBattery() > 0 ? batteryInfo.getLeftBattery()
                                                : batteryInfo.getRightBattery() > 0 ? batteryInfo.getRightBattery() 
                                                : batteryInfo.getCaseBattery() > 0 ? batteryInfo.getCaseBattery() : 0;
                                        // For example, left 0, right 80 and case 55 give "80%". If
                                        // every level is zero or negative, the text is "0%".
                                        battery.setText(percent + "%");
                                        enter.setText(StringIds.enter);
                                        battery.setVisibility(View.VISIBLE);
                                    } else {
                                        enter.setText(StringIds.connect_device);
                                        battery.setVisibility(View.GONE);
                                    }
                                    enter.setOnClickListener(new ActionClickListener(0, this, deviceDialogBinding));
                                }
                                Dialog dialog = builder.create();
                                dialog.setCanceledOnTouchOutside(cancelableOnTouchOutside);
                                Window window = dialog.getWindow();
                                if (window != null) {
                                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                    // Clearing FLAG_DIM_BEHIND and setting the dim amount to zero
                                    // leave the screen behind the card undimmed.
                                    window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                                    window.setDimAmount(0.0F);
                                    WindowManager.LayoutParams params = window.getAttributes();
                                    params.gravity = Gravity.BOTTOM;
                                    window.setAttributes(params);
                                }
                                // schedule the automatic dismissal
                                if (autoDismissDelayMs != 0L) {
                                    // Removing any pending run first keeps a recreated dialog from
                                    // leaving an earlier dismissal queued alongside the new one.
                                    handler.removeCallbacks(dismissRunnable);
                                    this.handler.postDelayed(dismissRunnable, autoDismissDelayMs);
                                }
                                return dialog;
                            }
                        }
                    }
                }
            }
        }

        String resourceName = dialogView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Callable from the timer, from openDevice or directly. It cancels the pending timer first so
     * that it cannot fire later, does nothing if the fragment is not added, and uses
     * dismissAllowingStateLoss so that it can dismiss after state is saved. An
     * IllegalStateException is logged and swallowed.
     */
    public final void dismissSafely() {
        handler.removeCallbacks(dismissRunnable);
        if (isAdded()) {
            try {
                dismissAllowingStateLoss();
            } catch (IllegalStateException e) {
                LogUtil.info("DeviceDialogFragment", "dismissSafely: " + e.getMessage());
            }
        }
    }

    @Override 
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Handler() with no arguments binds to the calling thread's looper. onCreate runs on the
        // main thread, so the delayed dismissal runs there as well.
        this.handler = new Handler();
    }

    /**
     * The "enter" tap on a connected device with battery: opens its device screen and closes the pop-up.
     */
    public final void openDevice() {
        if (device != null) {
            // The MAC is placed in the shared DeviceManager instance before DeviceActivity starts.
            // With no device, only the dismissal runs.
            DeviceManager.DeviceManagerHolder.INSTANCE.currentMac = device.getMac();
            startActivity(new Intent(requireActivity(), DeviceActivity.class));
        }
        dismissSafely();
    }
    
    /**
     * Posted by onCreateDialog with the configured delay; when it fires, it closes the card
     * through dismissSafely like any other dismissal.
     */
    public final class DismissRunnable implements Runnable {

        @Override
        public final void run() {
            dismissSafely();
        }
    }
}
