/*
 * Shows a paged list of videos in a RecyclerView. createBinding inflates the layout and builds the
 * binding by hand, and initView creates the adapter and item spacing. initData sets the item click
 * and load-more callbacks, and initListeners observes the video list and page info and then
 * requests the first page. That request reads the adapter's paging fields, so the adapter must
 * already exist.
 */
package com.fenritec.audio.ui.activity

import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.exoplayer.c0_2
import androidx.media3.exoplayer.d0_2
import androidx.recyclerview.widget.RecyclerView
import app.provider.SpacingItemDecoration
import app.provider.VideoProvider
import base.BaseActivity
import binding.VideoBinding
import com.fenritec.audio.data.TitleBean
import androidx.viewbinding.ViewBinding as FragmentBinding
import app.resource.IdResources
import app.resource.LayoutResources
import app.resource.StringIds
import common.IncludeTitleBinding
import app.viewmodel.ContentViewModel
import app.view.ViewUtils

class VideoActivity : BaseActivity<VideoBinding>() {

    val viewModel by viewModels<ContentViewModel>()
    /**
     * Nullable until initView runs; the !! uses in initListeners throw if it is still null.
     */
    var adapter: VideoProvider? = null

    override fun initListeners() {
        // The base activity runs initView first, so adapter is set here.
        viewModel.videos.observe(this, ActivityCallbackRouter(this, 5))
        viewModel.pageInfo.observe(this, UiUpdateObserver(this, 4))
        // The first request uses the adapter's current page and page size, so paging starts from
        // the adapter's own values.
        viewModel.loadVideoList(adapter!!.currentPage, adapter!!.pageSize)
    }

    override fun initView() {
        // 10 dp is converted to pixels and truncated by toInt; at density 2.75 that is 27.5,
        // stored as 27.
        val spacing = androidx.databinding.a_2.dpToPx(this, 10f).toInt()
        val spacingItemDecoration = SpacingItemDecoration(spacing)
        val recyclerView = binding().recyclerView
        adapter = VideoProvider()
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(spacingItemDecoration)
    }

    override fun initData() {
        // The safe calls skip wiring when there is no adapter; the load-more callback is set
        // before start() so it is in place when loading starts.
        adapter?.setOnItemClickListener(c0_2(this, 3))
        adapter?.loadMoreHelper?.apply {
            callback = d0_2(this@VideoActivity, 2)
            start()
        }
    }

    override fun createTitleBean(): TitleBean {
        val ivBack = binding().includeTitle.ivBack
        val tvTitle = binding().includeTitle.tvTitle
        val title = getString(StringIds.video_tutorial)
        return TitleBean(ivBack, tvTitle, title)
    }

    override fun createBinding(): VideoBinding {
        // With a null parent and attachToRoot false, root is the layout's own top view, not yet
        // attached.
        val root = layoutInflater.inflate(LayoutResources.activity_video, null, false)
        var id = IdResources.include_title
        // id is reassigned before each lookup, so the exception names whichever view was missing;
        // if the recycler view is absent, id holds its ID.
        var child = ViewUtils.findViewByIdRecursive(id, root)
        if (child != null) {
            val titleBinding = IncludeTitleBinding.bind(child)
            id = IdResources.recyclerView
            child = ViewUtils.findViewByIdRecursive(id, root) as RecyclerView?
            if (child != null) {
                // The top view is cast to ConstraintLayout, so the layout's root must be one.
                return VideoBinding(root as ConstraintLayout, titleBinding, child as RecyclerView)
            }
        }
        val resName = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resName)
    }
}
