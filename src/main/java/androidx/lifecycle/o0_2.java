package androidx.lifecycle;

import com.fenritec.audio.network.data.CommonResponse;
import com.yscoco.lib.util.LogUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Kind 26: the server's reply to logout. The local sign-out does not wait for it, so it is only logged.
 */
public final class o0_2 implements Callback<CommonResponse> {
    public final int kind;

    public o0_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
        LogUtil.info("UserViewModel", "logout " + response.body());
    }

    @Override
    public void onFailure(Call<CommonResponse> call, Throwable t) {
        LogUtil.info("UserViewModel", "logout " + t);
    }
}
