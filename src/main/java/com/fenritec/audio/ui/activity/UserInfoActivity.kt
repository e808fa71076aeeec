package com.fenritec.audio.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.AsyncTask
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.base.BaseActivity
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
import contract.ResultContract
import java.io.File
import java.lang.ref.SoftReference
import java.util.ArrayList
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import selector.basic.CompressEngine
import selector.basic.FragmentInjector
import selector.config.SelectorConfig
import selector.config.SelectorProviders
import selector.entity.LocalMedia
import selector.fragment.PictureView
import selector.fragment.SelectorFragment
import selector.listener.OnSelectResultListener
import selector.utils.DoubleClickUtils

class UserInfoActivity : BaseActivity<ActivityUserinfoBinding>() {
    private val viewModel: ServiceViewModel by viewModels()

    private val cameraHelper = ChoosePhotoDialog()
    private val editDialog = CommonDialog()
    private val infoDialog = CommonEditDialog()

    /**
     * The result itself is ignored; the screen is simply reloaded from the stored user info.
     */
    private val pickImageLauncher =
        registerForActivityResult(ResultContract()) { refreshUserInfo() }

    /**
     * The result itself is ignored; the screen is simply reloaded from the stored user info.
     */
    private val takePhotoLauncher =
        registerForActivityResult(ResultContract()) { refreshUserInfo() }

    override fun onPreInit() {
    }

    override fun createTitleBean(): TitleBean {
        val leftView = binding.includeTitle.ivBack as ImageView
        val titleView = binding.includeTitle.tvTitle as TextView

        return TitleBean(leftView, titleView, getString(StringIds.personal_info))
    }

    override fun createBinding(): ActivityUserinfoBinding {
        return ActivityUserinfoBinding.inflate(layoutInflater)
    }

    override fun onInitData() {
        refreshUserInfo()
    }

    override fun bindClickListeners() {
        binding.sclAvatar.setOnClickListener { chooseAvatarWithSizeLimit() }
        binding.sclNickname.setOnClickListener { infoDialog.show(supportFragmentManager, TAG) }
        binding.sclPhoneNumber.setOnClickListener {
            startActivity(Intent(this, ChangePhoneActivity::class.java))
        }
        binding.sclPassword.setOnClickListener {
            startActivity(Intent(this, ChangePasswordActivity::class.java))
        }
        binding.sclDeactivateAccount.setOnClickListener {
            startActivity(Intent(this, DeactivateAccountActivity::class.java))
        }
        binding.sclLogout.setOnClickListener {
            showEditDialog(
                getString(StringIds.logout),
                getString(StringIds.logout_confirm)
            ) {
                // The screen is closed after logging out because it only shows data for a
                // signed-in user.
                LoginManager.Holder.INSTANCE.logout()
                finish()
            }
        }
    }

    fun showEditDialog(title: String, content: String, action: () -> Unit) {
        // A dialog fragment that is already added cannot be shown again, and nothing is shown once
        // the activity is destroyed.
        if (editDialog.isAdded || isDestroyed) {
            return
        }
        editDialog.setOnView(
            title,
            content,
            { action() },
            cancelable = true,
            canceledOnTouchOutside = true,
            fragmentManager = supportFragmentManager,
            tag = TAG
        )
    }

    // Compresses the picked images and reports each result to the selector's callback
    fun compress(context: Context, source: ArrayList<*>, callback: CompressEngine.Callback) {
        val builder = Compressor.Builder()
        builder.context = context
        val inputs = ArrayList<InputProvider>()
        builder.providers = inputs
        val size = source.size
        // Starts at -1 and is incremented before use, so the first item gets index 0 and indices
        // follow the order of source. Any item that is not a String, File or Uri throws instead of
        // being skipped.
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

        val listener = object : OnCompressListener {
            override fun onStart() {
            }

            override fun onSuccess(source: String, compressFile: File) {
                callback.onResult(source, compressFile.absolutePath)
            }

            override fun onError(source: String, e: Throwable) {
                callback.onResult(source, null)
            }
        }

        val compressor = Compressor()
        compressor.targetDir = null
        val providers = builder.providers
        compressor.listener = listener
        compressor.ignoreSize = 100
        // The compressor is also the handler's callback, so the messages it receives are handled
        // on the main thread.
        compressor.handler = Handler(Looper.getMainLooper(), compressor)
        val builderContext = builder.context
        if (providers != null && providers.size != 0) {
            val iterator = providers.iterator()
            while (iterator.hasNext()) {
                val provider = iterator.next()
                // Each provider is queued on the serial executor, so compressions run one at a
                // time in list order. Removing it after queueing leaves the provider list empty
                // once the loop ends.
                AsyncTask.SERIAL_EXECUTOR.execute { compressor.compress(builderContext, provider) }
                iterator.remove()
            }
            return
        }
        // Reached when there is nothing to compress; the selector callback then gets an empty
        // source with a null result.
        listener.onError("", NullPointerException("image file cannot be null"))
    }

