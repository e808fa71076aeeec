/*
 * Takes the result of the app version request and posts the returned version to the view model
 * only when there is a body whose error code is 0.
 */
package app.viewmodel;

import com.fenritec.audio.network.data.AppVersionBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AppVersionCallback implements Callback<AppVersionBean> {
    public final AppVersionViewModel viewModel;

    public AppVersionCallback(AppVersionViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onResponse(Call<AppVersionBean> call, Response<AppVersionBean> response) {
        // A failed status, an empty body or a nonzero error code leaves appVersion at its last
        // value, as onFailure does.
        if (null != response && response.isSuccessful() && response.body() != null && response.body().getErrorCode() == 0) {
            AppVersionBean.AppVersion appVersion = response.body().getData();
            // postValue works from any thread, and observers receive the value on the main thread.
            this.viewModel.appVersion.postValue(appVersion);
        }
    }

    @Override
    public final void onFailure(Call<AppVersionBean> call, Throwable t) {
    }
}
