package mediasource;

/**
 * The kind of data a load was for (media, manifest ...).
 */
public final class LoadData {
    public final int dataType;

    public LoadData(int dataType) {
        this.dataType = dataType;
    }
}
