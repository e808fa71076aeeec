/*
 * Plain holder pairing a back-button view, a text view and a title.
 */
package com.fenritec.audio.data

import android.widget.ImageView
import android.widget.TextView

data class TitleBean(
    val backView: ImageView,
    val textView: TextView,
    val title: String
)
