package http;

/**
 * The outcome of one request to the server: the parsed reply, or an error code (-1 when the request or its parsing
 * failed, else the HTTP status).
 */
public interface ResultCallback {
    void onSuccess(ResultData data);

    void onError(int code);
}
