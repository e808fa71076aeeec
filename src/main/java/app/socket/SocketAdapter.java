package app.socket;

/**
 * Adapts one kind of TLS socket for the HTTP client.
 */
public interface SocketAdapter {
}
