package h6;

import android.graphics.Bitmap;

import com.fenritec.audio.network.data.CommonResponse;
import com.lzx.starrysky.SongInfo;
import com.yscoco.lib.util.LogUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Merged callback. Built from (owner, extra): the answer to a product-click report, which is only
 * logged. Kind 5 (player control first, song second): onCoverLoaded(bitmap) gives the song its loaded cover.
 */
public final class w_2 implements Callback<CommonResponse> {
    public final int kind;
    public final Object first;
    public final Object second;

    public w_2(Object owner, Object extra) {
        this(0, owner, extra);
    }

    public w_2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public void onCoverLoaded(Bitmap cover) {
        ((SongInfo) second).setCoverBitmap(cover);
    }

    @Override
    public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
        CommonResponse body = response.body();
        LogUtil.info("ProductClick", "report " + (body == null ? response.code() : body.getErrorCode()));
    }

    @Override
    public void onFailure(Call<CommonResponse> call, Throwable t) {
        LogUtil.error("ProductClick", "report failed " + t);
    }
}
