/*
 * Builds a navigation URI for one of three map apps and starts it as a view intent pinned to that
 * app's package. BAIDU and GAODE get their own deep-link schemes, and any other package name falls
 * back to the google.navigation scheme. A missing app shows up as ActivityNotFoundException, which
 * is logged and turned into false.
 */
package app.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.yscoco.lib.util.LogUtil

/**
 * Starts a map app's navigation to a place (Baidu bd09ll coordinates).
 */
object MapUtil {
    const val BAIDU = "com.baidu.BaiduMap"
    const val GAODE = "com.autonavi.minimap"
    const val GOOGLE = "com.google.android.apps.maps"

    /**
     * @return false when that map app is not on the phone
     */
    @JvmStatic
    fun openMap(context: Context, packageName: String, latitude: Double, longitude: Double): Boolean {
        val uri = when (packageName) {
            BAIDU -> "baidumap://map/direction?destination=latlng:$latitude,$longitude&coord_type=bd09ll&mode=driving"
            GAODE -> "amapuri://route/plan/?dlat=$latitude&dlon=$longitude&dev=0&t=0"
            else -> "google.navigation:q=$latitude,$longitude"
        }
        // FLAG_ACTIVITY_NEW_TASK lets a context that is not an activity start the intent.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setPackage(packageName)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return try {
            context.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            LogUtil.info("MapUtil", "no map app $packageName")
            false
        }
    }
}
