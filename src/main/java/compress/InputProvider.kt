package compress

import android.net.Uri
import java.io.File
import java.io.FileInputStream
import java.io.InputStream

/**
 * One image to compress: where it comes from (path), its place in the caller's list (index), and its bytes.
 */
interface InputProvider {
    val path: String
    val index: Int

    fun open(): InputStream
}

class PathInputProvider(override val path: String, override val index: Int) : InputProvider {
    override fun open(): InputStream = FileInputStream(path)
}

class FileInputProvider(private val file: File, override val index: Int) : InputProvider {
    override val path: String get() = file.absolutePath

    override fun open(): InputStream = FileInputStream(file)
}

/** Reads a content or file Uri through the builder's context. */
class UriInputProvider(private val builder: Compressor.Builder, private val uri: Uri, override val index: Int) :
    InputProvider {
    override val path: String get() = uri.toString()

    override fun open(): InputStream = builder.context!!.contentResolver.openInputStream(uri)
        ?: throw java.io.FileNotFoundException(uri.toString())
}
