/*
 * Shows a contact screen with a phone panel and an email panel under a shared title bar.
 * createBinding inflates the layout and checks the title include, the email panel and the phone
 * panel in that order, throwing with the resource name of the first one missing. initListeners
 * gives each panel its own click handler built with this activity and an integer: 1 for the phone
 * panel and DEFAULT_VALUE (0) for the email panel. initView and initData are empty, so the
 * screen's behaviour comes from those handlers.
 */
package com.fenritec.audio.ui.activity

import android.annotation.SuppressLint
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import base.BaseActivity
import com.fenritec.audio.data.TitleBean
import com.hjq.shape.layout.ShapeLinearLayout
import ui.binding.TwoPanelBinding
import listener.ActionClickListener
import app.resource.IdResources
import app.resource.LayoutResources
import app.resource.StringIds
import common.IncludeTitleBinding
import androidx.viewbinding.ViewBinding as FragmentBinding
import app.view.ViewUtils

class ContactCustomerActivity : BaseActivity<TwoPanelBinding>() {

    override fun initView() {}
    override fun initData() {}

    /**
     * Silences lint's MissingPermission warning for the listener setup in this method.
     */
    @SuppressLint("MissingPermission")
    override fun initListeners() {
        with(binding) {
            llPhoneNumber.setOnClickListener(ActionClickListener(this@ContactCustomerActivity, 1))
            llEmail.setOnClickListener(ClickActionHandler(this@ContactCustomerActivity, DEFAULT_VALUE))
        }
    }

    // Binds the layout's views, failing if a required one is missing
    override fun createBinding(): TwoPanelBinding {
        val view = layoutInflater.inflate(LayoutResources.activity_contact_customer, null, false)
        // id follows the view currently being looked up, so the exception below names the one that
        // was missing.
        var id = IdResources.include_title
        val includeView = ViewUtils.findViewByIdRecursive(id, view) as View?
        if (includeView != null) {
            val titleBinding = IncludeTitleBinding.bind(includeView)
            id = IdResources.ll_email
            val emailLayout = ViewUtils.findViewByIdRecursive(id, view) as ShapeLinearLayout?
            if (emailLayout != null) {
                id = IdResources.ll_phone_number
                val phoneLayout = ViewUtils.findViewByIdRecursive(id, view) as ShapeLinearLayout?
                if (phoneLayout != null) {
                    // The root is cast to ConstraintLayout, so the layout's top-level view must be
                    // of that type.
                    return TwoPanelBinding(view as ConstraintLayout, titleBinding, emailLayout, phoneLayout)
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun createTitleBean(): TitleBean = TitleBean(
        binding.includedBinding.ivBack,
        binding.includedBinding.tvTitle,
        getString(StringIds.contact_customer_service)
    )

    companion object {
        // Passed as the integer argument to the email panel's click handler.
        const val DEFAULT_VALUE = 0
    }
}
