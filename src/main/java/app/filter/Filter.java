/*
 * A yes-or-no test on an image target, given a loader object.
 */
package app.filter;

import app.image.ImageTarget;

public interface Filter<R> {

    boolean accept(Object glide, ImageTarget target);
}
