/*
 * Starts the app process: it stores the application context, registers activity tracking and a
 * receiver for Bluetooth adapter, link, A2DP, headset and discovery broadcasts, and requests the
 * A2DP and headset profile proxies. It then initializes RCSPController if needed, wires
 * DeviceManager in as a registry listener and an RCSP event callback, and starts DeviceManager on
 * its own thread. All of this runs in every process of the app. A process-name check then stops
 * secondary processes, so only the main process reaches the later AppHolder, AppContext,
 * launch-flag and popup-binding setup.
 */
package com.fenritec.audio

import android.app.ActivityManager
import android.app.Application
import android.bluetooth.BluetoothA2dp
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothHeadset
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.content.IntentFilter
import android.os.Process

import startup.DevicePopBinding

import com.jieli.bluetooth.bean.BluetoothOption
import com.jieli.bluetooth.impl.rcsp.RCSPController
import com.yscoco.lib.util.ContextUtil

import app.core2.AppContext
import config.PrefsHolder

import app.core.ActivityStack
import app.core.DeviceManager
import app.core.DevicePopRegistry

import dialog.DialogListener

import startup.AppHolder

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        ContextUtil.setAppContext(this)

        //注册目标活动
        registerActivityLifecycleCallbacks(ActivityStack.ActivityStackHolder.instance)

        //经典蓝牙连接注册
        val deviceReceiver = DevicePopRegistry.DevicePopRegistryHolder.registry.receiver
        // The receiver only gets the actions added here, so a broadcast type left out never
        // reaches it.
        val filter = IntentFilter()
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
        filter.addAction(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED)
        filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED)
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED)
        filter.addAction(BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED)
        filter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED)
        filter.addAction(BluetoothDevice.ACTION_FOUND)
        this.registerReceiver(deviceReceiver, filter)
        // getProfileProxy returns at once; each listener gets its proxy later through the profile
        // service callback.
        BluetoothAdapter.getDefaultAdapter().getProfileProxy(
            this, DevicePopRegistry.DevicePopRegistryHolder.registry.a2dpListener, BluetoothProfile.A2DP)
        BluetoothAdapter.getDefaultAdapter().getProfileProxy(
            this, DevicePopRegistry.DevicePopRegistryHolder.registry.headsetListener, BluetoothProfile.HEADSET)

        /*------如果使用携帯SDK则需要初始化-------*/
        //初始化 BluetoothOption
        if (!RCSPController.isInit()) {
            // The isInit guard keeps a second onCreate in the same process from initializing
            // twice; this sets reconnect off, priority 1 and device authentication on.
            RCSPController.init(
                this@App, BluetoothOption.createDefaultOption()
                    .setReconnect(false).setPriority(1)
                    .setUseDeviceAuth(true)
            )
            RCSPController.getInstance()
        }
        // The same DeviceManager instance is both a registry listener and an RCSP event callback,
        // and it is also the Runnable of the new thread.
        DevicePopRegistry.listeners.add(DeviceManager.DeviceManagerHolder.INSTANCE) //添加设备对象更新Hook
        RCSPController.getInstance().addBTRcspEventCallback(
            DeviceManager.DeviceManagerHolder.INSTANCE.eventCallback)
        Thread(DeviceManager.DeviceManagerHolder.INSTANCE).start()

        AppHolder.app = this
        // AppHolder.app is set before the process check, and the later `!!` reads depend on that
        // order.
        val context: Context = AppHolder.app ?: throw NullPointerException("context is null")

        //判断进程名, 保证只初始化一次
        var result = false

        //获取进程information, 获取进程id
        val am: ActivityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // If runningAppProcesses is null, result stays false and the main-process setup below is
        // skipped.
        val infos = am.runningAppProcesses
        if (infos != null) {
            for (info in infos) {
                // The loop stops at the entry for this pid; result becomes true only when that
                // entry's name equals the package name.
                if (info.pid == Process.myPid()) {
                    if (context.packageName.equals(info.processName)) {
                        result = true
                    }
                    break
                }
            }
        }
        if (!result) return

        AppHolder.app!!.registerActivityLifecycleCallbacks(AppHolder.lifecycleCallbacks)
        // Any AppContext.app that was set earlier is kept.
        if (!AppContext.isAppSet()) {
            AppContext.app = AppHolder.app!!
        }
        //重置启动标志
        PrefsHolder.launchFlag = false

        // The binding exists and has its listener before AppHolder.setup runs.
        AppHolder.binding = DevicePopBinding(AppHolder.app!!)
        AppHolder.binding.listener = DialogListener()
        AppHolder.setup()
    }
}
