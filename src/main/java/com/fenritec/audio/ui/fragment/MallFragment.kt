/*
 * Builds a scrolling mall screen with an ad banner carousel, a video tutorial card and a
 * two-column product grid. createBinding inflates the layout and resolves each required child view
 * into a FragmentMallBinding, throwing if one is missing. initView then hides the banner section
 * and installs the product adapter, initListeners attaches click handlers, and initData subscribes
 * to the view model's ads, videos and products LiveData through handler objects. Each onResume
 * starts the banner and product requests with callbacks built around the view model and asks the
 * view model to load videos. The adapter created in initView is passed to initListeners through
 * productAdapter.
 */
package com.fenritec.audio.ui.fragment

import app.provider.BannerImageAdapter
import app.provider.SpacingItemDecoration
import app.provider.DeviceOrProductProvider as TexturedDeviceAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.a_2
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.media3.exoplayer.c0_2
import androidx.media3.exoplayer.d0_2
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.ProductApiClient
import api.ProductDetailListener
import base.BaseBindingFragment
import binding.FragmentMallBinding
import binding.ItemVideoBinding
import com.fenritec.audio.network.data.ProductInfoListResponse
import com.fenritec.audio.network.data.AdResponse
import retrofit2.Callback
import app.media.callback.AppCallback
import com.fenritec.audio.data.BannerData
import com.fenritec.audio.network.data.AdData
import com.fenritec.audio.ui.activity.ActivityCallbackRouter
import com.fenritec.audio.ui.activity.ActivityClickListener
import com.fenritec.audio.ui.activity.ClickActionHandler
import com.fenritec.audio.ui.activity.FragmentClickListener
import com.fenritec.audio.ui.activity.ImageCaptureCallbackHandler
import com.fenritec.audio.ui.activity.MultiActionCallback
import com.fenritec.audio.ui.activity.UiUpdateObserver
import com.fenritec.audio.ui.activity.WebActivity
import com.google.android.material.imageview.ShapeableImageView
import com.youth.banner.Banner
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.CircleIndicator
import app.resource.ColorResources
import app.resource.IdResources
import app.resource.LayoutResources
import app.resource.StringIds
import app.view.ViewUtils
import app.viewmodel.ContentViewModel

class MallFragment : BaseBindingFragment<FragmentMallBinding>() {
    var videoUrl: String? = null
    /**
     * Stays null until initView runs; initListeners reaches it with a safe call, so running
     * initListeners first would leave product items without a click listener and raise no error.
     */
    var productAdapter: TexturedDeviceAdapter? = null
    /**
     * Scoped to this fragment by viewModels(), so the same instance serves every lifecycle
     * callback here and is handed to the network callbacks in onResume.
     */
    val viewModel: ContentViewModel by viewModels()

    /**
     * Opens a product URL in WebActivity, titled with the product_details string; requireContext
     * throws if the fragment is no longer attached when openDetails fires.
     */
    class ProductDetailCallback(private val fragment: MallFragment) : ProductDetailListener {
        override fun openDetails(url: String) {
            WebActivity.IntentLauncher.launch(
                fragment.requireContext(),
                fragment.getString(StringIds.product_details),
                url
            )
        }
    }

