/*
 * Shows the signed-in user's avatar, nickname and phone number from LoginManager, and lets the
 * user replace the avatar with a camera shot or a gallery image. After a permission launcher
 * succeeds, chooseAvatar or chooseAvatarWithSizeLimit fills a SelectorConfig, registers a result
 * listener on it and injects a picture fragment. The selector hands the picked files to compress,
 * which queues one compression per file and reports each result path back to the selector. The
 * result listener takes the compressed path, or else the original path, and passes it to
 * uploadAvatar, which sends it as multipart form data through ServiceViewModel. refreshUserInfo
 * fills the views in initData, and again in onResume while the user is logged in.
 */
package com.fenritec.audio.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.AsyncTask
import android.os.Handler
import android.os.Looper
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import base.BaseActivity
import app.core.LoginManager
import app.databinding.ActivityUserinfoBinding
import app.dialog.ChoosePhotoDialog
import app.dialog.CommonDialog
import app.dialog.CommonEditDialog
import app.resource.DrawableIds
import app.resource.StringIds
import app.viewmodel.AvatarUploadCallback
import app.viewmodel.ServiceViewModel
import com.bumptech.glide.Glide
import com.fenritec.audio.data.TitleBean
import com.yscoco.lib.util.LogUtil
import com.yscoco.lib.util.StringUtil
import compress.Compressor
import compress.FileInputProvider
import compress.InputProvider
import compress.OnCompressListener
import compress.PathInputProvider
import compress.UriInputProvider
import androidx.activity.result.contract.ActivityResultContracts
import java.io.File
import java.lang.ref.SoftReference
import java.util.ArrayList
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import com.luck.picture.lib.PictureOnlyCameraFragment
import com.luck.picture.lib.PictureSelectorSystemFragment
import com.luck.picture.lib.basic.FragmentInjectManager
import com.luck.picture.lib.config.SelectorConfig
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.utils.DoubleUtils

class UserInfoActivity : BaseActivity<ActivityUserinfoBinding>() {
    /**
     * Holds the Lazy delegate rather than the model, so callers such as uploadAvatar read
     * viewModel.value and the ServiceViewModel is created on first access.
     */
    @JvmField
    val viewModel = viewModels<ServiceViewModel>()

    val chooseDialog = ChoosePhotoDialog()
    private val commonDialog = CommonDialog()
    val nicknameDialog = CommonEditDialog()

    /**
     * Asks for the image read permission; granted opens the gallery.
     */
    @JvmField
    val pickImageLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { if (it) chooseAvatarWithSizeLimit() }

