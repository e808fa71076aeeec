package app.widget.textfield

import android.view.View
import android.widget.EditText

/**
 * The end icon of a text field that clears it: shown while the field has text.
 */
class ClearTextIconDelegate(var editText: EditText?, val iconView: View) {
    fun refreshIconState() {
        iconView.visibility = if (editText?.text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
