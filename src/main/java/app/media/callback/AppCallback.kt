/*
 * Bundles several unrelated callback and adapter roles into one class. These are Retrofit handling
 * for login, registration and product lists, Glide bitmap transcoding and stream encoding, Gson
 * EnumSet construction, picture-selector video capture and results, and a codec-string builder
 * reading a Media3 ParsableByteArray. Each instance carries one untyped target in mTarget and an
 * integer mType, and each role casts mTarget to the type it needs, so a caller must build the
 * instance with the target matching the method it will call. Only the Retrofit callbacks read
 * mType: 1 and 2 pick login and register, and any other value takes the product-list or log-only
 * branch. Apart from the constructors, only getAnimStyle writes mTarget.
 */
package app.media.callback

import app.core.LoginManager
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.media3.common.util.ParsableByteArray
import base.PictureView
import com.bumptech.glide.load.Encoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import com.fenritec.audio.network.data.CommonResponse
import com.fenritec.audio.network.data.LoginResponse
import com.fenritec.audio.network.data.ProductInfoListResponse
import com.fenritec.audio.network.data.ResponseCode
import com.fenritec.audio.network.data.UserInfo
import com.fenritec.audio.ui.activity.LoginActivity
import com.fenritec.audio.ui.activity.RegisterActivity
import com.google.gson.JsonIOException
import com.google.gson.internal.ObjectConstructor
import com.yscoco.lib.util.GsonUtil
import com.yscoco.lib.util.LogUtil
import com.yscoco.lib.util.SpUtil
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.SelectorConfig as PictureSelectionConfig
import com.luck.picture.lib.utils.ValueOf
import app.dialog.LoadingDialog
import com.bumptech.glide.load.Options as RequestOptions
import com.luck.picture.lib.entity.LocalMedia
import launcher.ActivityLauncher
import permission.CancelSignal
import listener.ResultListener
import com.luck.picture.lib.R.anim as AnimConfig
import com.luck.picture.lib.style.PictureWindowAnimationStyle as AnimStyle
import picture.SystemPictureView
import picture.ViewPagerHelper
import pool.ByteArrayPool
import androidx.core.content.FileProvider
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.luck.picture.lib.utils.ActivityCompatHelper
import com.luck.picture.lib.utils.DateUtils
import com.luck.picture.lib.utils.PictureFileUtils
import com.luck.picture.lib.utils.SdkVersionUtils
import app.resource.StringIds
import util.DelayHandler
import util.ToastHelper
import app.viewmodel.ContentViewModel
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.net.SocketTimeoutException
import java.util.EnumSet

