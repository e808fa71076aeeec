/*
 * Rejects every image target. One shared instance serves all type arguments, and the factory
 * returns that instance without reading the data source it gets.
 */
package app.filter;

import com.bumptech.glide.load.DataSource;
import app.image.ImageTarget;

public final class FalseFilter<R> implements Filter<R> {
    public static final FalseFilter<?> INSTANCE = new FalseFilter<>();

    public static final class FalseFilterFactory<R> implements FilterFactory<R> {
        @Override
        public Filter create(DataSource request) {
            // The request is ignored, so every call returns the same stateless instance.
            return INSTANCE;
        }
    }

    public static final FalseFilterFactory FACTORY = new FalseFilterFactory();

    @Override
    public boolean accept(Object glide, ImageTarget target) {
        return false;
    }
}
