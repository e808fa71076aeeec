package androidx.media3.exoplayer

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.AsyncTask
import androidx.work.impl.WorkDatabase_Impl
import com.fenritec.audio.network.data.CommonResponse
import com.fenritec.audio.ui.activity.DispatchingCallback
import com.fenritec.audio.ui.activity.UserInfoActivity
import com.lzx.starrysky.SongInfo
import com.yscoco.lib.util.LogUtil
import app.databinding.ActivityUserinfoBinding
import app.core.LoginManager
import com.fenritec.audio.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import util.ToastHelper
import java.io.File
import java.util.Collections
import java.util.concurrent.atomic.AtomicReference

/**
 * Shared implementation of several unrelated callbacks; [kind] selects the behaviour and
 * [first] and [second] hold the state that behaviour works on.
 */
@Suppress("UNCHECKED_CAST")
open class j0_2 : com.bumptech.glide.load.ResourceEncoder<BitmapDrawable>, permission.PermissionPromptCallback, Callback<CommonResponse> {

    @JvmField
    val kind: Int

    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Kind 3: second is derived from the same database that first holds.
     */
    constructor(database: WorkDatabase_Impl) {
        kind = 3
        first = database
        second = daoimpl.WorkDatabaseAdapter(database, 0)
    }

    /**
     * Kind 14: first is a frame holder that j() refills, and second is the fixed value that i() hands back.
     */
    constructor(value: anim.FixedValue?) {
        kind = 14
        first = anim.FrameInfo<Any?>()
        second = value
    }

    constructor(adapter: com.chad.library.adapter.base.BaseQuickAdapter<*, *>) {
        kind = 4
        first = adapter
        val callback = app.adapter.DragSwipeCallback()
        callback.toggleViewId = -1
        callback.moveThreshold = 0.1f
        callback.swipeThreshold = 0.7f
        callback.dragFlags = 15
        callback.swipeFlags = 32
        // The callback gets a reference to this instance before it is wrapped into second.
        callback.module = this
        second = androidx.recyclerview.widget.ItemTouchHelper(callback)
    }

    constructor(kind: Int) {
        this.kind = kind
        // Kinds 11 and 14 get dedicated holders. Every other kind gets a HashMap in first, which g()
        // snapshots.
        when (kind) {
            11 -> {
                first = AtomicReference<Any?>()
                second = androidx.collection.ArrayMap<Any?, Any?>()
            }
            14 -> {
                // second stays null here, so i() returns null until second is assigned.
                first = anim.FrameInfo<Any?>()
                second = null
            }
            else -> first = HashMap<Any?, Any?>()
        }
    }

    constructor(target: permission.PermissionRequester, values: Array<String>) {
        kind = 7
        second = target
        first = values
    }

    override fun onConfirm() {
        (second as permission.PermissionRequester).requestPermissions(first as Array<String>)
    }

    /**
     * Every kind drops both references the same way. Afterwards, any method that casts first or second to a
     * non-null type throws.
     */
    fun b() {
        when (kind) {
            0 -> {
                first = null
                second = null
            }
            else -> {
                first = null
                second = null
            }
        }
    }

    override fun onCancel() {
        (second as permission.PermissionRequester).cancelRequest()
    }

    /** Position of the song with [songId] in the shuffled list when [shuffled] is set, else in the ordered values. */
    fun d(songId: String, shuffled: Boolean): Int {
        var song: Any? = null
        // An empty id skips the lookup and yields -1, as does an id missing from first.
        if (songId.length != 0) {
            val found = (first as LinkedHashMap<String, Any?>)[songId]
            if (found != null) {
                song = found
            }
            song = song as SongInfo?
        }
        if (song != null) {
            if (shuffled) {
                // indexOf compares with equals and returns the first match, or -1 if there is
                // none.
                return (second as ArrayList<Any?>).indexOf(song)
            }
            if (shuffled) {
                throw music.ShuffleStateException()
            }
            // h() rebuilds the list from first on each call, so the index follows first's iteration order
            // at the moment of the call.
            return h().indexOf(song)
        }
        return -1
    }

    fun e(): ArrayList<Any?> {
        val shuffledList = second as ArrayList<Any?>
        // The shuffled order is built once and then reused. Later changes to first are not reflected
        // until second is emptied.
        if (shuffledList.isEmpty()) {
            if (!shuffledList.isEmpty()) {
                shuffledList.clear()
            }
            shuffledList.addAll(h())
            shuffledList.shuffle()
        }
        return shuffledList
    }

    override fun encode(data: com.bumptech.glide.load.engine.Resource<BitmapDrawable>, file: File, options: com.bumptech.glide.load.Options): Boolean {
        // The drawable's bitmap is wrapped together with first, and encoding is delegated to second.
        return (second as com.bumptech.glide.load.resource.bitmap.BitmapEncoder).encode(com.bumptech.glide.load.resource.bitmap.BitmapResource(data.get().bitmap, first as com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool), file, options)
    }

    /**
     * Synchronized so that concurrent callers share one snapshot instead of each creating their
     * own.
     */
    @Synchronized
    fun g(): Map<Any?, Any?> {
        if (second == null) {
            // The copy is taken only once, so changes made to first afterwards never appear in the
            // returned map.
            second = Collections.unmodifiableMap(HashMap(first as HashMap<Any?, Any?>))
        }
        return second as Map<Any?, Any?>
    }

    fun h(): ArrayList<Any?> {
        val arrayList = ArrayList<Any?>()
        for (entry in (first as LinkedHashMap<Any?, Any?>).entries) {
            arrayList.add(entry.value)
        }
        return arrayList
    }