class AppCallback : Callback<Any>, ObjectConstructor<Any>, Encoder<Any>, ResultListener<Any?>,
    ActivityResultCallback<Any?>, ResourceTranscoder<Bitmap, BitmapDrawable>, ActivityLauncher {

    /**
     * Untyped target whose meaning depends on the method used; it is public and mutable, and
     * getAnimStyle replaces it when it is null.
     */
    @JvmField
    var mTarget: Any? = null

    /** 回调类型:1 登录,2 注册,其余为商品列表 */
    @JvmField
    val mType: Int

    /**
     * Sets both the branch selector read by the Retrofit callbacks and the target the other
     * methods cast.
     */
    constructor(target: Any?, type: Int) {
        this.mType = type
        mTarget = target
    }

    /**
     * Leaves mTarget null; getAnimStyle fills a null target itself, while methods casting to a
     * non-null type need mTarget assigned before use.
     */
    constructor(type: Int) {
        this.mType = type
    }

    /**
     * Forwards a cancel to the PictureView held in mTarget as the CANCEL signal.
     */
    override fun onCancel() {
        val pictureView = mTarget as PictureView
        pictureView.handleCancel(CancelSignal.CANCEL)
    }

    /**
     * Wraps the bitmap resource in a Glide lazy BitmapDrawable resource built with the Resources
     * held in mTarget; the drawable is only created when the resource is read.
     */
    override fun transcode(resource: Resource<Bitmap>, options: RequestOptions): Resource<BitmapDrawable>? {
        var target: Resources?  = mTarget as Resources
        if (resource == null) return null
        return LazyBitmapDrawableResource.obtain(target!!, resource)
    }

    /**
     * Prepares an output location for the system video recorder and launches it. On Q or later
     * with no custom output directory, the target is a new MediaStore video row; otherwise it is a
     * file exposed through FileProvider. Either way, the location is recorded in config.cameraPath
     * before launch.
     */
    override fun startVideoCapture() {
        val pictureView = mTarget as PictureView

        // Returns without preparing or launching anything when the host activity is destroyed.
        if (ActivityCompatHelper.isDestroy(pictureView.getActivity())) {
            return
        }
        pictureView.prepareCapture()
        val takeVideoIntent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
        // Continues only when some installed app handles the video-capture intent; otherwise the
        // method ends after prepareCapture with nothing launched.
        if (takeVideoIntent.resolveActivity(pictureView.getActivity()!!.packageManager) != null) {
            pictureView.getAppContext()
            val context: Context = pictureView.getAppContext()
            val selectorConfig: PictureSelectionConfig = pictureView.config
            // Empty when no output name is configured; with isOnlyCamera the configured name is
            // used as is, otherwise it gets a millisecond timestamp prefix, e.g. clip.mp4 becomes
            // <millis>_clip.mp4.
            val fileName: String
            if (TextUtils.isEmpty(selectorConfig.outPutCameraVideoFileName)) {
                fileName = ""
            } else {
                fileName = if (selectorConfig.isOnlyCamera) {
                    selectorConfig.outPutCameraVideoFileName
                } else {
                    System.currentTimeMillis().toString() + "_" + selectorConfig.outPutCameraVideoFileName
                }
            }
            var cameraUri: Uri? = null
            // A configured output directory always leads to the plain-file branch, even on Q and
            // later.
            if (SdkVersionUtils.isQ() &&
                TextUtils.isEmpty(selectorConfig.outPutCameraDir)
            ) {
                val mimeType: String? = selectorConfig.cameraVideoFormatForQ
                val appContext: Context = context.getApplicationContext()
                val cameraUris = arrayOfNulls<Uri>(1)
                val state: String = Environment.getExternalStorageState()
                val dateTaken: String = ValueOf.toString(System.currentTimeMillis())
                val contentValues = ContentValues(3)
                // The display name is the file name without its extension, e.g. 123_clip.mp4 gives
                // 123_clip; an empty name or one with no dot gets a name generated from the VID_
                // prefix.
                if (TextUtils.isEmpty(fileName)) {
                    contentValues.put(MediaStore.Files.FileColumns.DISPLAY_NAME, DateUtils.getCreateFileName("VID_"))
                } else if (fileName.lastIndexOf(".") == -1) {
                    contentValues.put(
                        MediaStore.Files.FileColumns.DISPLAY_NAME,
                        DateUtils.getCreateFileName("VID_")
                    )
                } else {
                    contentValues.put(
                        MediaStore.Files.FileColumns.DISPLAY_NAME,
                        fileName.substring(0, fileName.lastIndexOf("."))
                    )
                }
                // Falls back to video/mp4 when the configured Q format is empty or an image type,
                // e.g. image/jpeg becomes video/mp4 while video/3gp is kept.
                contentValues.put(
                    MediaStore.Files.FileColumns.MIME_TYPE,
                    if (TextUtils.isEmpty(mimeType) ||
                        mimeType != null &&
                        mimeType.startsWith("image")
                    ) {
                        "video/mp4"
                    } else {
                        mimeType
                    }
                )
                if (SdkVersionUtils.isQ()) {
                    contentValues.put(MediaStore.Files.FileColumns.DATE_TAKEN, dateTaken)
                    // Files the new row under the shared Movies directory.
                    contentValues.put(
                        MediaStore.Files.FileColumns.RELATIVE_PATH,
                        Environment.DIRECTORY_MOVIES
                    )
                }
                // Inserts into the external video collection when storage reports the mounted
                // state, otherwise into the internal one.
                if (state == "mounted") {
                    cameraUris[0] = appContext.getContentResolver()
                        .insert(
                            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                            contentValues
                        )
                } else {
                    cameraUris[0] = appContext.getContentResolver()
                        .insert(
                            MediaStore.Video.Media.INTERNAL_CONTENT_URI,
                            contentValues
                        )
                }
                cameraUri = cameraUris[0]
                // A failed insert yields a null URI; cameraPath is then empty and the recorder is
                // not launched below.
                selectorConfig.cameraPath = if (cameraUri != null) {
                    cameraUri.toString()
                } else {
                    ""
                }
            } else {
                // Below Q, or with a custom output directory, a real file is created and its
                // absolute path stored as cameraPath.
                val cameraFile: File =
                    PictureFileUtils.createCameraFile(
                        context,
                        2,
                        fileName,
                        selectorConfig.cameraVideoFormat,
                        selectorConfig.outPutCameraDir
                    )
                selectorConfig.cameraPath = cameraFile.absolutePath
                // The authority is the package name plus .luckProvider and must match a
                // FileProvider declared for the app, or getUriForFile fails.
                cameraUri = FileProvider.getUriForFile(
                    context,
                    context.getPackageName() + ".luckProvider",
                    cameraFile
                )
            }
            // Passes the output URI with the configured quick-capture flag, duration limit in
            // seconds and quality to the recorder.
            if (cameraUri != null) {
                takeVideoIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri)
                takeVideoIntent.putExtra(
                    PictureConfig.EXTRA_QUICK_CAPTURE,
                    selectorConfig.isQuickCapture
                )
                takeVideoIntent.putExtra(
                    MediaStore.EXTRA_DURATION_LIMIT,
                    selectorConfig.recordVideoMaxSecond
                )
                takeVideoIntent.putExtra(
                    MediaStore.EXTRA_VIDEO_QUALITY,
                    selectorConfig.videoQuality
                )
                // The result comes back with the same request code, so the receiving side must
                // match that value.
                pictureView.startActivityForResult(
                    takeVideoIntent,
                    PictureConfig.REQUEST_CAMERA
                )
            }
        }
    }

    /**
     * Reads mTarget as a map from view to property name to float array and returns the first
     * stored element. A missing view, missing name, null array or empty array yields NaN, so
     * callers must test with isNaN, because NaN never equals itself.
     */
    fun getViewValue(view: View?, name: String?): Float {
        val result = mTarget as HashMap<View?, HashMap<String?, FloatArray?>?>
        if (result.containsKey(view)) {
            val viewProperties: HashMap<String?, FloatArray?>? = result.get(view)
            if (viewProperties != null && viewProperties.containsKey(name)) {
                val v = viewProperties[name]
                if (v != null && v.size > 0) {
                    return v.get(0)
                }
            }
        }
        return java.lang.Float.NaN
    }

    /**
     * Receives the URIs picked through the system picker; mTarget must be a SystemPictureView.
     */
    override fun onActivityResult(data: Any?) {
        val result: List<Uri?>? = data as List<Uri?>?
        val pictureView: PictureView = mTarget as SystemPictureView

        // A null or empty list ends the flow through onEmptyResult instead of onResultReady.
        if (result == null || result.size == 0) {
            pictureView.onEmptyResult()
            return
        }
        for (i in result.indices) {
            // Builds one LocalMedia per URI string; every entry must be non-null because of the !!
            // check.
            val media: LocalMedia = pictureView.buildLocalMedia(result.get(i)!!.toString())
            // On Q and later the URI-based path is kept; earlier versions switch path to the
            // resolved real path.
            media.path = if (SdkVersionUtils.isQ()) media.path else media.realPath
            pictureView.config.selectedResult.add(media)
        }
        // Called once, after every item has been added to the selected result.
        pictureView.onResultReady()
    }

    /**
     * Copies an InputStream into the file through a 64 KiB buffer borrowed from the ByteArrayPool
     * in mTarget. Returns true only when every chunk was written and the stream closed without an
     * IOException.
     */
    override fun encode(
        data: Any,
        file: File,
        options: RequestOptions
    ): Boolean {
        var success = false
        val input: InputStream = data as InputStream
        val byteArrayPool = mTarget as ByteArrayPool
        val buffer = byteArrayPool.get(
            65536,
            ByteArray::class.java
        ) as ByteArray
        var fos: OutputStream? = null
        try {
            fos = FileOutputStream(file)
            var len: Int
            // read returns the chunk length, or -1 at end of stream; only the filled part of the
            // buffer is written.
            while (input.read(buffer).also { len = it } != -1) {
                fos.write(buffer, 0, len)
            }
            // Closing inside the try makes a close failure count as failure; the close in finally
            // covers the error path.
            fos.close()
            success = true
        } catch (e: IOException) {
            // Logs only when debug logging is enabled for the StreamEncoder tag.
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                Log.d(
                    "StreamEncoder",
                    "Failed to encode data onto the OutputStream",
                    e
                )
            }
            success = false
        } finally {
            if (fos != null) {
                try {
                    fos.close()
                } catch (e: IOException) {
                }
            }
            // The buffer returns to the pool on every path, including exceptions that are not
            // caught here.
            byteArrayPool.put(buffer)
        }
        return success
    }

    /**
     * Returns the style in mTarget. With a null target, it builds one using the library's enter
     * and exit animations for both activity and preview transitions and stores it in mTarget, so
     * later calls return that same object.
     */
    fun getAnimStyle(): AnimStyle? {
        var animStyle = mTarget as AnimStyle?
        if (animStyle == null) {
            val enter: Int = AnimConfig.ps_anim_enter
            val exit: Int = AnimConfig.ps_anim_exit
            animStyle =
                AnimStyle()
            animStyle.activityEnterAnimation = enter
            animStyle.activityExitAnimation = exit
            animStyle.activityPreviewEnterAnimation = enter
            animStyle.activityPreviewExitAnimation = exit
            mTarget = animStyle
        }
        return mTarget as AnimStyle
    }

    /**
     * Casts the value to an IntArray and hands it, with mTarget as a nullable ViewPagerHelper, to
     * ViewPagerHelper.applyIndexes.
     */
    override fun applyIndexes(indexes: Any?) {
        val params: IntArray? = indexes as IntArray?
        ViewPagerHelper.applyIndexes(mTarget as ViewPagerHelper?, params)
    }

    /**
     * Handles transport failures; login and register show a localized error toast, and other types
     * only log.
     */
    override fun onFailure(call: Call<Any>, t: Throwable) {
        when (mType) {
            TYPE_LOGIN -> {
                val activity = mTarget as LoginActivity

                // The loading dialog is dismissed only while the activity is not destroyed.
                if (!(activity).isDestroyed()) {
                    activity.loadingDialog.dismissLoading()
                }
                LogUtil.debug(activity.TAG, "error = " + t.message)
                // The timeout test must come first because SocketTimeoutException is itself an
                // IOException; reversed, timeouts would show the network error.
                if (t is SocketTimeoutException) {
                    ToastHelper.showError(activity, activity.getString(StringIds.request_timeout))
                } else if (t is IOException) {
                    ToastHelper.showError(activity, activity.getString(StringIds.network_error))
                } else {
                    ToastHelper.showError(activity, activity.getString(StringIds.unknown_error))
                }
            }
            TYPE_REGISTER -> {
                // Shows the same three messages as login but touches no loading dialog.
                val activity = mTarget as RegisterActivity
                LogUtil.debug(activity.TAG, "error = " + t.message)
                if (t is SocketTimeoutException) {
                    ToastHelper.showError(activity, activity.getString(StringIds.request_timeout))
                } else if (t is IOException) {
                    ToastHelper.showError(activity, activity.getString(StringIds.network_error))
                } else {
                    ToastHelper.showError(activity, activity.getString(StringIds.unknown_error))
                }
            }
            else -> {
                LogUtil.info("ContentViewModel", "-onFailure---------" + t.toString())
            }
        }
    }

    /**
     * Handles HTTP responses; a body counts as success only when it is non-null and its error code
     * is 0.
     */
    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        when (mType) {
            TYPE_LOGIN -> {
                val activity = mTarget as LoginActivity
                val loadingDialog: LoadingDialog = activity.loadingDialog
                if (response.isSuccessful) {
                    val loginResponse: LoginResponse? = response.body() as LoginResponse?
                    LogUtil.info(activity.TAG, "response = " + loginResponse)
                    if (loginResponse != null && loginResponse.getErrorCode() == 0) {
                        // On success the login flag, token and user info are stored, and the user
                        // info is also saved as JSON under user_info through SpUtil.
                        val loginManager: LoginManager = LoginManager.LoginManagerHolder.instance
                        loginManager.setLoggedIn(true)
                        if (loginResponse.getData() != null) {
                            loginManager.saveToken(loginResponse.getData().getToken())
                            val userInfo: UserInfo? = loginResponse.getData().getUserInfo()
                            if (userInfo != null) {
                                loginManager.userInfo = userInfo
                                SpUtil.getInstance().putString(
                                    "user_info",
                                    GsonUtil.toJson(userInfo)
                                )
                            }
                        }
                        // The activity finish is posted 500 ms after the success toast, on the
                        // DelayHandler handler; the loading dialog is not dismissed on this path.
                        ToastHelper.showSuccess(activity, activity.getString(StringIds.login_success), true)
                        DelayHandler.getInstance().handler.postDelayed(Runnable {
                            activity.finish()
                        }, 500L)
                        return
                    }
                    if (!activity.isDestroyed()) {
                        loadingDialog.dismissLoading()
                    }
                    // A response without a body shows the request error with its HTTP status.
                    if (loginResponse == null) {
                        ToastHelper.showError(activity, activity.getString(StringIds.request_error) + "(" + response.code() + ")")
                        return
                    }
                    // A server error shows the text for the code followed by the number, e.g. code
                    // 1003 becomes <text>(1003).
                    ToastHelper.showError(
                        activity,
                        ResponseCode.getCodeString(activity, loginResponse.getErrorCode()) + "(" + loginResponse.getErrorCode() + ")"
                    )
                    return
                } else {
                    // A non-2xx status shows the generic request error with the status appended,
                    // e.g. (500).
                    if (!activity.isDestroyed()) {
                        loadingDialog.dismissLoading()
                    }
                    ToastHelper.showError(
                        activity,
                        activity.getString(StringIds.request_error) + "(" + response.code() + ")"
                    )
                    return
                }
            }
            TYPE_REGISTER -> {
                // Mirrors login but stores nothing: error code 0 finishes the activity after 500
                // ms, and other outcomes show the same error toasts.
                val activity = mTarget as RegisterActivity
                val tag = activity.TAG
                if (response.isSuccessful) {
                    val registerResponse: CommonResponse? = response.body() as CommonResponse?
                    LogUtil.info(tag, "response = " + registerResponse)
                    LogUtil.info(tag, "registerUser = " + registerResponse)
                    if (registerResponse != null && registerResponse.getErrorCode() == 0) {
                        ToastHelper.showSuccess(
                            activity,
                            activity.getString(StringIds.register_success),
                            true
                        )
                        DelayHandler.getInstance().handler.postDelayed(Runnable {
                            activity.finish()
                        }, 500L)
                        return
                    }
                    if (registerResponse == null) {
                        ToastHelper.showError(activity, activity.getString(StringIds.request_error) + "(" + response.code() + ")")
                        return
                    }
                    ToastHelper.showError(
                        activity,
                        ResponseCode.getCodeString(activity, registerResponse.getErrorCode()) + "(" + registerResponse.getErrorCode() + ")"
                    )
                } else {
                    ToastHelper.showError(
                        activity,
                        activity.getString(StringIds.request_error) + "(" + response.code() + ")"
                    )
                }
            }
            else -> {
                // Other types treat the body as a product list and post its data to products in
                // the ContentViewModel held in mTarget; unsuccessful or bodiless responses are
                // dropped silently.
                if (response.isSuccessful) {
                    val productListResponse: ProductInfoListResponse? =
                        response.body() as ProductInfoListResponse?
                    if (productListResponse != null) {
                        val productList = productListResponse.getData()
                        LogUtil.info("ContentViewModel", "getProductList = $productList")
                        val products = (mTarget as ContentViewModel).products
                        products.postValue(productList)
                    }
                }
                return
            }
        }
    }

    /**
     * Builds an empty EnumSet for the type in mTarget, e.g. EnumSet<Color> yields
     * EnumSet.noneOf(Color). A raw EnumSet, or an element type that is not a plain class such as a
     * wildcard, throws JsonIOException.
     */
    override fun construct(): Any {
        val type = mTarget as Type
        if (type !is ParameterizedType) {
            throw JsonIOException(
                "Invalid EnumSet type: $type"
            )
        }
        val elementType = type.actualTypeArguments[0]
        if (elementType !is Class<*>) {
            throw JsonIOException(
                "Invalid EnumSet type: $type"
            )
        }
        @Suppress("UNCHECKED_CAST")
        return EnumSet.noneOf(elementType as Class<Nothing>)
    }

    companion object {
        private const val TYPE_LOGIN = 1
        private const val TYPE_REGISTER = 2

        /** 由 profile 与 level 拼接编码字符串 */
        @JvmStatic
        fun buildCodecString(reader: ParsableByteArray): AppCallback? {
            // Skips two bytes, then reads profile_idc and level_idc as one unsigned byte each from
            // the current position.
            reader.skipBytes(2)
            val profile_idc: Int = reader.readUnsignedByte()
            // The profile is the upper seven bits of profile_idc.
            val profile: Int = profile_idc shr 1
            val level_idc: Int = reader.readUnsignedByte()
            // Infix and, shl and or evaluate left to right, giving ((profile_idc and 1) shl 5) or
            // ((level_idc shr 3) and 0x1f). Example: profile_idc 10 and level_idc 48 give profile
            // 5 and level 6.
            val level: Int =
                profile_idc and 1 shl 5 or (level_idc shr 3 and 0x1f)
            val codecsPrefix: String
            // Only profiles 4, 5, 7, 8 and 9 map to a prefix; any other profile returns null.
            codecsPrefix = when (profile) {
                4, 5, 7 -> "dvhe"
                8 -> "hev1"
                9 -> "avc3"
                else -> return null
            }
            // Pads both numbers to two digits, e.g. dvhe.05.06 or dvhe.05.13. The string becomes
            // mTarget of a new instance with type 12, which takes the default branches of the
            // Retrofit callbacks.
            return AppCallback(
                (codecsPrefix + ".0"
                        + profile
                        + (if (level < 10) ".0" else ".") + level),
                12
            )
        }
    }
}
