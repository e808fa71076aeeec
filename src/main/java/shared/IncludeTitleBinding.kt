package shared

import android.view.View
import androidx.viewbinding.ViewBinding

/**
 * The views of a two-button dialog: cancel, enter, its content (text or list) and its title. kind tells which
 * dialog built it (1 the confirm dialog, 2 the key-function dialog).
 */
class IncludeTitleBinding(
    private val root: View,
    val btnCancel: View,
    val btnEnter: View,
    val contentView: View,
    val titleView: View,
    val kind: Int
) : ViewBinding {
    override fun getRoot(): View = root
}
