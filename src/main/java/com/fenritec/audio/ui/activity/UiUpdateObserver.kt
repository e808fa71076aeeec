/*
 * Pushes changed data into one of several screens, with mode deciding both how target is cast and
 * how p1 is read. The pairings are: 0 DeviceActivity with CommonEqInfo, 1 EqSettingActivity with
 * CommonEqInfo, 2 NewProductReleaseActivity with a list, 3 OtaActivity with OtaInfo, 4
 * VideoActivity with a nullable PageInfo, 5 HomeFragment with wallpapers, and any other mode
 * MallFragment with a nullable video list. A mismatched target or value throws ClassCastException
 * at the cast. Each branch only writes views or adapters of its target and keeps no state of its
 * own.
 */
package com.fenritec.audio.ui.activity

import app.provider.BannerImageAdapter
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.databinding.a_2
import com.bumptech.glide.Glide
import com.fenritec.audio.R
import com.fenritec.audio.data.BannerData
import com.fenritec.audio.data.CommonEqInfo
import com.fenritec.audio.data.OtaInfo
import com.fenritec.audio.network.data.PageInfo
import com.fenritec.audio.network.data.VideoData
import com.fenritec.audio.network.data.WallpaperData
import com.fenritec.audio.ui.fragment.HomeFragment
import com.fenritec.audio.ui.fragment.MallFragment
import com.fenritec.audio.ui.widget.EqSeekBarView
import com.google.android.material.imageview.ShapeableImageView
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.CircleIndicator
import com.yscoco.lib.util.StringUtil
import model.EqPreset
import listener.BannerClickListener

/**
 * 数据变更后更新界面的回调
 */
