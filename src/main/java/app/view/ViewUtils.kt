/*
 * Gathers unrelated helpers: reflection on a View's private flags, a subtitle MIME check, a locale
 * lookup by index, collection formatting and argument checks, an image filter that fades a loaded
 * drawable into an ImageView, and a factory that adapts Conscrypt SSL sockets. The reflected View
 * field is looked up once and cached in the companion object, which every instance shares.
 */
package app.view

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.TransitionDrawable
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.media3.common.Format
import app.collections.CollectionLike
import app.filter.Filter
import app.image.ImageTarget
import app.socket.LazySocketAdapter
import app.socket.OpenSslSocketAdapter
import app.socket.SocketAdapter
import app.util.ThrowableStrategies
import java.lang.reflect.Field
import java.util.Locale
import javax.net.ssl.SSLSocket

open class ViewUtils : Filter<Drawable>, LazySocketAdapter.SocketAdapterFactory {
    /**
     * Replaces the bits under mask 12 in mViewFlags with flag and keeps the other bits. If the
     * lookup or the access fails, nothing changes. Example: 0x1C with flag 8 gives (0x1C and ~12)
     * or 8 = 0x18.
     */
    fun setVisibilityFlag(flag: Int, view: View) {
        var field: Field?
        if (!viewFlagsFetched) {
            try {
                field = View::class.java.getDeclaredField("mViewFlags")
                field.isAccessible = true
                viewFlagsField = field
            } catch (_: NoSuchFieldException) {
                Log.i("ViewUtilsBase", "fetchViewFlagsField: ")
            }
            // This is set even after a failed lookup, so the reflection is never retried.
            viewFlagsFetched = true
        }
        field = viewFlagsField
        if (field != null) {
            try {
                val prevValue = field.getInt(view)
                field.setInt(view, (prevValue and 12.inv()) or flag)
            } catch (_: IllegalAccessException) {
            }
        }
    }

    /**
     * Returns false when there is no sample MIME type, and otherwise true only for the eight
     * listed subtitle types.
     */
    fun isSubtitleFormat(format: Format): Boolean {
        val mimeType = format.sampleMimeType ?: return false
        return mimeType == "text/x-ssa" ||
            mimeType == "text/vtt" ||
            mimeType == "application/x-mp4-vtt" ||
            mimeType == "application/x-subrip" ||
            mimeType == "application/x-quicktime-tx3g" ||
            mimeType == "application/pgs" ||
            mimeType == "application/dvbsubs" ||
            mimeType == "application/ttml+xml"
    }

    companion object {
        @JvmField
        var viewFlagsField: Field? = null

        @JvmField
        var viewFlagsFetched: Boolean = false

        @JvmField
        var pendingItems: ArrayList<Any?>? = null

        /**
         * Searches only the children of parent, in child order, and never matches parent itself; a
         * parent that is not a ViewGroup gives null.
         */
        @JvmStatic
        fun findViewByIdRecursive(id: Int, parent: View): View? {
            if (parent !is ViewGroup) {
                return null
            }
            for (i in 0 until parent.childCount) {
                parent.getChildAt(i).findViewById<View>(id)?.let {
                    return it
                }
            }
            return null
        }

        @JvmStatic
        fun localeFromIndex(index: Int): Locale {
            return when (index) {
                1 -> Locale.TRADITIONAL_CHINESE
                2 -> Locale.ENGLISH
                3 -> Locale.KOREA
                4 -> Locale.GERMANY
                5 -> Locale.FRANCE
                6 -> Locale.JAPAN
                7 -> Locale("vi")
                8 -> Locale("es", "ES")
                9 -> Locale("pt", "PT")
                10 -> Locale("ar", "AE")
                11 -> Locale("ru", "RU")
                12 -> Locale("cs", "CZ")
                13 -> Locale("kk", "KZ")
                else -> Locale.CHINESE
            }
        }

        @JvmStatic
        fun collectionToString(os: Array<Any?>, start: Int, count: Int, self: CollectionLike): String {
            val stringBuilder = StringBuilder(count * 3 + 2)
            stringBuilder.append("[")
            for (i in 0 until count) {
                if (i > 0) {
                    stringBuilder.append(", ")
                }
                val o: Any? = os[start + i]
                if (o === self) {
                    stringBuilder.append("(this Collection)")
                } else {
                    stringBuilder.append(o)
                }
            }
            return stringBuilder.append("]").toString()
        }

        @JvmStatic
        fun addSuppressedException(e: Throwable, exception: Throwable) {
            if (e !== exception) {
                ThrowableStrategies.strategy.addSuppressed(e, exception)
            }
        }

        @JvmStatic
        fun requireCondition(message: String, condition: Boolean) {
            if (!condition) {
                throw IllegalArgumentException(message)
            }
        }

        @JvmStatic
        fun requireNotNull(obj: Any?) {
            requireNotNullWithMessage(obj, "Argument must not be null")
        }

        @JvmStatic
        fun requireNotNullWithMessage(obj: Any?, message: String) {
            if (obj == null) {
                throw NullPointerException(message)
            }
        }

        @JvmStatic
        fun fillWithNull(os: Array<Any?>, from: Int, to: Int) {
            for (i in from until to) {
                os[i] = null
            }
        }
    }

    /**
     * Always claims the resource. It casts target.view to ImageView and resource to Drawable, then
     * fades over 300 ms from the current drawable to the new one.
     */
    override fun accept(resource: Any, target: ImageTarget): Boolean {
        val view = target.view
        val currentDrawable = (view as ImageView).drawable
        // Fade in from a transparent drawable when the view shows nothing yet
        val startDrawable = currentDrawable ?: ColorDrawable(0)
        val drawable = TransitionDrawable(arrayOf<Drawable>(startDrawable, resource as Drawable))
        drawable.setCrossFadeEnabled(false)
        drawable.startTransition(300)
        view.setImageDrawable(drawable)
        return true
    }

    /**
     * Accepts only sockets whose runtime class is in the com.google.android.gms conscrypt package.
     */
    override fun matches(socket: SSLSocket): Boolean {
        return socket.javaClass.name.startsWith("com.google.android.gms.org.conscrypt.", false)
    }

    /**
     * Matches OpenSSLSocketImpl by simple name among the superclasses, and throws AssertionError
     * if the hierarchy ends without it.
     */
    override fun create(socket: SSLSocket): SocketAdapter {
        val socketClass = socket.javaClass
        var c: Class<*> = socketClass
        // Walk up the hierarchy until the OpenSSLSocketImpl class is found
        while (c.simpleName != "OpenSSLSocketImpl") {
            c = c.superclass
                ?: throw AssertionError("No OpenSSLSocketImpl superclass of socket of type $socketClass")
        }
        return OpenSslSocketAdapter(c)
    }
}
