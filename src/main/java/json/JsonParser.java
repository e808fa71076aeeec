package json;

import com.yscoco.lib.util.GsonUtil;

import http.ResultData;

/**
 * Reads a server reply's JSON body.
 */
public final class JsonParser {
    private JsonParser() {
    }

    public static Object parse(String json) {
        return GsonUtil.fromJson(json, ResultData.class);
    }
}
