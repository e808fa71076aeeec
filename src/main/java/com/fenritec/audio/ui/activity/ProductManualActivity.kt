/*
 * Shows the product manual screen, which only inflates its binding and sets a title with a back
 * view, leaving the view, data and listener hooks empty.
 */
package com.fenritec.audio.ui.activity

import base.BaseActivity
import com.fenritec.audio.R
import com.fenritec.audio.data.TitleBean
import ui.binding.MinimalBinding

class ProductManualActivity : BaseActivity<MinimalBinding>() {

    override fun initView() {

    }

    override fun initData() {
    }

    override fun initListeners() {

    }

    override fun createBinding(): MinimalBinding {
        return MinimalBinding.inflate(layoutInflater)
    }


    override fun createTitleBean(): TitleBean {
        return TitleBean(binding.includedBinding.ivBack, binding.includedBinding.tvTitle, getString(R.string.product_manual))
    }
}
