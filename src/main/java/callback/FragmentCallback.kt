package callback

import app.core.LoginManager
import com.fenritec.audio.network.data.CommonResponse
import com.fenritec.audio.ui.activity.ViewModelCallbackHolder
import com.yscoco.lib.util.LogUtil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Kind 8: the change-phone reply. A success reloads the signed-in user's profile from the server (it now holds
 * [phone]); the holder then reports the outcome, and a missing body or a failed call reports failure.
 */
class FragmentCallback(val kind: Int, private val holder: ViewModelCallbackHolder, private val phone: String) :
    Callback<CommonResponse> {

    override fun onResponse(call: Call<CommonResponse>, response: Response<CommonResponse>) {
        val body = response.body()
        LogUtil.info("UserViewModel", "changePhone $phone response $body")
        if (body == null) {
            holder.showOperationFailure()
            return
        }
        if (body.errorCode == 0) {
            LoginManager.LoginManagerHolder.instance.getUserInfoFromNet()
        }
        holder.handleOperationResult(body)
    }

    override fun onFailure(call: Call<CommonResponse>, t: Throwable) {
        LogUtil.info("UserViewModel", "changePhone $t")
        holder.showOperationFailure()
    }
}
