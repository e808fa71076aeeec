package permission;

/** A screen asking for permissions: requestPermissions asks for them, cancelRequest gives up the request. */
public interface PermissionRequester {
    void requestPermissions(String[] permissions);

    void cancelRequest();
}
