package compress

import java.io.File

/**
 * Hears one compression on the main thread: onStart, then onSuccess with the compressed file or onError.
 * source names the input (a path, or a Uri's string).
 */
interface OnCompressListener {
    fun onStart()

    fun onSuccess(source: String, compressFile: File)

    fun onError(source: String, e: Throwable)
}


