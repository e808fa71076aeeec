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

class KeySettingActivity : BaseActivity<ShapeLayoutBinding>() {
    private val connectionViewModel by viewModels<ConnectionViewModel>()

    private val keyFunctionDialog = KeyFunctionDialog()

    override fun initView() {

    }

    override fun initListeners() {
        binding.buttonOne.setOnClickListener {
            binding.buttonOne.isSelected = true
            binding.buttonTwo.isSelected = false
        }

        binding.buttonTwo.setOnClickListener {
            binding.buttonOne.isSelected = false
            binding.buttonTwo.isSelected = true
        }

        binding.sectionThree.setOnClickListener { showFunctionDialog(KeyFunction.SINGLE_CLICK, SettingItem.NONE) }
        binding.sectionOne.setOnClickListener { showFunctionDialog(KeyFunction.DOUBLE_CLICK, SettingItem.NONE) }
        binding.sectionFour.setOnClickListener { showFunctionDialog(KeyFunction.TRIPLE_CLICK, SettingItem.NONE) }
        binding.sectionTwo.setOnClickListener { showFunctionDialog(KeyFunction.LONG_PRESS, SettingItem.NONE) }
    }

    override fun initData() {
        binding.buttonOne.performClick()
    }

    fun showFunctionDialog(keyFunction: KeyFunction, uiFunction: SettingItem) {
        if (keyFunctionDialog.isAdded) return
        getString(keyFunction.nameId)
        keyFunctionDialog.also {
            it.keyFunction = keyFunction
            it.selectedFunction = uiFunction
            it.listener = object : KeyFunctionDialog.Listener {
                override fun onClick(keyFunctionConfigSetting: SettingItem) {
                }
            }
        }.show(supportFragmentManager, tag)
    }

    override fun createTitleBean(): TitleBean {
        return TitleBean(binding.includedBinding.ivBack, binding.includedBinding.tvTitle, getString(StringIds.button_setting))
    }

    // Binds the inflated layout, failing on the first required view that is missing.
    override fun createBinding(): ShapeLayoutBinding {
        val view = layoutInflater.inflate(LayoutResources.activity_key_setting, null, false)
        var id = IdResources._iv_arrow_right_double_click
        run {
            ViewUtils.findChildViewById<ImageView>(id, view) ?: return@run
            id = IdResources._iv_arrow_right_long_press
            ViewUtils.findChildViewById<ImageView>(id, view) ?: return@run
            id = IdResources._iv_arrow_right_single_click
            ViewUtils.findChildViewById<ImageView>(id, view) ?: return@run
            id = IdResources._iv_arrow_right_triple_click
            ViewUtils.findChildViewById<ImageView>(id, view) ?: return@run
            id = IdResources._iv_double_click
            ViewUtils.findChildViewById<ImageView>(id, view) ?: return@run
            id = IdResources._iv_long_press
            ViewUtils.findChildViewById<ImageView>(id, view) ?: return@run
            id = IdResources._iv_single_click
            ViewUtils.findChildViewById<ImageView>(id, view) ?: return@run
            id = IdResources._iv_triple_click
            ViewUtils.findChildViewById<ImageView>(id, view) ?: return@run
            id = IdResources._tv_double_click
            ViewUtils.findChildViewById<TextView>(id, view) ?: return@run
            id = IdResources._tv_long_press
            ViewUtils.findChildViewById<TextView>(id, view) ?: return@run
            id = IdResources._tv_single_click
            ViewUtils.findChildViewById<TextView>(id, view) ?: return@run
            id = IdResources._tv_triple_click
            ViewUtils.findChildViewById<TextView>(id, view) ?: return@run
            id = IdResources.btn_left_ear
            val btnLeftEar = ViewUtils.findChildViewById<ShapeButton>(id, view) ?: return@run
            id = IdResources.btn_right_ear
            val btnRightEar = ViewUtils.findChildViewById<ShapeButton>(id, view) ?: return@run
            id = IdResources.include_title
            val includeTitle = ViewUtils.findChildViewById<View>(id, view) ?: return@run
            val titleBinding = TitleBinding.bind(includeTitle)
            id = IdResources.iv_product
            ViewUtils.findChildViewById<ImageView>(id, view) ?: return@run
            id = IdResources.scl_double_click
            val sclDoubleClick = ViewUtils.findChildViewById<ShapeConstraintLayout>(id, view) ?: return@run
            id = IdResources.scl_long_press
            val sclLongPress = ViewUtils.findChildViewById<ShapeConstraintLayout>(id, view) ?: return@run
            id = IdResources.scl_single_click
            val sclSingleClick = ViewUtils.findChildViewById<ShapeConstraintLayout>(id, view) ?: return@run
            id = IdResources.scl_triple_click
            val sclTripleClick = ViewUtils.findChildViewById<ShapeConstraintLayout>(id, view) ?: return@run
            id = IdResources.tv_double_click_result
            ViewUtils.findChildViewById<TextView>(id, view) ?: return@run
            id = IdResources.tv_long_press_result
            ViewUtils.findChildViewById<TextView>(id, view) ?: return@run
            id = IdResources.tv_single_click_result
            ViewUtils.findChildViewById<TextView>(id, view) ?: return@run
            id = IdResources.tv_triple_click_result
            ViewUtils.findChildViewById<TextView>(id, view) ?: return@run
            return ShapeLayoutBinding(
                view as ConstraintLayout,
                btnLeftEar, btnRightEar, titleBinding, sclDoubleClick, sclLongPress,
                sclSingleClick, sclTripleClick
            )
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
