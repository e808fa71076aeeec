package com.fenritec.audio.data

import model.EqPreset

/**
 * The EQ of the earbuds as the screens show it: the preset index (0-5 presets, 6-7 custom), the
 * band frequencies and gains, and a custom preset's name.
 */
data class CommonEqInfo(
    var index: Int = 0,
    var eqPreset: EqPreset? = null,
    var freq: IntArray? = null,
    var gain: FloatArray = FloatArray(0),
    var eqName: String? = null
)
