/*
 * Holds LiveData for content fetched from the product API and starts the requests that fill it.
 * loadVideoList fills videos and pageInfo, and clears both when the call fails, returns an error
 * status or has no body. fetchProducts updates products only on success. The ads, wallpapers,
 * categories and titleState fields are created here, but these methods never write them.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import api.ProductApiClient;

import com.fenritec.audio.network.data.AdData;
import com.fenritec.audio.network.data.PageInfo;
import com.fenritec.audio.network.data.ProductCateData;
import com.fenritec.audio.network.data.ProductInfo;
import com.fenritec.audio.network.data.ProductInfoListResponse;
import com.fenritec.audio.network.data.VideoData;
import com.fenritec.audio.network.data.VideoListResponse;
import com.fenritec.audio.network.data.WallpaperData;
import com.yscoco.lib.util.LogUtil;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ContentViewModel extends ViewModel {

    public final MutableLiveData<List<VideoData>> videos;
    public final MutableLiveData<List<ProductInfo>> products;
    public final MutableLiveData<PageInfo> pageInfo;
    public final MutableLiveData<List<AdData>> ads;
    public final MutableLiveData<List<WallpaperData>> wallpapers;
    public final MutableLiveData<List<ProductCateData>> categories;
    public final MutableLiveData<String> titleState;

    {
        // The instance initializer runs before any constructor body, so every LiveData exists once
        // the view model is built.
        titleState = new MutableLiveData<>();
        wallpapers = new MutableLiveData<>();
        ads = new MutableLiveData<>();
        videos = new MutableLiveData<>();
        pageInfo = new MutableLiveData<>();
        products = new MutableLiveData<>();
        categories = new MutableLiveData<>();
    }

    /**
     * Page numbers go to the API as strings: for example, page 2 with size 20 sends "2" and "20".
     * The call is asynchronous, and the results arrive through postValue.
     */
    public final void loadVideoList(int page, int pageSize) {
        ProductApiClient.getService().getVideoList(String.valueOf(page), String.valueOf(pageSize)).enqueue(new Callback<VideoListResponse>() {

            @Override
            public void onResponse(Call<VideoListResponse> call, Response<VideoListResponse> response) {
                if (response.isSuccessful()) {
                    VideoListResponse body = response.body();
                    if (body != null) {
                        List<VideoData> allData = body.getData().getAllData();
                        PageInfo page = body.getData().getPageInfo();
                        LogUtil.info("ContentViewModel", "getVideoList = " + allData);
                        // Observers receive null when the response carries no list, but pageInfo
                        // is still posted below.
                        if (allData != null) {
                            videos.postValue(allData);
                        } else {
                            videos.postValue(null);
                        }
                        pageInfo.postValue(page);
                        // The return skips the clearing below, which serves only an error status
                        // or an empty body.
                        return;
                    }
                }
                // Clearing both fields lets observers tell a failed load from a stale one.
                pageInfo.postValue(null);
                videos.postValue(null);
            }

            @Override
            public void onFailure(Call<VideoListResponse> call, Throwable throwable) {
                // A network or conversion failure is treated the same as an error response.
                pageInfo.postValue(null);
                videos.postValue(null);
            }
        });
    }

    /** The products of one category (all products for null) into products; a failed request leaves them. */
    public final void fetchProducts(String cateId) {
        // cateId goes into the request unchanged.
        ProductApiClient.getService().getProducts(cateId).enqueue(new Callback<ProductInfoListResponse>() {

            @Override
            public void onResponse(Call<ProductInfoListResponse> call, Response<ProductInfoListResponse> response) {
                ProductInfoListResponse body = response.body();
                // An error status or empty body is not logged, while onFailure logs its throwable.
                if (response.isSuccessful() && body != null) {
                    products.postValue(body.getData());
                }
            }

            @Override
            public void onFailure(Call<ProductInfoListResponse> call, Throwable throwable) {
                LogUtil.info("ContentViewModel", "getProducts failed: " + throwable);
            }
        });
    }
}
