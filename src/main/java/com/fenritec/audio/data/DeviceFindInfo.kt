package com.fenritec.audio.data

/**
 * The find command for the earbuds: [state, state], the call state they should take (ring or stop).
 */
class DeviceFindInfo(val data: ByteArray)
