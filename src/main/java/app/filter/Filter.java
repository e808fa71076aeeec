package app.filter;

import target.ImageTarget;

/**
 * Decides whether an image target passes this filter.
 */
public interface Filter<R> {

    boolean accept(Object glide, ImageTarget target);
}
