// Stand-in for the yscoco util library (com.yscoco.lib.util): no registry serves it, so this is
// written from the app's own calls, with only the members the app uses.
package com.yscoco.lib.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** Reads text files from the app's assets. */
public final class AssetUtil {
    private AssetUtil() {
    }

    /** The UTF-8 text of assets/fileName, or "" when it can't be read. */
    public static String getJson(String fileName, Context context) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            LogUtil.error("AssetUtil", "read " + fileName + " failed: " + e.getMessage());
            return "";
        }
    }
}