    /**
     * A single id variable is advanced before each lookup, so when a lookup fails id still names
     * the missing view and the code after the run block can report it. Example: if rv_product is
     * absent, id holds rv_product, the block leaves through return@lookup, and the exception names
     * that resource.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMallBinding {
        val view = inflater.inflate(LayoutResources.fragment_mall, container, false)
        var id = IdResources._tv_new_product_release
        // 逐个查找必需的子视图，缺失时抛出异常
        run lookup@{
            // The two TextViews and cl_new_product_release are only checked for presence and are
            // not kept in the binding.
            if (ViewUtils.findViewByIdRecursive(id, view) as TextView? != null) {
                id = IdResources._tv_video
                if (ViewUtils.findViewByIdRecursive(id, view) as TextView? != null) {
                    id = IdResources.cl_banner
                    val clBanner = ViewUtils.findViewByIdRecursive(id, view) as ConstraintLayout?
                    if (clBanner != null) {
                        id = IdResources.cl_new_product_release
                        if (ViewUtils.findViewByIdRecursive(id, view) as ConstraintLayout? != null) {
                            id = IdResources.cl_new_product_release_inner
                            val clNewProductReleaseInner = ViewUtils.findViewByIdRecursive(id, view) as ConstraintLayout?
                            if (clNewProductReleaseInner != null) {
                                id = IdResources.cl_video_tutorial
                                val clVideoTutorial = ViewUtils.findViewByIdRecursive(id, view) as ConstraintLayout?
                                if (clVideoTutorial != null) {
                                    id = IdResources.cl_video_tutorial_inner
                                    val clVideoTutorialInner = ViewUtils.findViewByIdRecursive(id, view) as ConstraintLayout?
                                    if (clVideoTutorialInner != null) {
                                        id = IdResources.include_item_video
                                        val itemVideoView = ViewUtils.findViewByIdRecursive(id, view) as View?
                                        if (itemVideoView != null) {
                                            // Children of the included video item are searched
                                            // inside itemVideoView rather than the root, and a
                                            // miss is reported by childId using itemVideoView's
                                            // resources.
                                            var childId = IdResources.iv_play
                                            if (ViewUtils.findViewByIdRecursive(childId, itemVideoView) as ImageView? != null) {
                                                childId = IdResources.iv_video_image
                                                val ivVideoImage = ViewUtils.findViewByIdRecursive(childId, itemVideoView) as ShapeableImageView?
                                                if (ivVideoImage != null) {
                                                    // The included item's root is cast to
                                                    // ConstraintLayout, so a different root type in that
                                                    // layout throws ClassCastException instead of the
                                                    // missing-view error; the play icon is checked but
                                                    // not stored.
                                                    val includeItemVideo = ItemVideoBinding(
                                                        1, itemVideoView as ConstraintLayout, ivVideoImage
                                                    )
                                                    id = IdResources.rv_product
                                                    val rvProduct = ViewUtils.findViewByIdRecursive(id, view) as RecyclerView?
                                                    if (rvProduct != null) {
                                                        id = IdResources.vp_banner_image
                                                        val vpBannerImage = ViewUtils.findViewByIdRecursive(id, view) as Banner<*, *>?
                                                        if (vpBannerImage != null) {
                                                            // The root is cast to NestedScrollView, so the
                                                            // layout's top element must be one.
                                                            return FragmentMallBinding(
                                                                view as NestedScrollView, clBanner, clNewProductReleaseInner,
                                                                clVideoTutorial, clVideoTutorialInner, includeItemVideo,
                                                                rvProduct, vpBannerImage
                                                            )
                                                        }
                                                    }
                                                    // Reached only when rv_product or vp_banner_image is
                                                    // missing; id already holds that view's id for the
                                                    // exception below.
                                                    return@lookup
                                                }
                                            }
                                            val resourceName = itemVideoView.resources.getResourceName(childId)
                                            throw NullPointerException("Missing required view with ID: " + resourceName)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName throws Resources.NotFoundException if id has no resource name, which
        // would replace the NullPointerException message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initView() {
        // The banner section starts hidden and only becomes visible once a non-empty ad list
        // arrives.
        showBanners(emptyList())
        
        val spacingPx = a_2.dpToPx(requireContext(), 8f).toInt()
        val spacingItemDecoration = SpacingItemDecoration(spacingPx)
        // If binding is null here, the adapter is never created and productAdapter stays null for
        // the rest of the view's life.
        binding?.apply {
            // Two-column grid; the adapter is stored in productAdapter so initListeners can attach
            // its item listener.
            productAdapter = TexturedDeviceAdapter(1).apply {
                rvProduct.adapter = this
                rvProduct.layoutManager = GridLayoutManager(requireContext(), 2)
                rvProduct.addItemDecoration(spacingItemDecoration)
            }
        }
    }

    override fun initListeners() {
        // Each listener receives this fragment and an integer action code that selects its
        // behaviour; the safe calls make these lines do nothing when binding is null.
        binding?.clVideoTutorialInner?.setOnClickListener(ClickActionHandler(this, 7))
        binding?.includeItemVideo?.root?.setOnClickListener(FragmentClickListener(this, 6))
        binding?.clNewProductReleaseInner?.setOnClickListener(ActivityClickListener(this, 4))

        // initView has created the adapter before this runs.
        productAdapter?.setOnItemClickListener(c0_2(this, 5))
    }

    override fun initData() {
        // Observing with viewLifecycleOwner removes the observers when the view is destroyed, so a
        // recreated view registers fresh ones instead of stacking them.
        viewModel.ads.observe(
            viewLifecycleOwner, Observer(ActivityCallbackRouter(this, 7))
        )
        viewModel.videos.observe(viewLifecycleOwner, Observer(UiUpdateObserver(this, 6)))
        // Unlike the other two, products go through a lambda that builds a new MultiActionCallback
        // on every emission and invokes it with the value.
        viewModel.products.observe(viewLifecycleOwner, Observer { MultiActionCallback(this, 3)(it) })
    }
    
    fun showBanners(banners: List<AdData>) {
        // An empty list hides the whole banner section and returns before binding is dereferenced
        // with !!, which is why the initial empty call from initView needs no banner setup.
        if (banners.isEmpty()) {
            binding?.clBanner?.visibility = View.GONE
            return
        }
        
        // Each ad becomes a BannerData whose id is its position as a string and whose webUrl is
        // the ad's url; the third ad, for example, gets id "2".
        val bannerDataList = banners.mapIndexed { index, adData ->
            BannerData(index.toString(), adData.name, adData.image, webUrl = adData.url)
        }
        
        // A fresh adapter is built for every non-empty emission and replaces the one previously
        // set on the banner.
        val imageAdapter = BannerImageAdapter(null)
        imageAdapter.setDatas(bannerDataList)
        
        // Ads are observed with the view's lifecycle, so the binding exists here.
        binding!!.vpBannerImage.apply {
            // addBannerLifecycleObserver receives the fragment itself, not viewLifecycleOwner, so
            // the banner is tied to the fragment's lifecycle.
            setAdapter(imageAdapter)
                .addBannerLifecycleObserver(this@MallFragment)
                .setIndicator(CircleIndicator(requireContext()))
                .setIndicatorNormalColor(requireContext().getColor(ColorResources.color_999999))
                .setIndicatorSelectedColor(requireContext().getColor(ColorResources.white))
                .setIndicatorWidth(
                    a_2.dpToPx(requireContext(), 6f).toInt(),
                    a_2.dpToPx(requireContext(), 8f).toInt()
                )
                .setIndicatorHeight(a_2.dpToPx(requireContext(), 6f).toInt())
                .setIndicatorMargins(
                    IndicatorConfig
                    .Margins(
                    0, 0, 0, a_2.dpToPx(requireContext(), 12f).toInt()
                )
                )
                .setBannerRound2(a_2.dpToPx(requireContext(), 12f))
                .setOnBannerListener(d0_2(this@MallFragment, 3))
            // 设置自动轮播为true
            isAutoLoop(true)
            // 设置ViewPager2的离屏页面数为5
            viewPager2.offscreenPageLimit = 5
        }
        // Set last, after the banner is configured, undoing the GONE applied by an empty list.
        binding!!.clBanner.visibility = View.VISIBLE
    }

    override fun onResume() {
        // Runs on every resume, so returning to this screen requests banners, videos and products
        // again and the observers receive fresh values.
        super.onResume()
        // Both requests are asynchronous through enqueue, so banner and product results may arrive
        // in either order and after the view is gone; the view-lifecycle observers only deliver
        // while the view exists.
        ProductApiClient.getInstance().getBanners().enqueue(
            ImageCaptureCallbackHandler(viewModel) as Callback<AdResponse>
        )
        viewModel.loadVideoList(1, 1)
        ProductApiClient.getInstance().getProducts(null).enqueue(AppCallback(viewModel, 11) as Callback<ProductInfoListResponse>)
    }
}