    fun chooseAvatar() {
        val activityReference = SoftReference<Activity>(this)
        var fragmentManager: FragmentManager? = null
        SoftReference<Fragment?>(null)

        val selectorConfig = SelectorConfig()
        SelectorProviders.getInstance().configs.add(selectorConfig)

        // Same setup as the sized picker, but limited to the camera with no preview and no size
        // check before upload.
        selectorConfig.chooseMode = 1
        selectorConfig.onlyCamera = true
        selectorConfig.previewEnabled = false
        selectorConfig.displayCamera = false
        selectorConfig.gifEnabled = false
        selectorConfig.compressEngine = CompressEngine { context, source, callback ->
            compress(context, source, callback)
        }
        selectorConfig.directReturnSingle = true

        val listener = object : OnSelectResultListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>) {
                // Throws if the selector returns an empty list; only a null first entry is
                // handled.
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
                uploadAvatar(this@UserInfoActivity, path)
            }
        }

        if (!DoubleClickUtils.isFastDoubleClick()) {
            val activity = activityReference.get()
                ?: throw NullPointerException("Activity cannot be null")
            selectorConfig.resultCallbackMode = true
            selectorConfig.resultListener = listener
            if (activity is FragmentActivity) {
                fragmentManager = activity.supportFragmentManager
            }
            if (fragmentManager == null) {
                throw NullPointerException("FragmentManager cannot be null")
            }
            // Any earlier selector fragment under the same tag is removed first, so the fragment
            // manager never holds two under one tag.
            val oldFragment = fragmentManager.findFragmentByTag("a")
            if (oldFragment != null) {
                fragmentManager.beginTransaction().remove(oldFragment).commitAllowingStateLoss()
            }
            FragmentInjector.inject(fragmentManager, "a", SelectorFragment())
        }
    }

    fun chooseAvatarWithSizeLimit() {
        val activityReference = SoftReference<Activity>(this)
        var fragmentManager: FragmentManager? = null
        SoftReference<Fragment?>(null)

        val selectorConfig = SelectorConfig()
        SelectorProviders.getInstance().configs.add(selectorConfig)

        selectorConfig.chooseMode = 1
        selectorConfig.displayCamera = false
        selectorConfig.gifEnabled = false
        selectorConfig.compressEngine = CompressEngine { context, source, callback ->
            compress(context, source, callback)
        }
        selectorConfig.directReturnSingle = true

        val listener = object : OnSelectResultListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>) {
                // Throws if the selector returns an empty list; only a null first entry is
                // handled.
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
                // 5,242,880 bytes gives 5.0 and is still uploaded. A missing file reports length
                // 0, so it passes this check.
                val fileSize = File(path).length().toDouble() / 1024 / 1024
                LogUtil.info(TAG, "choose size = $fileSize")

                // Images larger than 5 MB are not uploaded
                if (fileSize > 5) {
                    return
                }

                uploadAvatar(this@UserInfoActivity, path)
            }
        }

        if (!DoubleClickUtils.isFastDoubleClick()) {
            val activity = activityReference.get()
                ?: throw NullPointerException("Activity cannot be null")
            selectorConfig.resultListener = listener
            selectorConfig.resultCallbackMode = true
            if (activity is FragmentActivity) {
                fragmentManager = activity.supportFragmentManager
            }
            if (fragmentManager == null) {
                throw NullPointerException("FragmentManager cannot be null")
            }
            // Any earlier picker fragment under the same tag is removed first, so the fragment
            // manager never holds two under one tag.
            val oldFragment = fragmentManager.findFragmentByTag("t")
            if (oldFragment != null) {
                fragmentManager.beginTransaction().remove(oldFragment).commitAllowingStateLoss()
            }
            FragmentInjector.inject(fragmentManager, "t", PictureView())
        }
    }

    fun refreshUserInfo() {
        // Nothing is refreshed without stored user info, so fields keep their previous values.
        val userInfo = LoginManager.Holder.INSTANCE.userInfo ?: return
        // No icon URL falls back to the bundled default image instead of a Glide load.
        if (StringUtil.isNullOrEmpty(userInfo.getIconUrl())) {
            binding.ivUser.setImageResource(DrawableIds.ic_default_user)
        } else {
            Glide.with(this).load(userInfo.getIconUrl()).into(binding.ivUser)
        }
        binding.tvNicknameResult.text = userInfo.getNickName()
        binding.tvPhoneNumberResult.text = userInfo.getUserName()
    }

    override fun onResume() {
        super.onResume()
        // Covers returning from the phone, password and account screens, which may have changed
        // the stored user info.
        if (LoginManager.Holder.INSTANCE.isLoggedIn) {
            refreshUserInfo()
        }
    }

    companion object {
        const val INITIAL_VALUE = 0

        @JvmStatic
        fun uploadAvatar(activity: UserInfoActivity, avatarUrl: String) {
            val viewModel = activity.viewModel
            val callback = ResultCallbackAdapter(activity)

            // An empty path reports failure straight away and sends no request.
            if (StringUtil.isNullOrEmpty(avatarUrl)) {
                callback.onFailure()
                return
            }
            val avatarFile = File(avatarUrl)
            // The file travels as a multipart part under the form field "image", keeping its own
            // file name.
            val avatarBody: MultipartBody.Part = MultipartBody.Part.createFormData(
                "image",
                avatarFile.name,
                RequestBody.create("image/*".toMediaTypeOrNull(), avatarFile)
            )
            // The upload runs asynchronously; its outcome reaches the activity through the adapter
            // wrapped in the upload callback.
            viewModel.service.updateAvatar(avatarBody).enqueue(AvatarUploadCallback(callback))
        }
    }
}
