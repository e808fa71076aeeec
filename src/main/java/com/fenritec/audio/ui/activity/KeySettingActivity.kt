/*
 * Lets the user assign a function to each earbud gesture (single, double and triple click, and
 * long press) for one ear at a time. Tapping the single- or double-click row opens
 * KeyFunctionDialog. A selection calls saveKeySetting, which stores the item name in SpUtil and
 * writes its label into that gesture's result row. The storage key is built from btnRightEar's
 * selected state, the gesture and the current device address. showKeySettings reads the same keys
 * to fill all four rows, so saving and reading must happen with the same ear selected.
 */
package com.fenritec.audio.ui.activity

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import base.BaseActivity
import com.fenritec.audio.data.TitleBean
import com.hjq.shape.layout.ShapeConstraintLayout
import com.hjq.shape.view.ShapeButton
import app.dialog.KeyFunctionDialog
import ui.binding.ShapeLayoutBinding
import model.KeyFunction
import model.SettingItem
import app.resource.IdResources
import app.resource.LayoutResources
import app.resource.StringIds
import common.IncludeTitleBinding as TitleBinding
import app.view.ViewUtils
import app.viewmodel.ConnectionViewModel
import app.core.DeviceManager
import com.yscoco.lib.util.BluetoothUtil
import com.yscoco.lib.util.SpUtil

class KeySettingActivity : BaseActivity<ShapeLayoutBinding>() {
    private val connectionViewModel by viewModels<ConnectionViewModel>()

    /**
     * One dialog instance is reused for every gesture row.
     */
    private val keyFunctionDialog = KeyFunctionDialog()

    override fun initView() {

    }

    override fun initListeners() {
        // The left-ear button and the triple-click row share KeySettingModeClickListener, with 0
        // and 1. The right-ear button and the long-press row share
        // KeySettingLongPressClickListener the same way.
        binding.btnLeftEar.setOnClickListener(KeySettingModeClickListener(this, 0))

        binding.btnRightEar.setOnClickListener(KeySettingLongPressClickListener(this, 0))

        // Single and double click open the dialog for their gesture with SettingItem.NONE
        // preselected.
        binding.sclSingleClick.setOnClickListener { showFunctionDialog(KeyFunction.SINGLE_CLICK, SettingItem.NONE) }
        binding.sclDoubleClick.setOnClickListener { showFunctionDialog(KeyFunction.DOUBLE_CLICK, SettingItem.NONE) }
        binding.sclTripleClick.setOnClickListener(KeySettingModeClickListener(this, 1))
        binding.sclLongPress.setOnClickListener(KeySettingLongPressClickListener(this, 1))
    }

    override fun initData() {
        // Runs btnLeftEar's click listener as if the user had tapped it.
        binding.btnLeftEar.performClick()
    }

    fun showFunctionDialog(keyFunction: KeyFunction, uiFunction: SettingItem) {
        // A tap while the dialog is already added is ignored.
        if (keyFunctionDialog.isAdded) return
        getString(keyFunction.nameId)
        // The gesture, the preselected item and the listener are set again before each show, so
        // the dialog reflects the row that was tapped.
        keyFunctionDialog.also {
            it.keyFunction = keyFunction
            it.selectedFunction = uiFunction
            it.listener = object : KeyFunctionDialog.Listener {
                override fun onFunctionSelected(uiAction: KeyFunction?, keyFunctionConfigSetting: SettingItem?) {
                    // Saves only when both values are non-null; otherwise the row and the stored
                    // value stay as they were.
                    if (uiAction != null && keyFunctionConfigSetting != null) {
                        saveKeySetting(uiAction, keyFunctionConfigSetting)
                    }
                }
            }
        }.show(supportFragmentManager, TAG)
    }

    /**
     * Keeps the function chosen for a gesture of the selected ear (per earbuds, when a device is
     * current) and shows it in that gesture's row.
     */
    fun saveKeySetting(keyFunction: KeyFunction, settingItem: SettingItem) {
        val mac = DeviceManager.DeviceManagerHolder.INSTANCE.currentMac
        // Stores only for a valid Bluetooth address. Without one, the row text still changes, but
        // nothing is kept for showKeySettings to read back.
        if (BluetoothUtil.isBluetoothAddress(mac)) {
            SpUtil.getInstance().putString(keySettingKey(mac, keyFunction), settingItem.name)
        }
        // The row is updated whether or not anything was stored.
        resultView(keyFunction).text = getString(settingItem.nameId)
    }

    /**
     * Shows in each row the function kept for that gesture of the selected ear; a gesture with
     * none kept shows no text.
     */
    fun showKeySettings() {
        val mac = DeviceManager.DeviceManagerHolder.INSTANCE.currentMac
        // Goes through every KeyFunction constant, so all four rows are rewritten on each call.
        for (keyFunction in KeyFunction.values()) {
            val kept = if (BluetoothUtil.isBluetoothAddress(mac)) {
                // The null default marks a gesture with nothing stored.
                SpUtil.getInstance().getString(keySettingKey(mac, keyFunction), null)
            } else {
                null
            }
            // A stored name that matches no SettingItem constant makes valueOf throw
            // IllegalArgumentException.
            resultView(keyFunction).text = if (kept == null) "" else getString(SettingItem.valueOf(kept).nameId)
        }
    }

