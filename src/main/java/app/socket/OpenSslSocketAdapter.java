package app.socket;

/**
 * The adapter for sockets whose class descends from OpenSSLSocketImpl.
 */
public final class OpenSslSocketAdapter implements SocketAdapter {
    public final Class<?> socketClass;

    public OpenSslSocketAdapter(Class<?> socketClass) {
        this.socketClass = socketClass;
    }
}