    /**
     * frameInfo is not read; the result is always second.
     */
    fun i(frameInfo: anim.FrameInfo<Any?>): Any? {
        return second as anim.FixedValue?
    }

    fun j(
        startFrame: Float,
        endFrame: Float,
        startValue: Any?,
        endValue: Any?,
        linearProgress: Float,
        interpolatedProgress: Float,
        overallProgress: Float
    ): Any? {
        // The single holder in first is overwritten on every call instead of a new one being
        // allocated.
        val frameInfo = first as anim.FrameInfo<Any?>
        frameInfo.startFrame = startFrame
        frameInfo.endFrame = endFrame
        frameInfo.startValue = startValue
        frameInfo.endValue = endValue
        frameInfo.linearProgress = linearProgress
        frameInfo.interpolatedProgress = interpolatedProgress
        frameInfo.overallProgress = overallProgress
        return i(frameInfo)
    }

    /**
     * Called on the owner instance of a kind 12 request, whose first is the activity.
     */
    fun k() {
        val activity: Context = first as UserInfoActivity
        ToastHelper.show(activity, activity.getString(R.string.modify_failed), false)
    }

    fun l(info: SongInfo?) {
        val player = first as music.MusicPlayer
        // Precondition: info must be non-null with a non-empty songId and songUrl, otherwise
        // IllegalStateException is thrown.
        if (info == null || info.songId.length == 0 || info.songUrl.length == 0) {
            throw IllegalStateException("songId 或 songUrl 不能为空")
        }
        val playbackControl = player.playbackControl
        var songCover: String? = info.songCover
        // A null cover is treated as empty, which skips cover loading.
        if (songCover == null) {
            songCover = ""
        }
        // Load the cover from the image cache, or fetch it in the background.
        if (songCover.length > 0 && info.coverBitmap == null) {
            val imageLoader = music.CoverLoader.instance
            if (imageLoader != null) {
                val coverCallback = h6.w_2(5, playbackControl, info)
                // The default loader is created lazily on first use.
                if (imageLoader.defaultLoader == null) {
                    imageLoader.defaultLoader = music.DefaultCoverLoader()
                }
                if (imageLoader.context != null) {
                    val defaultLoader = imageLoader.defaultLoader as music.DefaultCoverLoader?
                    if (defaultLoader != null) {
                        val cache = defaultLoader.cache
                        if (songCover.length != 0) {
                            val bitmaps = cache.get(songCover) as Array<Bitmap>?
                            if (bitmaps != null) {
                                // A cached entry is delivered synchronously with its first bitmap.
                                // Otherwise the fetch runs on the AsyncTask thread pool and the
                                // callback fires later.
                                coverCallback.onCoverLoaded(bitmaps[0])
                            } else {
                                music.DefaultCoverLoader.FetchTask(songCover, coverCallback, cache)
                                    .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
                            }
                        }
                    }
                }
            }
        }
        // Playback starts without waiting for the cover, so the cover may arrive afterwards.
        // Nothing plays when currentPlayback() returns null.
        val playback = player.currentPlayback()
        if (playback != null) {
            playback.play(info)
        }
    }

    override fun getEncodeStrategy(options: com.bumptech.glide.load.Options): com.bumptech.glide.load.EncodeStrategy {
        return com.bumptech.glide.load.EncodeStrategy.TRANSFORMED
    }

    /**
     * Kind 12 routes through another j0_2 whose k() shows the message. All other kinds report
     * through DispatchingCallback.
     */
    override fun onFailure(call: Call<CommonResponse>, t: Throwable) {
        when (kind) {
            12 -> {
                LogUtil.info("UserViewModel", "editNickname " + t)
                (first as j0_2).k()
            }
            else -> (first as DispatchingCallback).showModifyFailure()
        }
    }

    override fun onResponse(call: Call<CommonResponse>, response: Response<CommonResponse>) {
        when (kind) {
            12 -> {
                val owner = first as j0_2
                LogUtil.info("UserViewModel", "editNickname " + response)
                val commonResponse = response.body()
                // Retrofit gives a null body for unsuccessful HTTP responses, so those count as
                // failures.
                if (commonResponse == null) {
                    owner.k()
                } else if (commonResponse.errorCode == 0) {
                    LogUtil.info("UserViewModel", "editNickname SUCCESS " + commonResponse.message)
                    // second holds the submitted nickname, which is stored before the view is updated.
                    LoginManager.LoginManagerHolder.instance.getUserInfo().nickName = second as String
                    val activity = owner.first as UserInfoActivity
                    ToastHelper.show(activity, activity.getString(R.string.modify_success), true)
                    (activity.binding as ActivityUserinfoBinding).tvNicknameResult.setText(owner.second as String?)
                } else {
                    LogUtil.error("UserViewModel", "editNickname error " + commonResponse.message)
                    owner.k()
                }
            }
            else -> {
                val callback = first as DispatchingCallback
                LogUtil.info("UserViewModel", "editAvatar " + response)
                val commonResponse = response.body()
                if (commonResponse == null) {
                    callback.showModifyFailure()
                } else {
                    LogUtil.info("UserViewModel", "editAvatar response " + response)
                    if (commonResponse.errorCode == 0) {
                        // second holds the new avatar URL.
                        LoginManager.LoginManagerHolder.instance.getUserInfo().iconUrl = second as String
                        val activity = callback.target as UserInfoActivity
                        ToastHelper.show(activity, activity.getString(R.string.modify_success), true)
                        // The screen is refreshed only while a user is logged in, but the stored
                        // URL is updated either way.
                        if (LoginManager.LoginManagerHolder.instance.loggedIn) {
                            activity.refreshUserInfo()
                        }
                    } else {
                        callback.showModifyFailure()
                    }
                }
            }
        }
    }
}
