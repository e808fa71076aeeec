package mediasource;

/**
 * What was being loaded when a load event happened: the address and the bytes loaded so far.
 */
public final class LoadDetails {
    public final String uri;
    public final long bytesLoaded;

    public LoadDetails(String uri, long bytesLoaded) {
        this.uri = uri;
        this.bytesLoaded = bytesLoaded;
    }
}
