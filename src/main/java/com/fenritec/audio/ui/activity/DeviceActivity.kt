/*
 * Shows a device settings screen: it builds its view binding by hand, fills an image banner, and
 * shows connection, name, battery, EQ, work mode and audio source in the views. Values come from
 * two sources, the view model's manager and btModel, through dispatcher objects into LiveData
 * fields on DeviceSettingsViewModel, which initData observes. initData wires a source only while
 * its LiveData is still null, so a view model that outlives a recreated activity keeps its wiring.
 * onResume sets the connection-state listeners and onPause clears them, and onResume also picks
 * which source becomes deviceModel by chip type.
 */
package com.fenritec.audio.ui.activity

import android.view.View
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import app.provider.BannerImageAdapter
import base.BaseActivity
import com.fenritec.audio.data.TitleBean
import com.hjq.shape.layout.ShapeConstraintLayout
import com.hjq.shape.view.ShapeButton
import com.youth.banner.Banner
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.CircleIndicator
import ui.binding.SettingsBinding
import app.dialog.CommonDialog
import app.dialog.CommonEditDialog
import app.dialog.DeviceDialogFragment
import listener.ActionClickListener
import app.core.DeviceManager
import model.ChipType
import com.fenritec.audio.R
import common.IncludeTitleBinding
import app.viewmodel.ChannelValueDispatcher
import app.viewmodel.ChipAdaptiveViewModel
import app.viewmodel.DeviceSettingsViewModel
import app.viewmodel.EffectValueDispatcher
import app.viewmodel.EqViewModel
import app.viewmodel.ModeViewModel
import app.viewmodel.SettingsValueDispatcher
import app.viewmodel.StatusValueDispatcher
import app.view.ViewUtils
import com.yscoco.lib.util.ToastUtil
import app.resource.StringIds
import androidx.lifecycle.Observer

class DeviceActivity : BaseActivity<SettingsBinding>() {

    /**
     * JvmName renames this property's JVM getter. Without it the getter would be
     * getDeviceViewModel and clash with the explicit getDeviceViewModel() below, which returns
     * this same instance. viewModels() scopes the instance to the activity, so it survives
     * configuration changes.
     */
    @get:JvmName("deviceViewModelValue")
    val deviceViewModel: DeviceSettingsViewModel by viewModels()
    val eqViewModel: EqViewModel by viewModels()
    val modeViewModel: ModeViewModel by viewModels()
    val renameViewModel: ChipAdaptiveViewModel by viewModels()

    /**
     * One fragment instance per activity; onResume dismisses it if it is still added.
     */
    val devicePopDialog = DeviceDialogFragment()

    /** The rename result from the earbuds: true renamed, false refused. */
    val renameResult = MutableLiveData<Boolean>()

    /**
     * Single instance reused by showRenameDialog, which checks isAdded before showing it again.
     */
    private val inputNameDialog = CommonEditDialog()

    private val commonDialog = CommonDialog()

    /**
     * Reads binding, so it can only work once createBinding has returned; the title text passed
     * here is a fixed string.
     */
    override fun createTitleBean(): TitleBean {
        return TitleBean(binding.includedBinding.ivBack, binding.includedBinding.tvTitle, "Soundwave Pro")
    }


