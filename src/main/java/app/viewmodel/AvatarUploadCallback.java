/*
 * Handles the result of an avatar image upload. A failed call, an empty body or a nonzero error
 * code each log and show the host's modify-failed toast. On success, the uploaded file's path is
 * sent in a second request, updateAvatar, through the user info screen's ServiceViewModel, with a
 * DispatchingCallback for that screen attached. A successful response without data ends with no
 * toast and no second request.
 */
package app.viewmodel;

import androidx.media3.exoplayer.j0_2;

import com.fenritec.audio.network.data.UploadFileResponse;
import com.fenritec.audio.ui.activity.DispatchingCallback;
import com.fenritec.audio.ui.activity.ImageCaptureCallbackHandler;
import com.fenritec.audio.ui.activity.UserInfoActivity;
import com.yscoco.lib.util.LogUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AvatarUploadCallback implements Callback<UploadFileResponse> {
    public final ImageCaptureCallbackHandler host;

    public AvatarUploadCallback(ImageCaptureCallbackHandler host) {
        this.host = host;
    }

    @Override
    public final void onFailure(Call<UploadFileResponse> call, Throwable t) {
        LogUtil.info("UserViewModel", "editAvatar " + t);
        host.showModifyFailedToast();
    }

    @Override
    public final void onResponse(Call<UploadFileResponse> call, Response<UploadFileResponse> response) {
        LogUtil.info("UserViewModel", "uploadPic " + response);
        UploadFileResponse resp = response.body();
        // With an error status Retrofit gives no body, so such a response takes this failure path
        // too.
        if (resp == null) {
            host.showModifyFailedToast();
            return;
        }
        LogUtil.info("UserViewModel", "uploadPic response " + resp);
        if (resp.getErrorCode() != 0) {
            host.showModifyFailedToast();
            return;
        }
        UploadFileResponse.UploadFileData data = resp.getData();
        // Null data ends here silently, unlike the other failure cases.
        if (data != null) {
            String path = data.getPath();
            // Requires host.holder to be a UserInfoActivity.
            UserInfoActivity activity = (UserInfoActivity) host.holder;
            LogUtil.info(activity.getTAG(), "url = " + path);
            // The activity's viewModel holder must contain a ServiceViewModel, or this cast
            // throws.
            ServiceViewModel viewModel = (ServiceViewModel) activity.viewModel.getValue();
            DispatchingCallback callback = new DispatchingCallback(activity, 2);
            // The path goes into the follow-up callback as well as into the request itself.
            viewModel.service.updateAvatar(path).enqueue(new j0_2(13, callback, path));
        }
    }
}