    /**
     * Asks for the camera permission; UserInfoResultCallback opens the camera when it is granted.
     */
    @JvmField
    val takePhotoLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), UserInfoResultCallback(this, 0))

    /**
     * Binds the back icon and title view from the included title layout, with the personal_info
     * string as the title text.
     */
    override fun createTitleBean(): TitleBean {
        val leftView = binding.includeTitle.ivBack
        val titleView = binding.includeTitle.tvTitle

        return TitleBean(leftView, titleView, getString(StringIds.personal_info))
    }

    override fun createBinding(): ActivityUserinfoBinding {
        return ActivityUserinfoBinding.inflate(layoutInflater)
    }

    override fun initData() {
        refreshUserInfo()
    }

    /**
     * Each row gets a listener object built from this activity and an index, so one listener class
     * serves several rows. UserInfoDialogClickListener takes index 0 for the avatar row and 1 for
     * the deactivate row.
     */
    override fun initListeners() {
        binding.sclAvatar.setOnClickListener(UserInfoDialogClickListener(this, 0))
        binding.sclNickname.setOnClickListener(UserInfoMenuClickListener(this, 0))
        binding.sclPhoneNumber.setOnClickListener(FragmentClickListener(this, 4))
        binding.sclPassword.setOnClickListener(ActivityClickListener(this, 3))
        binding.sclDeactivateAccount.setOnClickListener(UserInfoDialogClickListener(this, 1))
        // Logout (confirmed, then SettingsNavigationAction 2) closes this screen, which only shows
        // data for a signed-in user.
        binding.sclLogout.setOnClickListener(UserInfoMenuClickListener(this, 1))
    }

    /**
     * Returns early while the shared dialog instance is already added or the activity is
     * destroyed, so a second request never shows the same fragment twice. The action lambda is
     * passed to the dialog as its callback.
     */
    fun showConfirmDialog(title: String, content: String, action: () -> Unit) {
        if (commonDialog.isAdded || isDestroyed) {
            return
        }
        commonDialog.show(
            title,
            content,
            { action() },
            cancelable = true,
            fm = supportFragmentManager,
            tag = TAG
        )
    }

    // Compresses the picked images and reports each result to the selector's callback
    fun compress(context: Context, source: ArrayList<*>, callback: OnKeyValueResultCallbackListener) {
        // Wraps each source item in an input provider tagged with its position: index starts at -1
        // and is incremented before use, so [String, File, Uri] become Path, File and Uri
        // providers with indexes 0, 1 and 2. Any other item type throws IllegalArgumentException
        // before any compression starts.
        val builder = Compressor.Builder()
        builder.context = context
        val inputs = ArrayList<InputProvider>()
        builder.providers = inputs
        val size = source.size
        var index = -1
        var position = 0
        while (position < size) {
            val item = source[position]
            position++
            index++
            when (item) {
                is String -> inputs.add(PathInputProvider(item, index))
                is File -> inputs.add(FileInputProvider(item, index))
                is Uri -> inputs.add(UriInputProvider(builder, item, index))
                else -> throw IllegalArgumentException(
                    "Incoming data type exception, it must be String, File, Uri or Bitmap"
                )
            }
        }

        // Success reports the source and the compressed file's absolute path to the selector
        // callback, and failure reports the source with a null path.
        val listener = object : OnCompressListener {
            override fun onStart() {
            }

            override fun onSuccess(source: String, compressFile: File) {
                callback.onCallback(source, compressFile.absolutePath)
            }

            override fun onError(source: String, e: Throwable) {
                callback.onCallback(source, null)
            }
        }

        // The handler runs on the main looper with the compressor as its Handler.Callback, so
        // messages the compressor posts are handled on the main thread.
        val compressor = Compressor()
        compressor.targetDir = null
        val providers = builder.providers
        compressor.listener = listener
        compressor.ignoreSize = 100
        compressor.handler = Handler(Looper.getMainLooper(), compressor)
        val builderContext = builder.context
        // inputs and builder.providers are the same list. Each provider goes to
        // AsyncTask.SERIAL_EXECUTOR, so compressions run one at a time, in order, off the main
        // thread. iterator.remove then empties the list as the providers are queued.
        if (providers != null && providers.size != 0) {
            val iterator = providers.iterator()
            while (iterator.hasNext()) {
                val provider = iterator.next()
                AsyncTask.SERIAL_EXECUTOR.execute { compressor.compress(builderContext, provider) }
                iterator.remove()
            }
            return
        }
        // Reached only when source was empty. The callback then gets one error with an empty
        // source string and a null path.
        listener.onError("", NullPointerException("image file cannot be null"))
    }

    /**
     * Camera-only variant: isOnlyCamera is set and PictureOnlyCameraFragment is injected. Unlike
     * the gallery variant, it does no file-size check before uploading.
     */
    fun chooseAvatar() {
        val activityReference = SoftReference<Activity>(this)
        var fragmentManager: FragmentManager? = null
        SoftReference<Fragment?>(null)

        val selectorConfig = SelectorConfig()
        // The config is queued before its fields are set, but the queue holds this same object, so
        // every value assigned below, including the result listener, is present on the queued
        // config.
        SelectorProviders.getInstance().addSelectorConfigQueue(selectorConfig)

        selectorConfig.chooseMode = 1
        selectorConfig.isOnlyCamera = true
        selectorConfig.isEnablePreviewImage = false
        selectorConfig.isDisplayCamera = false
        selectorConfig.isGif = false
        selectorConfig.compressFileEngine = CompressFileEngine { context, source, callback ->
            compress(context, source, callback)
        }
        selectorConfig.isDirectReturnSingle = true

        val listener = object : OnResultCallbackListener<LocalMedia> {
            override fun onCancel() {
            }

            override fun onResult(result: ArrayList<LocalMedia>) {
                val media = result[0]
                if (media == null) {
                    return
                }

                // Prefer the compressed file, fall back to the original path
                val path: String = when {
                    !StringUtil.isNullOrEmpty(media.compressPath) -> {
                        media.compressPath
                    }

                    !StringUtil.isNullOrEmpty(media.path) -> {
                        media.path
                    }

                    else -> {
                        ""
                    }
                }

                // Both paths were null or empty, so nothing is uploaded.
                if (StringUtil.isNullOrEmpty(path)) {
                    return
                }

                LogUtil.info(TAG, "choose path = $path")
                uploadAvatar(this@UserInfoActivity, path)
            }
        }

        // A fast repeated call injects no fragment and registers no listener.
        if (!DoubleUtils.isFastDoubleClick()) {
            val activity = activityReference.get()
                ?: throw NullPointerException("Activity cannot be null")
            selectorConfig.isResultListenerBack = true
            selectorConfig.onResultCallListener = listener
            if (activity is FragmentActivity) {
                fragmentManager = activity.supportFragmentManager
            }
            if (fragmentManager == null) {
                throw NullPointerException("FragmentManager cannot be null")
            }
            // Any existing camera fragment with the same tag is removed first, so only one
            // instance is attached. commitAllowingStateLoss keeps the removal from throwing if the
            // activity state was already saved.
            val oldFragment = fragmentManager.findFragmentByTag(PictureOnlyCameraFragment.TAG)
            if (oldFragment != null) {
                fragmentManager.beginTransaction().remove(oldFragment).commitAllowingStateLoss()
            }
            FragmentInjectManager.injectSystemRoomFragment(fragmentManager, PictureOnlyCameraFragment.TAG, PictureOnlyCameraFragment.newInstance())
        }
    }

    /**
     * Gallery variant of chooseAvatar: it has no camera-only flag, injects
     * PictureSelectorSystemFragment and adds an existence and size check before uploading.
     */
    fun chooseAvatarWithSizeLimit() {
        val activityReference = SoftReference<Activity>(this)
        var fragmentManager: FragmentManager? = null
        SoftReference<Fragment?>(null)

        val selectorConfig = SelectorConfig()
        SelectorProviders.getInstance().addSelectorConfigQueue(selectorConfig)

        selectorConfig.chooseMode = 1
        selectorConfig.isDisplayCamera = false
        selectorConfig.isGif = false
        selectorConfig.compressFileEngine = CompressFileEngine { context, source, callback ->
            compress(context, source, callback)
        }
        selectorConfig.isDirectReturnSingle = true

        val listener = object : OnResultCallbackListener<LocalMedia> {
            override fun onCancel() {
            }

            override fun onResult(result: ArrayList<LocalMedia>) {
                val media = result[0]
                if (media == null) {
                    return
                }

                // Prefer the compressed file, fall back to the original path
                val path: String = when {
                    !StringUtil.isNullOrEmpty(media.compressPath) -> {
                        media.compressPath
                    }

                    !StringUtil.isNullOrEmpty(media.path) -> {
                        media.path
                    }

                    else -> {
                        ""
                    }
                }

                if (StringUtil.isNullOrEmpty(path)) {
                    return
                }

                LogUtil.info(TAG, "choose path = $path")
                // Bytes to megabytes: 6,291,456 bytes gives 6.0 and is rejected, while exactly
                // 5,242,880 bytes gives 5.0 and is still uploaded. A missing file is not uploaded.
                if (!File(path).isFile) {
                    return
                }
                // Converts bytes to megabytes by dividing by 1024 twice, as a Double, so
                // fractional sizes compare exactly against the limit.
                val fileSize = File(path).length().toDouble() / 1024 / 1024
                LogUtil.info(TAG, "choose size = $fileSize")

                // Images larger than 5 MB are not uploaded
                if (fileSize > 5) {
                    return
                }

                uploadAvatar(this@UserInfoActivity, path)
            }
        }

        if (!DoubleUtils.isFastDoubleClick()) {
            val activity = activityReference.get()
                ?: throw NullPointerException("Activity cannot be null")
            selectorConfig.onResultCallListener = listener
            selectorConfig.isResultListenerBack = true
            if (activity is FragmentActivity) {
                fragmentManager = activity.supportFragmentManager
            }
            if (fragmentManager == null) {
                throw NullPointerException("FragmentManager cannot be null")
            }
            // Replaces any earlier selector fragment with this tag, in the same way as the camera
            // variant.
            val oldFragment = fragmentManager.findFragmentByTag(PictureSelectorSystemFragment.TAG)
            if (oldFragment != null) {
                fragmentManager.beginTransaction().remove(oldFragment).commitAllowingStateLoss()
            }
            FragmentInjectManager.injectSystemRoomFragment(fragmentManager, PictureSelectorSystemFragment.TAG, PictureSelectorSystemFragment.newInstance())
        }
    }

    /**
     * With no stored user info the method returns and the views keep their current content. An
     * empty icon URL shows the default drawable, and any other value is loaded by Glide. The
     * phone-number row shows getUserName.
     */
    fun refreshUserInfo() {
        val userInfo = LoginManager.LoginManagerHolder.instance.getUserInfo() ?: return
        if (StringUtil.isNullOrEmpty(userInfo.getIconUrl())) {
            binding.ivUser.setImageResource(DrawableIds.ic_default_user)
        } else {
            Glide.with(this).load(userInfo.getIconUrl()).into(binding.ivUser)
        }
        binding.tvNicknameResult.text = userInfo.getNickName()
        binding.tvPhoneNumberResult.text = userInfo.getUserName()
    }

    /**
     * Refreshing here shows values changed while this screen was in the background when it returns
     * to the foreground, but only while LoginManager reports a logged-in user.
     */
    override fun onResume() {
        super.onResume()
        if (LoginManager.LoginManagerHolder.instance.loggedIn) {
            refreshUserInfo()
        }
    }

    companion object {
        @JvmStatic
        fun uploadAvatar(activity: UserInfoActivity, avatarUrl: String) {
            val viewModel = activity.viewModel.value
            val callback = ImageCaptureCallbackHandler(activity)

            if (StringUtil.isNullOrEmpty(avatarUrl)) {
                callback.showModifyFailedToast()
                return
            }
            val avatarFile = File(avatarUrl)
            val avatarBody: MultipartBody.Part = MultipartBody.Part.createFormData(
                "image",
                avatarFile.name,
                RequestBody.create("image/*".toMediaTypeOrNull(), avatarFile)
            )
            viewModel.service.updateAvatar(avatarBody).enqueue(AvatarUploadCallback(callback))
        }
    }
}