    override fun createBinding(): SettingsBinding {
        // Inflated with no parent and not attached. The root is cast to ConstraintLayout at the
        // end, so a different root type throws ClassCastException, not the missing-view error.
        val view = layoutInflater.inflate(R.layout.activity_device, null, false)
        // Each required child is looked up in turn; the id of the first missing one is reported.
        var id = R.id._iv_arrow_right_eq
        // run is inline, so return@run leaves only the block and falls through to the throw, while
        // the return at the end leaves createBinding itself. The arrow images, labels and
        // cl_product are only checked for presence and are not kept in the binding. Example: if
        // scl_key is absent, id still holds R.id.scl_key when the block exits, and that resource's
        // name goes into the message.
        run {
            if ((ViewUtils.findViewByIdRecursive(id, view) as ImageView?) == null) return@run
            id = R.id._iv_arrow_right_find_ear
            if ((ViewUtils.findViewByIdRecursive(id, view) as ImageView?) == null) return@run
            id = R.id._iv_arrow_right_key
            if ((ViewUtils.findViewByIdRecursive(id, view) as ImageView?) == null) return@run
            id = R.id._iv_arrow_right_ota
            if ((ViewUtils.findViewByIdRecursive(id, view) as ImageView?) == null) return@run
            id = R.id._iv_arrow_right_product_manual
            if ((ViewUtils.findViewByIdRecursive(id, view) as ImageView?) == null) return@run
            id = R.id._iv_eq
            if ((ViewUtils.findViewByIdRecursive(id, view) as ImageView?) == null) return@run
            id = R.id._iv_find_ear
            if ((ViewUtils.findViewByIdRecursive(id, view) as ImageView?) == null) return@run
            id = R.id._iv_game_mode
            if ((ViewUtils.findViewByIdRecursive(id, view) as ImageView?) == null) return@run
            id = R.id._iv_key
            if ((ViewUtils.findViewByIdRecursive(id, view) as ImageView?) == null) return@run
            id = R.id._iv_ota
            if ((ViewUtils.findViewByIdRecursive(id, view) as ImageView?) == null) return@run
            id = R.id._iv_product_manual
            if ((ViewUtils.findViewByIdRecursive(id, view) as ImageView?) == null) return@run
            id = R.id._tv_eq
            if ((ViewUtils.findViewByIdRecursive(id, view) as TextView?) == null) return@run
            id = R.id._tv_find_ear
            if ((ViewUtils.findViewByIdRecursive(id, view) as TextView?) == null) return@run
            id = R.id._tv_game_mode
            if ((ViewUtils.findViewByIdRecursive(id, view) as TextView?) == null) return@run
            id = R.id._tv_key
            if ((ViewUtils.findViewByIdRecursive(id, view) as TextView?) == null) return@run
            id = R.id._tv_ota
            if ((ViewUtils.findViewByIdRecursive(id, view) as TextView?) == null) return@run
            id = R.id._tv_product_manual
            if ((ViewUtils.findViewByIdRecursive(id, view) as TextView?) == null) return@run
            id = R.id.btn_bluetooth_mode
            val btnBluetoothMode = ViewUtils.findViewByIdRecursive(id, view) as ShapeButton? ?: return@run
            id = R.id.btn_mp3_mode
            val btnMp3Mode = ViewUtils.findViewByIdRecursive(id, view) as ShapeButton? ?: return@run
            id = R.id.cl_product
            if ((ViewUtils.findViewByIdRecursive(id, view) as ConstraintLayout?) == null) return@run
            id = R.id.include_title
            // The include is looked up as a plain View and handed to IncludeTitleBinding.bind,
            // which yields includedBinding for the title bar.
            val include = ViewUtils.findViewByIdRecursive(id, view) ?: return@run
            val includeBinding = IncludeTitleBinding.bind(include)
            id = R.id.scl_eq
            val sclEq = ViewUtils.findViewByIdRecursive(id, view) as ShapeConstraintLayout? ?: return@run
            id = R.id.scl_find_ear
            val sclFindEar = ViewUtils.findViewByIdRecursive(id, view) as ShapeConstraintLayout? ?: return@run
            id = R.id.scl_game_mode
            val sclGameMode = ViewUtils.findViewByIdRecursive(id, view) as ShapeConstraintLayout? ?: return@run
            id = R.id.scl_key
            val sclKey = ViewUtils.findViewByIdRecursive(id, view) as ShapeConstraintLayout? ?: return@run
            id = R.id.scl_ota
            val sclOta = ViewUtils.findViewByIdRecursive(id, view) as ShapeConstraintLayout? ?: return@run
            id = R.id.scl_product_manual
            val sclProductManual = ViewUtils.findViewByIdRecursive(id, view) as ShapeConstraintLayout? ?: return@run
            id = R.id.sw_game_mode
            val swGameMode = ViewUtils.findViewByIdRecursive(id, view) as Switch? ?: return@run
            id = R.id.tv_battery
            val tvBattery = ViewUtils.findViewByIdRecursive(id, view) as TextView? ?: return@run
            id = R.id.tv_connect_state
            val tvConnectState = ViewUtils.findViewByIdRecursive(id, view) as TextView? ?: return@run
            id = R.id.tv_eq_mode
            val tvEqMode = ViewUtils.findViewByIdRecursive(id, view) as TextView? ?: return@run
            id = R.id.vp_product
            val vpProduct = ViewUtils.findViewByIdRecursive(id, view) as Banner<*, *>? ?: return@run

            return SettingsBinding(
                view as ConstraintLayout,
                btnBluetoothMode,
                btnMp3Mode,
                includeBinding,
                sclEq,
                sclFindEar,
                sclGameMode,
                sclKey,
                sclOta,
                sclProductManual,
                swGameMode,
                tvBattery,
                tvConnectState,
                tvEqMode,
                vpProduct
            )
        }
        // getResourceName turns the numeric id into its full resource name, so the message names
        // the view instead of a number.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }


    /**
     * Created with null and attached to the banner in initView.
     */
    val productAdapter = BannerImageAdapter(null)

    override fun initView() {
        binding.includedBinding.ivEditName?.isVisible = true
        // Indicator dots are 6 dp wide normally and 8 dp when selected, 6 dp high, with a 12 dp
        // bottom margin and 12 dp banner corners; each dp value goes through dpToPx and toInt()
        // drops any fraction.
        val indicatorWidthNormal = 6.0f
        val indicatorWidthSelected = 8.0f
        // addBannerLifecycleObserver(this) ties the banner to this activity's lifecycle.
        binding.vpProduct.setAdapter(productAdapter)
            .addBannerLifecycleObserver(this)
            .setIndicator(CircleIndicator(this))
            .setIndicatorNormalColor(getColor(R.color.color_999999))
            .setIndicatorSelectedColor(getColor(R.color.white))
            .setIndicatorWidth(
                androidx.databinding.a_2.dpToPx(this, indicatorWidthNormal).toInt(),
                androidx.databinding.a_2.dpToPx(this, indicatorWidthSelected).toInt()
            )
            .setIndicatorHeight(androidx.databinding.a_2.dpToPx(this, indicatorWidthNormal).toInt())
            .setIndicatorMargins(
                IndicatorConfig.Margins(
                    0, 0,
                    0, androidx.databinding.a_2.dpToPx(this, 12.0f).toInt()
                )
            )
            .setBannerRound2(androidx.databinding.a_2.dpToPx(this, 12.0f))
        binding.vpProduct.isAutoLoop(true)
        // Both source buttons stay hidden until audioFormatState first emits in initData.
        binding.btnMp3Mode.isVisible = false
        binding.btnBluetoothMode.isVisible = false
    }

    /**
     * Clears the selected state of both source buttons so a caller can then mark just one.
     */
    fun resetModeButtons() {
        binding.btnBluetoothMode.isSelected = false
        binding.btnMp3Mode.isSelected = false
    }

    override fun initData() {
        // Each state is created on first use and, where needed, wired to both settings sources.
        val connectVm = getDeviceViewModel()
        // Unlike the other states, connectState gets no listeners here. Its values must come from
        // elsewhere.
        if (connectVm.connectState == null) {
            connectVm.connectState = MutableLiveData()
        }
        val connectStateHandler = DeviceStateHandler(this, 0)
        // observe(this) delivers values only while this activity is at least started and drops the
        // observer on destroy, so a recreated activity just observes the kept LiveData again.
        connectVm.connectState!!.observe(this) { connectStateHandler.invoke(it) }

        val nameVm = getDeviceViewModel()
        if (nameVm.nameState == null) {
            nameVm.nameState = MutableLiveData()
            // For each state the same index goes to both sources' dispatchers, such as 1 here and
            // 2 for the battery, pairing manager and btModel under that state.
            nameVm.manager.nameStateListener = SettingsValueDispatcher(nameVm, 1)
            nameVm.btModel.deviceNameListener = StatusValueDispatcher(nameVm, 1)
        }
        val nameAction = DeviceActivityStateAction(this, 0)
        nameVm.nameState!!.observe(this) { nameAction.invoke(it) }

        val batteryVm = getDeviceViewModel()
        if (batteryVm.batteryState == null) {
            batteryVm.batteryState = MutableLiveData()
            batteryVm.manager.batteryStateListener = SettingsValueDispatcher(batteryVm, 2)
            batteryVm.btModel.batteryListener = StatusValueDispatcher(batteryVm, 2)
        }
        batteryVm.batteryState!!.observe(this, Observer(DeviceActivityObserver(this, 0)))

        // EQ info gets no null guard or listener wiring here; getEqInfo() supplies the LiveData
        // directly.
        eqViewModel.getEqInfo().observe(this, Observer(UiUpdateObserver(this, 0)))

        val workModeVm = getDeviceViewModel()
        if (workModeVm.workModeState == null) {
            workModeVm.workModeState = MutableLiveData()
            // Work mode and audio format use EffectValueDispatcher for both sources, unlike name
            // and battery, which use SettingsValueDispatcher for manager and StatusValueDispatcher
            // for btModel.
            workModeVm.manager.workModeStateListener = EffectValueDispatcher(workModeVm, 1)
            workModeVm.btModel.workModeListener = EffectValueDispatcher(workModeVm, 1)
        }
        val gameModeHandler = DeviceStateHandler(this, 1)
        workModeVm.workModeState!!.observe(this) { gameModeHandler.invoke(it) }

        val audioFormatVm = getDeviceViewModel()
        if (audioFormatVm.audioFormatState == null) {
            audioFormatVm.audioFormatState = MutableLiveData()
            audioFormatVm.manager.audioFormatStateListener = EffectValueDispatcher(audioFormatVm, 0)
            audioFormatVm.btModel.modeSwitchListener = EffectValueDispatcher(audioFormatVm, 0)
        }
        // renameResult belongs to the activity and starts with no value, so a new activity
        // instance shows no toast until a fresh result is posted.
        renameResult.observe(this) { ok ->
            ToastUtil.showToast(this, getString(if (ok) StringIds.edit_device_name_success else StringIds.edit_device_name_failed))
            // The title re-reads the name the earbuds now carry.
            if (ok) getDeviceViewModel().deviceModel?.notifyDeviceName()
        }

        val sourceAction = DeviceActivityStateAction(this, 1)
        // This observer is the only place that reveals the source buttons hidden in initView, and
        // it does so on every emission before sourceAction runs.
        audioFormatVm.audioFormatState!!.observe(this) {
            // Both source buttons show once the earbuds have told their source.
            binding.btnBluetoothMode.isVisible = true
            binding.btnMp3Mode.isVisible = true
            sourceAction.invoke(it)
        }
    }

    override fun initListeners() {
        // ivEditName is nullable, so when that view is absent the safe call skips the listener.
        binding.includedBinding.ivEditName?.setOnClickListener (DeviceActionClickListener(this, 0))
        binding.includedBinding.tvTitle.setOnClickListener (DeviceClickListener(this, 0))
        binding.btnBluetoothMode.setOnClickListener (DeviceModeClickListener(this, 0))
        binding.btnMp3Mode.setOnClickListener (DeviceClickListener(this, 1))
        binding.sclEq.setOnClickListener (DeviceActionClickListener(this, 1))
        binding.swGameMode.setOnCheckedChangeListener (DeviceCheckedChangeListener(this, 0))
        binding.sclKey.setOnClickListener (DeviceModeClickListener(this, 1))
        binding.sclFindEar.setOnClickListener (DeviceClickListener(this, 2))
        binding.sclOta.setOnClickListener (DeviceActionClickListener(this, 2))
        // Unlike the other rows, the product manual row uses ActionClickListener instead of one of
        // the Device listener types.
        binding.sclProductManual.setOnClickListener (ActionClickListener(this, 2))
    }
    
    /**
     * Same instance as deviceViewModel; the property's getter was renamed so this name is free.
     */
    fun getDeviceViewModel(): DeviceSettingsViewModel = deviceViewModel

    fun showRenameDialog() {
        // Adding a fragment that is already added throws IllegalStateException, and a destroyed
        // activity should not start a fragment transaction, so both cases return early.
        if (inputNameDialog.isAdded || isDestroyed) return
        // DeviceActivityObserver(this, 1) is passed to the dialog alongside the prompt text.
        CommonEditDialog.show(
            inputNameDialog,
            getString(R.string.input_device_name),
            DeviceActivityObserver(this, 1),
            supportFragmentManager,
            TAG
        )
    }

    override fun onPause() {
        super.onPause()

        val vm = getDeviceViewModel()
        // Connection-state listeners exist only between onResume and onPause; clearing both here
        // stops connection updates through them while the screen is not in front.
        vm.manager.connectStateListener = null
        vm.btModel.connectStateListener = null
    }

    override fun onResume() {
        super.onResume()
        val vm = getDeviceViewModel()
        // Reinstalled on every resume with index 0, the connection state that initData leaves
        // unwired.
        vm.manager.connectStateListener = SettingsValueDispatcher(vm, 0)
        vm.btModel.connectStateListener = StatusValueDispatcher(vm, 0)

        val rawSettingsHolder = vm.btModel
        // Example: if the current MAC maps to a JL chip, deviceModel becomes manager; any other
        // chip, or no record at all, gives btModel. attachView runs only when a record is found.
        val devInfo = DeviceManager.getDevice(DeviceManager.DeviceManagerHolder.INSTANCE.currentMac)
        if (devInfo != null) {
            if (devInfo.chipType == ChipType.JL) {
                vm.deviceModel = vm.manager
            } else {
                vm.deviceModel = rawSettingsHolder
            }
            vm.deviceModel.attachView(vm.listener)
        } else {
            vm.deviceModel = rawSettingsHolder
        }
        // Runs on whichever source was just chosen, after the new connection listeners are set.
        vm.deviceModel.refreshConnectState()

        // A device pop-up still showing when the activity comes back is closed here.
        if (devicePopDialog.isAdded) devicePopDialog.dismissSafely()
    }


}
