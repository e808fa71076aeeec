package com.fenritec.audio.ui.activity

import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import app.provider.PagerFragmentAdapter as MainPagerAdapter
import api.ProductApiClient
import app.dialog.CommonDialog
import base.BaseActivity
import ui.binding.MainBinding
import com.fenritec.audio.ui.fragment.HomeFragment
import com.fenritec.audio.ui.fragment.MallFragment
import com.fenritec.audio.ui.fragment.MineFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.yscoco.lib.util.ThemeUtil
import app.core.LoginManager
import app.resource.IdResources
import app.resource.LayoutResources
import app.view.ViewUtils
import androidx.viewbinding.ViewBinding as BaseViewBinding
import app.viewmodel.AppVersionCallback
import app.viewmodel.AppVersionViewModel

/**
 * Hosts three tab fragments in a ViewPager2 that only the bottom navigation can switch.
 */
class MainActivity : BaseActivity<BaseViewBinding>() {

    private val fragmentList = ArrayList<Fragment>()
    private val homeFragment = HomeFragment()
    private val mallFragment = MallFragment()
    private val mineFragment = MineFragment()
    private val mainViewModel: AppVersionViewModel by viewModels()
    @JvmField
    val updateDialog: Lazy<CommonDialog> = lazy { MainActivityFactoryAction(2).invoke() as CommonDialog }


    override fun initData() {

        mainViewModel.run {
            // The observer is tied to this activity's lifecycle and is registered before the
            // version request is enqueued.
            appVersion.observe(this@MainActivity, Observer(ActivityCallbackRouter(this@MainActivity, 1)))
        }
        // With no logged-in user, or no area code, an empty string is sent.
        val curCountry = LoginManager.LoginManagerHolder.instance.getUserInfo() ?.areaCode ?:""
        ProductApiClient.instance().appVersion("1", curCountry)
            .enqueue(AppVersionCallback(mainViewModel))

    }

    override fun initView() {
        ThemeUtil.setStatusBarTransparent(window)
        ThemeUtil.changeNightMode(-1)
        
        val viewBinding = binding() as MainBinding
        viewBinding.run {
            // A null tint list keeps the menu icons' own colours instead of tinting them.
            bottomNavigationView.itemIconTintList = null
            // List order defines the page indices 0, 1 and 2 used by the bottom navigation
            // listener.
            fragmentList.addAll(listOf(homeFragment, mallFragment, mineFragment))
            vpMain.isUserInputEnabled = false
            // The limit equals the page count (3), so every tab stays alive when switching.
            vpMain.offscreenPageLimit = fragmentList.size
            vpMain.adapter = MainPagerAdapter(supportFragmentManager, lifecycle, fragmentList)
        }
    }

    override fun createBinding(): BaseViewBinding {
        val view = layoutInflater.inflate(LayoutResources.activity_main, null, false)
        var id = IdResources.bottom_navigation_view
        val bottomNavigationView = ViewUtils.findViewByIdRecursive(id, view) as BottomNavigationView?
        if (bottomNavigationView != null) {
            // The root must be a ConstraintLayout, or this cast throws.
            val layout = view as ConstraintLayout
            id = IdResources.vp_main
            val vpMain = ViewUtils.findViewByIdRecursive(id, view) as ViewPager2?
            if (vpMain != null) {
                return MainBinding(layout, bottomNavigationView, vpMain)
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initListeners() {

        val viewBinding = binding() as MainBinding
        viewBinding.bottomNavigationView.setOnItemSelectedListener { item ->
            when(item.itemId) {
                IdResources.menu_home -> {
                    // 处理 Home 按钮点击
                    viewBinding.vpMain.currentItem = 0
                }
                IdResources.menu_menu2 -> {
                    // 处理 Menu2 按钮点击
                    viewBinding.vpMain.currentItem = 1
                }
                IdResources.menu_menu3 -> {
                    // 处理 Menu3 按钮点击
                    viewBinding.vpMain.currentItem = 2
                }
            }
            // Returning true lets the tapped item show as selected.
            true
        }
    }
}
