package api;

/**
 * Opens a product's details page at url.
 */
public interface ProductDetailListener {
    void openDetails(String url);
}
