/*
 * Builds a Filter from the data source of an image request.
 */
package app.filter;

import com.bumptech.glide.load.DataSource;

public interface FilterFactory<R> {

    Filter create(DataSource request);
}
