// Stand-in for the yscoco util library (com.yscoco.lib.util): no registry serves it, so this is
// written from the app's own calls, with only the members the app uses.
package com.yscoco.lib.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;
import retrofit2.Response;

/** Saves a downloaded body to a file. */
public final class DownloadUtil {
    public interface DownloadListener {
        void onFinish(String path);

        void onFail(String errorInfo);
    }

    private DownloadUtil() {
    }

    /** Writes the body of a successful response to path and tells the listener how it went. */
    public static void handleResponse(String path, DownloadListener listener, Response<?> response) {
        Object body = response.body();
        if (!response.isSuccessful() || !(body instanceof ResponseBody)) {
            listener.onFail("HTTP " + response.code());
            return;
        }
        File file = new File(path);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (InputStream in = ((ResponseBody) body).byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
        } catch (IOException e) {
            listener.onFail(e.getMessage());
            return;
        }
        listener.onFinish(path);
    }
}
