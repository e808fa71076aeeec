/*
 * Serves as one callback object for several unrelated flows, with the role depending on what the
 * holder field is. A PictureContract holder gets camera-permission results, a ResultCallback
 * holder gets OkHttp results, a ContentViewModel holder gets Retrofit ad results, and a
 * UserInfoActivity holder gets a modify-failed toast. Each method casts holder to the type its
 * flow expects, so an instance only works in the roles that match its holder. After permission is
 * granted, an output URI is prepared, recorded as cameraPath and handed to the system camera.
 */
package com.fenritec.audio.ui.activity;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.core.content.FileProvider;
import callback.ResultListener;
import com.blankj.utilcode.util.LogUtils;
import com.fenritec.audio.network.data.AdResponse;
import com.luck.picture.lib.config.SelectorConfig;
import com.luck.picture.lib.service.ForegroundService;
import com.luck.picture.lib.utils.ActivityCompatHelper;
import com.luck.picture.lib.utils.DateUtils;
import com.luck.picture.lib.utils.PictureFileUtils;
import com.luck.picture.lib.utils.SdkVersionUtils;
import com.luck.picture.lib.utils.ValueOf;
import com.yscoco.lib.util.LogUtil;
import http.ResultCallback;
import http.ResultData;
import json.JsonParser;
import permission.ActivityLauncher;
import permission.CancelSignal;
import picture.PictureContract;
import app.resource.StringIds;
import util.ToastHelper;
import app.viewmodel.ContentViewModel;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ImageCaptureCallbackHandler implements ResultListener, ActivityLauncher, okhttp3.Callback, Callback {

    /**
     * The object the active role works on; it is set once in a constructor.
     */
    public final Object holder;

    /**
     * A denied camera permission sets the contract's cancel signal to CANCEL.
     */
    @Override
    public void onDenied() {
        ((PictureContract) this.holder).setCancelSignal(CancelSignal.CANCEL);
    }

    /**
     * Needs holder to be a UserInfoActivity, whose getString supplies the modify_failed text.
     */
    public void showModifyFailedToast() {
        UserInfoActivity activity = (UserInfoActivity) this.holder;
        ToastHelper.showToast(activity, activity.getString(StringIds.modify_failed), false);
    }

    @Override
    public void onGranted() {
        Uri uri;
        PictureContract pictureContract = (PictureContract) this.holder;
        // A destroyed activity ends the flow before any capture state is prepared.
        if (ActivityCompatHelper.isDestroy(pictureContract.getActivity())) {
            return;
        }
        pictureContract.prepareCapture();
        pictureContract.config.getClass();
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        // If no app handles IMAGE_CAPTURE, nothing is launched and no file or MediaStore row is
        // created.
        if (intent.resolveActivity(pictureContract.getActivity().getPackageManager()) != null) {
            pictureContract.getCaptureContext();
            pictureContract.config.getClass();
            ForegroundService.startForegroundService(pictureContract.getCaptureContext(), pictureContract.config.isCameraForegroundService);
            Context context = pictureContract.getCaptureContext();
            SelectorConfig pictureConfig = pictureContract.config;
            // An empty configured name yields "". With isOnlyCamera the name is used as it is.
            // Otherwise the current time is put in front, e.g. "a.jpg" at time 123 becomes
            // "123_a.jpg".
            String fileName = TextUtils.isEmpty(pictureConfig.outPutCameraImageFileName) ? "" : pictureConfig.isOnlyCamera ? pictureConfig.outPutCameraImageFileName : System.currentTimeMillis() + "_" + pictureConfig.outPutCameraImageFileName;
            // Below Android Q, or when an output directory is configured, a real file is created
            // and shared through the .luckProvider FileProvider authority; otherwise a MediaStore
            // image row is inserted.
            if (!SdkVersionUtils.isQ() || !TextUtils.isEmpty(pictureConfig.outPutCameraDir)) {
                File file = PictureFileUtils.createCameraFile(context, 1, fileName, pictureConfig.cameraImageFormat, pictureConfig.outPutCameraDir);
                // cameraPath holds an absolute file path here but a content URI string in the
                // MediaStore branch.
                pictureConfig.cameraPath = file.getAbsolutePath();
                uri = FileProvider.getUriForFile(context, context.getPackageName() + ".luckProvider", file);
            } else {
                String mimeType = pictureConfig.cameraImageFormatForQ;
                Context applicationContext = context.getApplicationContext();
                Uri[] uris = {null};
                String externalStorageState = Environment.getExternalStorageState();
                String dateTaken = ValueOf.toString(System.currentTimeMillis());
                ContentValues contentValues = new ContentValues(3);
                if (!TextUtils.isEmpty(fileName)) {
                    if (fileName.lastIndexOf(".") != -1) {
                        // The suffix is dropped, e.g. "a.jpg" becomes "a" and "a.b.b" becomes "a.b".
                        contentValues.put("_display_name", fileName.substring(0, fileName.lastIndexOf(".")));
                    } else {
                        // A name with no dot falls back to a generated IMG_ name instead of being
                        // used as given.
                        contentValues.put("_display_name", DateUtils.getCreateFileName("IMG_"));
                    }
                } else {
                    contentValues.put("_display_name", DateUtils.getCreateFileName("IMG_"));
                }
                // An empty or video mime type is replaced, e.g. "video/mp4" becomes "image/jpeg".
                contentValues.put("mime_type", TextUtils.isEmpty(mimeType) || mimeType.startsWith("video") ? "image/jpeg" : mimeType);
                // This is reached only when isQ is true, so the photo is placed under DCIM/Camera
                // with its capture time.
                if (SdkVersionUtils.isQ()) {
                    contentValues.put("datetaken", dateTaken);
                    contentValues.put("relative_path", "DCIM/Camera");
                }
                if (externalStorageState.equals("mounted")) {
                    uris[0] = applicationContext.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                } else {
                    uris[0] = applicationContext.getContentResolver().insert(MediaStore.Images.Media.INTERNAL_CONTENT_URI, contentValues);
                }
                uri = uris[0];
                // A failed insert leaves uri null and cameraPath empty, so the camera is not
                // started below.
                pictureConfig.cameraPath = uri != null ? uri.toString() : "";
            }
            if (uri != null) {
                pictureContract.config.getClass();
                intent.putExtra("output", uri);
                // The camera result comes back to the contract tagged with request code 909.
                pictureContract.startActivityForResult(intent, 909);
            }
        }
    }

    /**
     * A network failure is logged at error level 6 and reported as code -1; the exception message
     * is not passed on.
     */
    @Override
    public void onFailure(okhttp3.Call call, IOException e) {
        e.printStackTrace();
        Object[] contents = {"Request failed " + e.getMessage()};
        LogUtils.getConfig().getGlobalTag();
        LogUtils.log(6, "", contents);
        ResultCallback resultCallback = (ResultCallback) this.holder;
        e.getMessage();
        resultCallback.onError(-1);
    }

    @Override
    public void onResponse(okhttp3.Call call, okhttp3.Response response) {
        ResultCallback resultCallback = (ResultCallback) this.holder;
        boolean successful = response.isSuccessful();
        String message = response.message();
        int code = response.code();
        if (successful) {
            try {
                Object[] contents = new Object[2];
                contents[0] = "Request";
                ResultData data = (ResultData) JsonParser.parse(response.body().string());
                contents[1] = data;
                LogUtils.getConfig().getGlobalTag();
                LogUtils.log(3, "", contents);
                // Throws NullPointerException if parsing gave null, and the catch turns that into
                // onError(-1).
                data.getClass();
                resultCallback.onSuccess(data);
                return;
            } catch (Exception e) {
                e.getMessage();
                resultCallback.onError(-1);
                return;
            }
        }
        // The body is never read on this path, so the response is closed explicitly.
        response.close();
        Object[] contents = {"Request failed " + code + "_" + message};
        LogUtils.getConfig().getGlobalTag();
        LogUtils.log(6, "", contents);
        resultCallback.onError(code);
    }

    @Override // retrofit2.Callback
    public void onFailure(Call call, Throwable throwable) {
        LogUtil.info("ContentViewModel", "-onFailure---------" + throwable.toString());
    }

    @Override // retrofit2.Callback
    public void onResponse(Call call, Response response) {
        if (response.isSuccessful()) {
            AdResponse adResponse = (AdResponse) response.body();
            if (adResponse != null) {
                List data = adResponse.getData();
                LogUtil.info("ContentViewModel", "getAdList = " + data);
                ((ContentViewModel) this.holder).ads.setValue(data);
            }
        }
    }

    // Holds an empty collection whose kind is chosen by type.
    public ImageCaptureCallbackHandler(int type) {
        // Type 5 gives a LinkedHashSet, 7 an ArrayList, and any other value a HashMap.
        switch (type) {
            case 5:
                this.holder = new LinkedHashSet();
                return;
            case 7:
                this.holder = new ArrayList();
                return;
            default:
                this.holder = new HashMap();
                new HashMap();
                return;
        }
    }

    /**
     * Wraps the object that the chosen callback role will cast and act on.
     */
    public ImageCaptureCallbackHandler(Object holder) {
        this.holder = holder;
    }
}
