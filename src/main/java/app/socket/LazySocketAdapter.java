package app.socket;

import javax.net.ssl.SSLSocket;

/**
 * A socket adapter made only once a socket of its kind shows up.
 */
public final class LazySocketAdapter {
    /**
     * Tells which sockets it serves and makes the adapter for them.
     */
    public interface SocketAdapterFactory {
        boolean matches(SSLSocket socket);

        SocketAdapter create(SSLSocket socket);
    }
}
