/*
 * Shows the earbuds' equalizer presets and lets the user edit the gains of the two custom ones. It
 * builds its binding by looking up each view by id. It watches the view model's eqInfo to mark the
 * active preset button and load that preset's gains into the seek-bar view. Slider changes go
 * through applyEqualizer, which reads the current eqInfo, stores the gains when a valid Bluetooth
 * address is known, and sends them to the device. Custom presets unlock the slider and the title's
 * right icon, while built-in presets lock them. Each onResume asks the manager to sync from the
 * device again.
 */
package com.fenritec.audio.ui.activity

import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import base.BaseActivity
import app.core.DeviceManager
import app.device.model.EqInfoCallback
import app.device.model.EqModelImpl
import app.device.model.SaveEqInfoTask
import app.dialog.CommonDialog
import app.dialog.CommonEditDialog
import device.EqDeviceHelper
import model.EqPreset
import app.resource.IdResources
import app.resource.LayoutResources
import app.resource.StringIds
import common.IncludeTitleBinding
import app.view.ViewUtils
import app.viewmodel.EqViewModel
import com.fenritec.audio.data.CommonEqInfo
import com.fenritec.audio.data.TitleBean
import com.fenritec.audio.datebase.entity.EqInfoEntity
import com.fenritec.audio.ui.widget.EqSeekBarView
import com.hjq.shape.view.ShapeButton
import com.yscoco.lib.util.BluetoothUtil
import ui.binding.EqualizerBinding

class EqSettingActivity : BaseActivity<EqualizerBinding>() {

    /**
     * This is a lazy delegate, so the activity-scoped view model is only fetched when getViewModel
     * first reads it.
     */
    val viewModelProvider = viewModels<EqViewModel>()
    val commonDialog: CommonDialog = CommonDialog()
    /**
     * One instance is kept so that the isAdded check in the save listener can see whether this
     * dialog is already showing.
     */
    val inputNameDialog: CommonEditDialog = CommonEditDialog()

    override fun initData() {
    }

    override fun createTitleBean(): TitleBean {
        return TitleBean(
            binding.includedBinding.ivBack,
            binding.includedBinding.tvTitle,
            getString(StringIds.eq_adjustment)
        )
    }

