/*
 * Shows product categories in one list and the products of the chosen category in a second list,
 * both fed by ContentViewModel LiveData. initView builds both adapters with their spacing,
 * initData attaches the observers and starts the category request whose callback holds the view
 * model, and initListeners wires the clicks. A category click moves the selection and asks the
 * view model for that category's products, while a product click is passed to x_2 and
 * MultiActionCallback with the product's url. The listeners need the adapters, so initView has to
 * run before initListeners.
 */
package com.fenritec.audio.ui.activity

import app.provider.CategoryProvider
import app.provider.ProductProvider
import app.provider.SpacingItemDecoration
import androidx.activity.viewModels
import androidx.databinding.a_2
import api.ProductApiClient
import base.BaseActivity
import com.fenritec.audio.R
import com.fenritec.audio.data.TitleBean
import com.fenritec.audio.network.data.ProductCateData
import com.fenritec.audio.network.data.ProductInfo
import androidx.media3.exoplayer.x_2
import databinding.ActivityNewProductReleaseBinding
import app.viewmodel.ContentViewModel

class NewProductReleaseActivity : BaseActivity<ActivityNewProductReleaseBinding>() {

    val viewModel by viewModels<ContentViewModel>()
    var typeAdapter: CategoryProvider? = null
    var releaseAdapter: ProductProvider? = null

    override fun initData() {
        // initView has made the adapters; the first category is preselected and its products
        // requested.
        viewModel.categories.observe(this, ActivityCallbackRouter(this, 2))
        viewModel.products.observe(this, UiUpdateObserver(this, 2))
        viewModel.titleState.observe(this) { titleBean ->
            with(titleBean){
                setTitle(this)
            }
        }
        // The cast gives the holder the Retrofit callback type for the category response; enqueue
        // runs the request asynchronously and reports back through that holder.
        ProductApiClient.getService().getProductCategories().enqueue(ViewModelCallbackHolder(viewModel, 15) as retrofit2.Callback<com.fenritec.audio.network.data.ProductCateResponse>)
    }

    override fun createTitleBean(): TitleBean {
        return TitleBean(binding.includeTitle.ivBack, binding.includeTitle.tvTitle, getString(R.string.new_product_release))
    }

    override fun createBinding(): ActivityNewProductReleaseBinding {
        return ActivityNewProductReleaseBinding.inflate(layoutInflater)
    }

    override fun initListeners() {
        // Because of the ?. call, no listener is attached if typeAdapter is still null. Clicking
        // row 2 of four categories sets the flags to false, false, true, false, so exactly one
        // stays selected.
        typeAdapter?.setOnItemClickListener { adapter, _, position ->
            (adapter.data[position] as ProductCateData).let { theme ->
                (adapter.data as List<ProductCateData>).forEachIndexed { index, _theme ->
                    _theme.isSelected = index == position
                }
                // Every row is redrawn because the old selection may be anywhere in the list;
                // fetchProducts runs again even when the same category is clicked twice.
                adapter.notifyDataSetChanged()
                viewModel.fetchProducts(theme.cateId)
            }
        }
        // A product opens its page, and the click is reported to the server.
        releaseAdapter?.setOnItemClickListener { adapter, view, position ->
            x_2(this, 0).onItemClick(adapter, view, position)
            MultiActionCallback(this, 0).invoke((adapter.data[position] as ProductInfo).url)
        }
    }

    override fun initView() {
        // toInt truncates the value from a_2.dpToPx, so a result of 52.5 gives a spacing of 52.
        val typeSpacing = SpacingItemDecoration(a_2.dpToPx(this, 20f).toInt())
        binding.rvTypeList.run {
            typeAdapter = CategoryProvider(R.layout.item_new_product_type)
            adapter = typeAdapter
            addItemDecoration(typeSpacing)
        }
        val releaseSpacing = SpacingItemDecoration(a_2.dpToPx(this, 10f).toInt())
        binding.rvDeviceList.run {
            releaseAdapter = ProductProvider(R.layout.item_new_product_release)
            adapter = releaseAdapter
            addItemDecoration(releaseSpacing)
        }
    }
}
