package api;

import com.fenritec.audio.network.data.AdResponse;
import com.fenritec.audio.network.data.AppVersionBean;
import com.fenritec.audio.network.data.CommonResponse;
import com.fenritec.audio.network.data.LoginResponse;
import com.fenritec.audio.network.data.OtaInfoResponse;
import com.fenritec.audio.network.data.ProductCateResponse;
import com.fenritec.audio.network.data.ProductInfoListResponse;
import com.fenritec.audio.network.data.SplashData;
import com.fenritec.audio.network.data.UploadFileResponse;
import com.fenritec.audio.network.data.UserInfoResponse;
import com.fenritec.audio.network.data.VideoListResponse;
import com.fenritec.audio.network.data.WallpaperListResponse;

import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * The product server's calls. Content is read with GET; account calls POST form fields, and the
 * session token that login returns travels in the token header (ProductApiClient).
 */
public interface ProductApiService {

    @GET("api/splash")
    Call<SplashData> fetchSplashConfig();

    /** type "1" is this app; areaCode picks the store region. */
    @GET("api/app/version")
    Call<AppVersionBean> appVersion(@Query("type") String type, @Query("areaCode") String areaCode);

    @GET("api/ads")
    Call<AdResponse> getBanners();

    @GET("api/wallpapers")
    Call<WallpaperListResponse> getWallpapers(@Query("page") String page, @Query("size") String size);

    @GET("api/product/categories")
    Call<ProductCateResponse> getProductCategories();

    /** A null cateId lists the products of every category. */
    @GET("api/products")
    Call<ProductInfoListResponse> getProducts(@Query("cateId") String cateId);

    @FormUrlEncoded
    @POST("api/product/click")
    Call<CommonResponse> reportProductClick(@Field("pid") String pid);

    @GET("api/videos")
    Call<VideoListResponse> getVideoList(@Query("page") String page, @Query("size") String size);

    @GET("api/ota")
    Call<OtaInfoResponse> getOtaInfo(@Query("productId") String productId);

    /** password is the HMAC-SHA1 hash, compared as sent. */
    @FormUrlEncoded
    @POST("api/user/login")
    Call<LoginResponse> login(@Field("loginType") String loginType, @Field("areaCode") String areaCode,
                              @Field("phone") String phone, @Field("password") String password);

    @FormUrlEncoded
    @POST("api/user/register")
    Call<CommonResponse> register(@Field("areaCode") String areaCode, @Field("phone") String phone,
                                  @Field("code") String code, @Field("password") String password);

    /** type: "1" register, "2" reset password, "3" change phone. The code goes to the server's log. */
    @FormUrlEncoded
    @POST("api/sms/send")
    Call<CommonResponse> sendVerificationCode(@Field("areaCode") String areaCode, @Field("phone") String phone,
                                              @Field("type") String type, @Field("lang") String lang);

    @FormUrlEncoded
    @POST("api/user/phone")
    Call<CommonResponse> verifyPhoneChange(@Field("areaCode") String areaCode, @Field("phone") String phone,
                                           @Field("code") String code);

    @FormUrlEncoded
    @POST("api/user/password/reset")
    Call<CommonResponse> resetPassword(@Field("areaCode") String areaCode, @Field("phone") String phone,
                                       @Field("code") String code, @Field("password") String password,
                                       @Field("password2") String password2);

    @GET("api/user/info")
    Call<UserInfoResponse> getUserInfo();

    @FormUrlEncoded
    @POST("api/user/nickname")
    Call<CommonResponse> updateNickname(@Field("nickname") String nickname);

    /** Uploads a file part; the reply holds the path it is served at. */
    @Multipart
    @POST("api/upload")
    Call<UploadFileResponse> updateAvatar(@Part MultipartBody.Part image);

    /** Sets the avatar to a path from the upload. */
    @FormUrlEncoded
    @POST("api/user/avatar")
    Call<CommonResponse> updateAvatar(@Field("path") String path);

    @POST("api/user/logout")
    Call<CommonResponse> logout();

    /** Deactivates the signed-in account. */
    @POST("api/user/deactivate")
    Call<CommonResponse> request();
}