    /**
     * Each required view is looked up in a fixed order, and id always holds the last one tried. If
     * any lookup returns null, the code falls through to the exception with that id. For example,
     * if btn_jazz is missing, the message names btn_jazz rather than a later view.
     */
    override fun createBinding(): EqualizerBinding {
        val view = layoutInflater.inflate(LayoutResources.activity_eq_setting, null, false)
        var id = IdResources.btn_classic
        val btnClassic = ViewUtils.findViewByIdRecursive(id, view) as ShapeButton?
        if (btnClassic != null) {
            id = IdResources.btn_country
            val btnCountry = ViewUtils.findViewByIdRecursive(id, view) as ShapeButton?
            if (btnCountry != null) {
                id = IdResources.btn_custom_1
                val btnCustom1 = ViewUtils.findViewByIdRecursive(id, view) as ShapeButton?
                if (btnCustom1 != null) {
                    id = IdResources.btn_custom_2
                    val btnCustom2 = ViewUtils.findViewByIdRecursive(id, view) as ShapeButton?
                    if (btnCustom2 != null) {
                        id = IdResources.btn_jazz
                        val btnJazz = ViewUtils.findViewByIdRecursive(id, view) as ShapeButton?
                        if (btnJazz != null) {
                            id = IdResources.btn_pop
                            val btnPop = ViewUtils.findViewByIdRecursive(id, view) as ShapeButton?
                            if (btnPop != null) {
                                id = IdResources.btn_power
                                val btnPower = ViewUtils.findViewByIdRecursive(id, view) as ShapeButton?
                                if (btnPower != null) {
                                    id = IdResources.btn_save
                                    val btnSave = ViewUtils.findViewByIdRecursive(id, view) as ShapeButton?
                                    if (btnSave != null) {
                                        id = IdResources.btn_treble
                                        val btnTreble = ViewUtils.findViewByIdRecursive(id, view) as ShapeButton?
                                        if (btnTreble != null) {
                                            id = IdResources.cl_preset
                                            val presetLayout = ViewUtils.findViewByIdRecursive(id, view) as ConstraintLayout?
                                            if (presetLayout != null) {
                                                id = IdResources.eq_view
                                                val eqView = ViewUtils.findViewByIdRecursive(id, view) as EqSeekBarView?
                                                if (eqView != null) {
                                                    id = IdResources.include_title
                                                    val titleView: View? = ViewUtils.findViewByIdRecursive(id, view)
                                                    if (titleView != null) {
                                                        val includedBinding = IncludeTitleBinding.bind(titleView)
                                                        // The root is cast to ConstraintLayout, so a layout
                                                        // whose root is another view type fails here with a
                                                        // ClassCastException instead of the missing-view
                                                        // exception.
                                                        return EqualizerBinding(
                                                            view as ConstraintLayout,
                                                            btnClassic,
                                                            btnCountry,
                                                            btnCustom1,
                                                            btnCustom2,
                                                            btnJazz,
                                                            btnPop,
                                                            btnPower,
                                                            btnSave,
                                                            btnTreble,
                                                            presetLayout,
                                                            eqView,
                                                            includedBinding
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only after a failed lookup, so id is the view that was not found.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initView() {
        // The observer runs for each new eqInfo value while the activity is at least started. A
        // null value changes nothing on screen.
        getViewModel().eqInfo.observe(this@EqSettingActivity, Observer { item ->
            item?.let {
                when (it.index) {
                    EqPreset.Custom1.index -> {
                        // Passing true first clears every button's selection, then enables the
                        // slider and shows the reset icon. A stored name replaces the button label
                        // only when it is non-empty, so an empty name keeps whatever label the
                        // button already had.
                        updatePresetButtons(true)
                        if (!TextUtils.isEmpty(it.eqName)) binding.btnCustom1.text = it.eqName
                        binding.btnCustom1.isSelected = true
                        binding.eqView.setDefaultValues(it.gain)
                    }

                    EqPreset.Custom2.index -> {
                        updatePresetButtons(true)
                        if (!TextUtils.isEmpty(it.eqName)) binding.btnCustom2.text = it.eqName
                        binding.btnCustom2.isSelected = true
                        binding.eqView.setDefaultValues(it.gain)
                    }

                    else -> {
                        // Built-in presets lock the slider and restore the default custom labels.
                        // The gains are still loaded so the bands show the preset's curve.
                        updatePresetButtons(false)
                        binding.btnCustom1.text = getString(StringIds.equalizer_preset_custom_1)
                        binding.btnCustom2.text = getString(StringIds.equalizer_preset_custom_2)
                        binding.eqView.setDefaultValues(it.gain)
                        // An index that matches none of these cases leaves every button
                        // unselected, but the gains above are already shown.
                        when (it.index) {
                            EqPreset.CLASSIC.index -> binding.btnClassic.isSelected = true
                            EqPreset.COUNTRY.index -> binding.btnCountry.isSelected = true
                            EqPreset.JAZZ.index -> binding.btnJazz.isSelected = true
                            EqPreset.POP.index -> binding.btnPop.isSelected = true
                            EqPreset.POWER.index -> binding.btnPower.isSelected = true
                            EqPreset.TREBLE.index -> binding.btnTreble.isSelected = true
                        }
                    }
                }
            }
        })
        // The stored names for both custom slots are loaded at start, so their labels appear
        // before either slot is chosen. A failed load leaves the label from the layout.
        getViewModel().eqManager.loadEqInfo(EqPreset.Custom1.index, object : EqInfoCallback {
            override fun onEqLoaded(entity: EqInfoEntity) {
                // The load runs on a worker thread; the label is set on the main thread.
                if (!TextUtils.isEmpty(entity.eqName)) runOnUiThread {
                    binding.btnCustom1.text = entity.eqName
                }
            }

            override fun onFail() {
            }
        })
        getViewModel().eqManager.loadEqInfo(EqPreset.Custom2.index, object : EqInfoCallback {
            override fun onEqLoaded(entity: EqInfoEntity) {
                // The load runs on a worker thread; the label is set on the main thread.
                if (!TextUtils.isEmpty(entity.eqName)) runOnUiThread {
                    binding.btnCustom2.text = entity.eqName
                }
            }

            override fun onFail() {
            }
        })
    }

    override fun initListeners() {
        // Some buttons share one listener class and are told apart by the integer passed with this
        // activity. Jazz and Power instead ask the view model directly to reload by preset index.
        binding.btnPop.setOnClickListener(EqSettingClickListener(this, 0))
        binding.btnJazz.setOnClickListener {
            getViewModel().reloadEqInfo(EqPreset.JAZZ.index)
        }
        binding.btnClassic.setOnClickListener(EqClassicPresetClickListener(this, 0))
        binding.btnCountry.setOnClickListener(EqPresetClickListener(this, 0))
        binding.btnTreble.setOnClickListener(EqSettingClickListener(this, 1))
        binding.btnPower.setOnClickListener {
            getViewModel().reloadEqInfo(EqPreset.POWER.index)
        }
        binding.btnCustom1.setOnClickListener(EqClassicPresetClickListener(this, 1))
        binding.btnCustom2.setOnClickListener(EqPresetClickListener(this, 1))
        // Asks before the custom preset's bands go back to the defaults.
        binding.includedBinding.ivRight?.setOnClickListener(EqSettingClickListener(this, 2))
        // Names the custom preset in use; ActivityCallbackRouter 0 keeps the name and shows it.
        binding.btnSave.setOnClickListener {
            // This check stops a second tap from showing the same dialog instance again while it
            // is still attached.
            if (!inputNameDialog.isAdded) {
                CommonEditDialog.show(
                    inputNameDialog, getString(StringIds.input_eq_name), ActivityCallbackRouter(this, 0), supportFragmentManager, TAG
                )
            }
        }
        binding.eqView.setOnListener(object : EqSeekBarView.OnValuesChangedListener {
            override fun onValuesChanged(values: List<Float>) {
                // The values are copied into a FloatArray in the same order, so position i stays
                // band i when applyEqualizer pairs them with FREQS.
                applyEqualizer(values.filterNotNull().toFloatArray())
            }
        })
    }

    /**
     * This clears the selection on all eight preset buttons, and callers then select one. The
     * enabled flag decides whether the slider takes input and whether the right title icon is
     * shown. If the title has no right icon, the visibility step is skipped.
     */
    fun updatePresetButtons(enabled: Boolean) {
        binding.btnPop.isSelected = false
        binding.btnJazz.isSelected = false
        binding.btnClassic.isSelected = false
        binding.btnCountry.isSelected = false
        binding.btnTreble.isSelected = false
        binding.btnPower.isSelected = false
        binding.btnCustom1.isSelected = false
        binding.btnCustom2.isSelected = false
        binding.eqView.isEnabled = enabled
        binding.includedBinding.ivRight?.visibility = if (!enabled) View.GONE else View.VISIBLE
    }

    /**
     * The first call creates or fetches the view model scoped to this activity. Later calls return
     * the same instance.
     */
    fun getViewModel(): EqViewModel {
        return viewModelProvider.value
    }

    /**
     * Does nothing until eqInfo holds a value. Gains go to the manager paired with
     * EqDeviceHelper.FREQS, so each gain is taken as the band at the same position.
     */
    fun applyEqualizer(gains: FloatArray) {
        // The index and name come from the preset currently in eqInfo, not from any argument, so
        // the gains are stored under whichever preset the observer last received.
        val value: CommonEqInfo? = getViewModel().eqInfo.value
        value?.let {
            val index = value.index
            val eqName = value.eqName
            // Presets from index 6 on fall back to their built-in label when no name is stored
            val curEqName = if (index >= 6 && TextUtils.isEmpty(eqName)) {
                // For example, index 7 with an empty name is saved under the label from
                // EqPreset.fromIndex(7).nameResId. Index 3 with an empty name is saved with the
                // empty name as it stands.
                getString(EqPreset.fromIndex(index).nameResId)
            } else {
                eqName
            }
            // The address is read at call time. When it is not a valid Bluetooth address, only the
            // storage step is skipped.
            val addr = DeviceManager.DeviceManagerHolder.INSTANCE.currentMac
            if (BluetoothUtil.isBluetoothAddress(addr)) {
                // The save runs on EqModelImpl.ROOM_EXECUTOR so storage work stays off the UI
                // thread, and before the load that the earbuds' answer asks for.
                EqModelImpl.ROOM_EXECUTOR.execute(
                    SaveEqInfoTask(
                        addr,
                        index,
                        curEqName,
                        EqDeviceHelper.FREQS,
                        gains
                    )
                )
            }
            // This runs whether or not the address check passed, so the device gets the gains even
            // when nothing is stored.
            getViewModel().eqManager.setEqToDevice(EqDeviceHelper.FREQS, gains)
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every return to the foreground, not only after creation, so the screen asks
        // for the device's current equalizer each time it is shown.
        getViewModel().eqManager.syncEqFromDevice()
    }
}
