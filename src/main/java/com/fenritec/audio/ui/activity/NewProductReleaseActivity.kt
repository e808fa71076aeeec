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
import databinding.ActivityNewProductReleaseBinding
import app.viewmodel.ContentViewModel

/**
 * Two linked lists: a category row at the top and the products of the selected category below.
 * Categories load when the screen observes its data.
 */
class NewProductReleaseActivity : BaseActivity<ActivityNewProductReleaseBinding>() {

    private val viewModel by viewModels<ContentViewModel>()
    private var typeAdapter: CategoryProvider? = null
    private var releaseAdapter: ProductProvider? = null

    override fun observeData() {
        // The adapters stay null until initViews runs, so the safe call drops any list that
        // arrives before then.
        viewModel.categories.observe(this) {
            typeAdapter?.submitList(it)
        }
        viewModel.products.observe(this) {
            releaseAdapter?.submitList(it)
        }
        viewModel.titleState.observe(this) { titleBean ->
            with(titleBean){
                setTitle(textSeq,alignment,ivBack,textView)
            }
        }
        // The request is enqueued after the observers are registered, so its result reaches the
        // category list through viewModel.categories.
        ProductApiClient.getService().getProductCategories().enqueue(ApiCallback(viewModel, 15))
    }

    override fun titleBean(): TitleBean {
        return TitleBean(binding.includeTitle.ivBack, binding.includeTitle.tvTitle, getString(R.string.new_product_release))
    }

    override fun inflateBinding(): ActivityNewProductReleaseBinding {
        return ActivityNewProductReleaseBinding.inflate(layoutInflater)
    }

    override fun bindListeners() {
        // Exactly one category ends up selected: the clicked one is set and every other one is
        // cleared.
        typeAdapter?.setOnItemClickListener { adapter, _, position ->
            adapter.data[position].let { theme ->
                adapter.currentList.forEachIndexed { index, _theme ->
                    _theme.isSelected = index == position
                }
                // The selection flags were changed in place on the existing items, so the whole
                // list is redrawn to show them.
                adapter.notifyDataSetChanged()
                // The products for this category arrive through the viewModel.products observer.
                viewModel.fetchProducts(theme.categoryId)
            }
        }
        releaseAdapter?.setOnItemClickListener { _, _, _ ->
        }
    }

    override fun initViews() {
        // Spacing values go through a_2.o and toInt, which drops any fraction.
        val typeSpacing = SpacingItemDecoration(a_2.o(this, 20f).toInt())
        binding.rvTypeList.run {
            typeAdapter = CategoryProvider(R.layout.item_new_product_type)
            adapter = typeAdapter
            addItemDecoration(typeSpacing)
        }
        val releaseSpacing = SpacingItemDecoration(a_2.o(this, 10f).toInt())
        binding.rvDeviceList.run {
            releaseAdapter = ProductProvider(R.layout.item_new_product_release)
            adapter = releaseAdapter
            addItemDecoration(releaseSpacing)
        }
    }

    companion object{
        private const val DEFAULT_INDEX = 0
    }
}