    // One key per earbuds, ear (right when btnRightEar is selected) and gesture.
    private fun keySettingKey(mac: String, keyFunction: KeyFunction): String {
        // The ear is read from btnRightEar's selected state at call time; with it not selected,
        // the key uses "left".
        val ear = if (binding.btnRightEar.isSelected) "right" else "left"
        // The mac hash is appended with no separator. For example, the left ear, SINGLE_CLICK and
        // a hash of 12345 give "key_setting_left_SINGLE_CLICK12345"; a negative hash adds a "-".
        return "key_setting_" + ear + "_" + keyFunction.name + mac.hashCode()
    }

    private fun resultView(keyFunction: KeyFunction): TextView {
        // This when has no else, so it must cover every KeyFunction constant. A new constant needs
        // a branch here or the code will not compile.
        val id = when (keyFunction) {
            KeyFunction.SINGLE_CLICK -> IdResources.tv_single_click_result
            KeyFunction.DOUBLE_CLICK -> IdResources.tv_double_click_result
            KeyFunction.TRIPLE_CLICK -> IdResources.tv_triple_click_result
            KeyFunction.LONG_PRESS -> IdResources.tv_long_press_result
        }
        // The result rows are not held in the binding, so they are found by ID under the root each
        // time.
        return binding.root.findViewById<View>(id) as TextView
    }

    override fun createTitleBean(): TitleBean {
        return TitleBean(binding.includedBinding.ivBack, binding.includedBinding.tvTitle, getString(StringIds.button_setting))
    }

    // Binds the inflated layout, failing on the first required view that is missing.
    override fun createBinding(): ShapeLayoutBinding {
        val view = layoutInflater.inflate(LayoutResources.activity_key_setting, null, false)
        // id always holds the view being looked up, so the exception after run can name the
        // missing one.
        var id = IdResources._iv_arrow_right_double_click
        // Most lookups only confirm that the view exists; a missing view leaves run early and
        // skips building the binding.
        run {
            (ViewUtils.findViewByIdRecursive(id, view) as ImageView?) ?: return@run
            id = IdResources._iv_arrow_right_long_press
            (ViewUtils.findViewByIdRecursive(id, view) as ImageView?) ?: return@run
            id = IdResources._iv_arrow_right_single_click
            (ViewUtils.findViewByIdRecursive(id, view) as ImageView?) ?: return@run
            id = IdResources._iv_arrow_right_triple_click
            (ViewUtils.findViewByIdRecursive(id, view) as ImageView?) ?: return@run
            id = IdResources._iv_double_click
            (ViewUtils.findViewByIdRecursive(id, view) as ImageView?) ?: return@run
            id = IdResources._iv_long_press
            (ViewUtils.findViewByIdRecursive(id, view) as ImageView?) ?: return@run
            id = IdResources._iv_single_click
            (ViewUtils.findViewByIdRecursive(id, view) as ImageView?) ?: return@run
            id = IdResources._iv_triple_click
            (ViewUtils.findViewByIdRecursive(id, view) as ImageView?) ?: return@run
            id = IdResources._tv_double_click
            (ViewUtils.findViewByIdRecursive(id, view) as TextView?) ?: return@run
            id = IdResources._tv_long_press
            (ViewUtils.findViewByIdRecursive(id, view) as TextView?) ?: return@run
            id = IdResources._tv_single_click
            (ViewUtils.findViewByIdRecursive(id, view) as TextView?) ?: return@run
            id = IdResources._tv_triple_click
            (ViewUtils.findViewByIdRecursive(id, view) as TextView?) ?: return@run
            id = IdResources.btn_left_ear
            val btnLeftEar = (ViewUtils.findViewByIdRecursive(id, view) as ShapeButton?) ?: return@run
            id = IdResources.btn_right_ear
            val btnRightEar = (ViewUtils.findViewByIdRecursive(id, view) as ShapeButton?) ?: return@run
            id = IdResources.include_title
            val includeTitle = (ViewUtils.findViewByIdRecursive(id, view) as View?) ?: return@run
            val titleBinding = TitleBinding.bind(includeTitle)
            id = IdResources.iv_product
            (ViewUtils.findViewByIdRecursive(id, view) as ImageView?) ?: return@run
            id = IdResources.scl_double_click
            val sclDoubleClick = (ViewUtils.findViewByIdRecursive(id, view) as ShapeConstraintLayout?) ?: return@run
            id = IdResources.scl_long_press
            val sclLongPress = (ViewUtils.findViewByIdRecursive(id, view) as ShapeConstraintLayout?) ?: return@run
            id = IdResources.scl_single_click
            val sclSingleClick = (ViewUtils.findViewByIdRecursive(id, view) as ShapeConstraintLayout?) ?: return@run
            id = IdResources.scl_triple_click
            val sclTripleClick = (ViewUtils.findViewByIdRecursive(id, view) as ShapeConstraintLayout?) ?: return@run
            // The four result rows are required here but are not passed to the binding; resultView
            // looks them up later.
            id = IdResources.tv_double_click_result
            (ViewUtils.findViewByIdRecursive(id, view) as TextView?) ?: return@run
            id = IdResources.tv_long_press_result
            (ViewUtils.findViewByIdRecursive(id, view) as TextView?) ?: return@run
            id = IdResources.tv_single_click_result
            (ViewUtils.findViewByIdRecursive(id, view) as TextView?) ?: return@run
            id = IdResources.tv_triple_click_result
            (ViewUtils.findViewByIdRecursive(id, view) as TextView?) ?: return@run
            // The root must be a ConstraintLayout; any other root type throws ClassCastException.
            return ShapeLayoutBinding(
                view as ConstraintLayout,
                btnLeftEar, btnRightEar, titleBinding, sclDoubleClick, sclLongPress,
                sclSingleClick, sclTripleClick
            )
        }
        // For example, a missing scl_long_press leaves id on that ID, and the message names its
        // resource.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
