package compress

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Message
import java.io.File
import java.io.FileOutputStream

/**
 * Compresses images for upload: an image is scaled down by powers of two until its longer side is at most
 * [MAX_SIDE] pixels and saved as a JPEG in [targetDir] (default: the cache folder). A file of at most [ignoreSize]
 * KB is passed on as it is. compress() runs on a worker thread; the listener hears the outcome through [handler]
 * on the thread the handler belongs to.
 */
class Compressor : Handler.Callback {
    var targetDir: String? = null
    var listener: OnCompressListener? = null
    var ignoreSize: Int = 100
    var handler: Handler? = null

    /** The context and the images of one compression run. */
    class Builder {
        var context: Context? = null
        var providers: MutableList<InputProvider>? = null
    }

    fun compress(context: Context?, provider: InputProvider) {
        post(MSG_START, provider.path, null)
        try {
            post(MSG_SUCCESS, provider.path, compressOne(context!!, provider))
        } catch (e: Exception) {
            post(MSG_ERROR, provider.path, e)
        }
    }

    private fun compressOne(context: Context, provider: InputProvider): File {
        val source = File(provider.path)
        if (source.isFile && source.length() <= ignoreSize * 1024L) {
            return source
        }
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        provider.open().use { BitmapFactory.decodeStream(it, null, bounds) }
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw IllegalArgumentException("not an image: " + provider.path)
        }
        var sample = 1
        while (maxOf(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) {
            sample *= 2
        }
        val bitmap = provider.open().use {
            BitmapFactory.decodeStream(it, null, BitmapFactory.Options().apply { inSampleSize = sample })
        } ?: throw IllegalArgumentException("not an image: " + provider.path)
        val dir = File(targetDir ?: File(context.cacheDir, "compress").path).apply { mkdirs() }
        val out = File(dir, "${System.currentTimeMillis()}_${provider.index}.jpg")
        FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, it) }
        bitmap.recycle()
        return out
    }

    private fun post(what: Int, source: String, result: Any?) {
        val target = handler ?: return
        target.sendMessage(target.obtainMessage(what, arrayOf(source, result)))
    }

    override fun handleMessage(msg: Message): Boolean {
        val listener = listener ?: return false
        val args = msg.obj as Array<*>
        val source = args[0] as String
        when (msg.what) {
            MSG_START -> listener.onStart()
            MSG_SUCCESS -> listener.onSuccess(source, args[1] as File)
            MSG_ERROR -> listener.onError(source, args[1] as Throwable)
        }
        return true
    }

    companion object {
        private const val MSG_SUCCESS = 0
        private const val MSG_START = 1
        private const val MSG_ERROR = 2
        private const val MAX_SIDE = 1280
        private const val QUALITY = 80
    }
}