class UiUpdateObserver(
    private val target: Any,
    private val mode: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                // EQ数据变更后更新当前EQ名称
                val activity = target as DeviceActivity
                val eqInfo = p1 as CommonEqInfo
                // The preset name from EqPreset.fromIndex is written first; for Custom1 and
                // Custom2 a non-empty eqName then replaces it, and an empty one keeps the preset
                // name.
                activity.binding.tvEqMode.text =
                    activity.getString(EqPreset.fromIndex(eqInfo.index).nameResId)
                // 自定义预设EQ显示备注名称
                if (eqInfo.index == EqPreset.Custom1.index || eqInfo.index == EqPreset.Custom2.index) {
                    if (!TextUtils.isEmpty(eqInfo.eqName)) {
                        activity.binding.tvEqMode.text = eqInfo.eqName
                    } else {
                        activity.binding.tvEqMode.text =
                            activity.getString(EqPreset.fromIndex(eqInfo.index).nameResId)
                    }
                }
            }

            1 -> {
                // EQ数据变更后更新预设选中状态、可编辑状态和进度条
                val eqSettingActivity = target as EqSettingActivity
                val eqInfo = p1 as CommonEqInfo
                val index = eqInfo.index
                // An index at or beyond the number of preset buttons in clPreset skips the whole
                // update, including the seek bars, so getChildAt is only called with an index
                // below childCount.
                if (index < eqSettingActivity.binding.clPreset.childCount) {
                    // Indexes up to EqPreset.POWER.index count as fixed presets: the right icon
                    // and save button are hidden, eqView is disabled, and updatePresetButtons gets
                    // false. Higher indexes get the opposite and can show a custom name.
                    if (index <= EqPreset.POWER.index) {
                        (eqSettingActivity.binding.includedBinding.ivRight as ImageView).visibility = View.GONE
                        eqSettingActivity.binding.btnSave.visibility = View.GONE
                        eqSettingActivity.binding.eqView.isEnabled = false
                        eqSettingActivity.updatePresetButtons(false)
                        eqSettingActivity.binding.clPreset.getChildAt(eqInfo.index).isSelected = true
                    } else {
                        (eqSettingActivity.binding.includedBinding.ivRight as ImageView).visibility = View.VISIBLE
                        eqSettingActivity.binding.btnSave.visibility = View.VISIBLE
                        eqSettingActivity.binding.eqView.isEnabled = true
                        eqSettingActivity.updatePresetButtons(true)
                        eqSettingActivity.binding.clPreset.getChildAt(eqInfo.index).isSelected = true
                        // 自定义预设EQ显示备注名称
                        if (!TextUtils.isEmpty(eqInfo.eqName)) {
                            if (index == EqPreset.Custom1.index) {
                                // A custom name replaces the button text only when it is
                                // non-empty, so an empty eqName leaves the button's current label.
                                eqSettingActivity.binding.btnCustom1.text = eqInfo.eqName
                            } else if (index == EqPreset.Custom2.index) {
                                eqSettingActivity.binding.btnCustom2.text = eqInfo.eqName
                            }
                        }
                    }
                    // 设置进度条的数值（将dB增益值转换为进度条值）
                    val gain = eqInfo.gain
                    val gainList: List<Float>? = when {
                        gain.isEmpty() -> emptyList()
                        gain.size == 1 -> listOf(gain[0])
                        else -> gain.toList()
                    }
                    gainList?.let { list ->
                        if (list.isEmpty() || list.size < 10) return@let
                        eqSettingActivity.binding.eqView.seekBar1
                            .setProgress(EqSeekBarView.clampGain(list[0]) + 12.0f)
                        eqSettingActivity.binding.eqView.seekBar2
                            .setProgress(EqSeekBarView.clampGain(list[1]) + 12.0f)
                        eqSettingActivity.binding.eqView.seekBar3
                            .setProgress(EqSeekBarView.clampGain(list[2]) + 12.0f)
                        eqSettingActivity.binding.eqView.seekBar4
                            .setProgress(EqSeekBarView.clampGain(list[3]) + 12.0f)
                        eqSettingActivity.binding.eqView.seekBar5
                            .setProgress(EqSeekBarView.clampGain(list[4]) + 12.0f)
                        eqSettingActivity.binding.eqView.seekBar6
                            .setProgress(EqSeekBarView.clampGain(list[5]) + 12.0f)
                        eqSettingActivity.binding.eqView.seekBar7
                            .setProgress(EqSeekBarView.clampGain(list[6]) + 12.0f)
                        eqSettingActivity.binding.eqView.seekBar8
                            .setProgress(EqSeekBarView.clampGain(list[7]) + 12.0f)
                        eqSettingActivity.binding.eqView.seekBar9
                            .setProgress(EqSeekBarView.clampGain(list[8]) + 12.0f)
                        eqSettingActivity.binding.eqView.seekBar10
                            .setProgress(EqSeekBarView.clampGain(list[9]) + 12.0f)
                    }
                }
            }

            2 -> {
                val productReleaseActivity = target as NewProductReleaseActivity

                val list = p1 as List<Nothing>
                // A null releaseAdapter drops the list without any update.
                productReleaseActivity.releaseAdapter?.setData(list)
            }

            3 -> {
                val otaActivity = target as OtaActivity
                val otaInfo = p1 as OtaInfo

                // 设置固件相关显示内容
                if (!StringUtil.isNullOrEmpty(otaInfo.version)) {
                    // The current version label changes only for a non-empty version; otherwise it
                    // keeps its previous text.
                    otaActivity.binding.tvCurrentVersion.text =
                        otaActivity.getString(R.string.current_version, otaInfo.version)
                }

                if (!StringUtil.isNullOrEmpty(otaInfo.upgradableVersion)) {
                    // With an upgradable version, all three values go to showVersionInfo; without
                    // one it gets three nulls, even if version itself is set.
                    otaActivity.showVersionInfo(
                        otaInfo.version,
                        otaInfo.upgradableVersion,
                        otaInfo.firmwareUpgradeDesc
                    )
                } else {
                    otaActivity.showVersionInfo(null, null, null)
                }

            }

            4 -> {
                val videoActivity = target as VideoActivity
                val pageInfo = p1 as PageInfo?
                if (pageInfo != null) {
                    // Both page numbers are written before setLoadMoreResult(true) is called, and
                    // a null adapter skips all three steps.
                    videoActivity.adapter?.run {
                        totalPages = pageInfo.pageCount
                    }
                    videoActivity.adapter?.run {
                        currentPage = pageInfo.pageIndex
                    }
                    videoActivity.adapter?.run {
                        setLoadMoreResult(true)
                    }
                } else {
                    // A null PageInfo reports the load as unsuccessful and leaves totalPages and
                    // currentPage as they were.
                    videoActivity.adapter?.run {
                        setLoadMoreResult(false)
                    }
                }

            }
            5 ->{
                val homeFragment = target as HomeFragment
                val banners = p1 as List<WallpaperData>
                homeFragment.run {
                    // 设置Banner数据
                    if (banners.isEmpty()) {
                        // An empty list hides the banner block, and the ?. calls make this do
                        // nothing once _binding is null; the non-empty path below uses !! and
                        // throws in that case.
                        _binding?.clBanner?.visibility = View.GONE
                    } else {
                        val bannerList = ArrayList<BannerData>()
                        var index = 0
                        // Ids are the positions as strings, so three wallpapers become ids "0",
                        // "1" and "2", each using its wallpaper's image as imgUrl.
                        banners.forEach {
                            bannerList.add(
                                BannerData(
                                    id = index++.toString(),
                                    imgUrl = it.image,
                                )
                            )
                        }

                        val adapter = BannerImageAdapter(null)
                        adapter.setDatas(bannerList)
                        // The banner is tied to the fragment's lifecycle through
                        // addBannerLifecycleObserver(this). Indicator sizes, margin and corner
                        // radius all go through a_2.dpToPx with requireContext(), which throws if
                        // the fragment is not attached.
                        _binding!!.banner.setAdapter(adapter)
                            .addBannerLifecycleObserver(this)
                            .setIndicator(CircleIndicator(requireContext()))
                            .setIndicatorNormalColor(requireContext().getColor(R.color.color_999999))
                            .setIndicatorSelectedColor(requireContext().getColor(R.color.white))
                            .setIndicatorWidth(
                                a_2.dpToPx(requireContext(), 6f).toInt(),
                                a_2.dpToPx(requireContext(), 8f).toInt()
                            )
                            .setIndicatorHeight(a_2.dpToPx(requireContext(), 6f).toInt())
                            .setIndicatorMargins(
                                IndicatorConfig.Margins(
                                    0, 0, 0, a_2.dpToPx(requireContext(), 12f).toInt()
                                )
                            )
                            .setBannerRound2(a_2.dpToPx(requireContext(), 12f))
                            .setOnBannerListener(BannerClickListener(14))
                        _binding!!.banner.isAutoLoop(true)
                        // ViewPager2 keeps up to 5 pages on each side of the current one off
                        // screen.
                        _binding!!.banner.viewPager2.offscreenPageLimit = 5
                        // The block is made visible only after the adapter and looping are set.
                        _binding!!.clBanner.visibility = View.VISIBLE
                    }
                }
            }

            else ->{
                // target must be a MallFragment for every mode not listed above.
                val mallFragment = target as MallFragment
                // Only the first video is used. Its image becomes the cover and its filePath is
                // stored in videoUrl. A null or empty list hides the video block.
                val videoDataList = p1 as List<VideoData>?
                if (!videoDataList.isNullOrEmpty()) {
                    // 显示视频
                    mallFragment.binding.clVideoTutorial.visibility = View.VISIBLE

                    // 加载视频封面图
                    Glide.with(mallFragment.requireContext())
                        .load(videoDataList[0].image)
                        .into(mallFragment.binding.includeItemVideo.ivVideoImage as ShapeableImageView)

                    // 获取视频文件路径
                    val videoFilePath = videoDataList[0].filePath
                    // videoUrl is only written when the list is non-empty, so hiding the block
                    // keeps the previous value.
                    mallFragment.videoUrl = videoFilePath
                } else {
                    // 隐藏视频相关的布局
                    mallFragment.binding.clVideoTutorial.visibility = View.GONE
                }
            }
        }
    }

}
