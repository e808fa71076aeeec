package u5;

import com.bumptech.glide.load.DataSource;

import app.filter.Filter;

/**
 * Makes the image filter (transition) for where an image came from.
 */
public interface c_2 {
    Filter<?> l(DataSource dataSource);
}
