/*
 * Builds an informational screen that inflates its layout, checks that a fixed set of views
 * exists, then fills in the app version and a contact text when the view is set up. createBinding
 * looks up each required ID in turn and keeps the last ID it tried, so a failure names the first
 * view that was not found. The binding keeps only the root, the included title, the email text and
 * the version text. The logo, cards, scroll view and record text are checked for presence and then
 * dropped. createTitleBean reads the binding's title views, so the binding must already exist when
 * it is called.
 */
package com.fenritec.audio.ui.activity

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import base.BaseActivity
import com.fenritec.audio.data.TitleBean
import com.hjq.shape.layout.ShapeLinearLayout
import ui.binding.TwoTextBinding
import app.resource.IdResources
import app.resource.LayoutResources
import app.resource.StringIds
import common.IncludeTitleBinding
import androidx.viewbinding.ViewBinding as FragmentBinding
import app.view.ViewUtils

class AboutUsActivity : BaseActivity<TwoTextBinding>() {

    override fun initView() {
        // showVersionInfo is the only setup step, since initData and initListeners do nothing on
        // this screen.
        showVersionInfo()
    }

    override fun initData() {}

    override fun initListeners() {}

    // Binds the layout's views, failing if a required one is missing
    override fun createBinding(): TwoTextBinding {
        val view = layoutInflater.inflate(LayoutResources.activity_about_us, null, false)
        // id is reassigned before every lookup, so on failure it still holds the ID whose lookup
        // returned null.
        var id = IdResources._iv_logo
        if ((ViewUtils.findViewByIdRecursive(id, view) as ImageView?) != null) {
            id = IdResources.card_email
            if ((ViewUtils.findViewByIdRecursive(id, view) as ShapeLinearLayout?) != null) {
                id = IdResources.card_hotline
                if ((ViewUtils.findViewByIdRecursive(id, view) as ShapeLinearLayout?) != null) {
                    id = IdResources.card_official_website
                    if ((ViewUtils.findViewByIdRecursive(id, view) as ShapeLinearLayout?) != null) {
                        id = IdResources.include_title
                        // The include's root is bound on its own so that the title's back icon and
                        // text are reachable through includedBinding.
                        val includeView = ViewUtils.findViewByIdRecursive(id, view) as View?
                        if (includeView != null) {
                            val titleBinding = IncludeTitleBinding.bind(includeView)
                            id = IdResources.nsv_content
                            if ((ViewUtils.findViewByIdRecursive(id, view) as NestedScrollView?) != null) {
                                id = IdResources.tv_email
                                val emailView = ViewUtils.findViewByIdRecursive(id, view) as TextView?
                                if (emailView != null) {
                                    id = IdResources.tv_record
                                    if ((ViewUtils.findViewByIdRecursive(id, view) as TextView?) != null) {
                                        id = IdResources.tv_version
                                        val versionView = ViewUtils.findViewByIdRecursive(id, view) as TextView?
                                        if (versionView != null) {
                                            // The cast assumes the layout root is a
                                            // ConstraintLayout; any other root type throws
                                            // ClassCastException here, not the
                                            // NullPointerException below.
                                            return TwoTextBinding(
                                                view as ConstraintLayout, titleBinding, emailView, versionView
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
        // Reached only when a lookup fails. For example, if tv_record is absent, id still holds
        // tv_record and its full resource name goes into the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Pairs the included title's back icon and text view with the localized about-us title.
     */
    override fun createTitleBean(): TitleBean = TitleBean(
        binding.includedBinding.ivBack,
        binding.includedBinding.tvTitle,
        getString(StringIds.about_us)
    )

    private fun showVersionInfo() {
        // Falls back to "1.0.0" when versionName is null and also when getPackageInfo throws, such
        // as NameNotFoundException for an unknown package.
        val versionName = try {
            packageManager.getPackageInfo(packageName, 0).versionName ?: "1.0.0"
        } catch (e: Exception) {
            "1.0.0"
        }
        // The format string takes the version name as its only argument.
        binding.tvVersion.text = getString(StringIds.about_us_current_version_format, versionName)
        binding.tvEmail.text = "contact@support.example"
    }
}
