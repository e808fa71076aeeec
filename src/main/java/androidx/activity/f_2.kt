package androidx.activity

import android.os.Build
import com.fenritec.audio.ui.activity.UserInfoActivity

/**
 * Kind 2: the confirm action of the profile's storage prompt; asks for the image read permission
 * (READ_MEDIA_IMAGES from Android 13, READ_EXTERNAL_STORAGE before), whose grant opens the gallery.
 */
class f_2(private val target: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val activity = target as UserInfoActivity
        activity.pickImageLauncher.launch(
            if (Build.VERSION.SDK_INT >= 33) "android.permission.READ_MEDIA_IMAGES"
            else "android.permission.READ_EXTERNAL_STORAGE"
        )
    }
}
