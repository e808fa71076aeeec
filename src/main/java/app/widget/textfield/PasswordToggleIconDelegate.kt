package app.widget.textfield

import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText

/**
 * The end icon of a password field that shows or masks it: selected while the password shows.
 */
class PasswordToggleIconDelegate(var editText: EditText?, val iconView: View) {
    fun refreshIconState() {
        iconView.isSelected = editText?.transformationMethod !is PasswordTransformationMethod
    }
}
