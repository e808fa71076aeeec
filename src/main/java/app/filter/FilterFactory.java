package app.filter;

import request.FilterRequest;

/**
 * Builds a Filter for a given FilterRequest.
 */
public interface FilterFactory<R> {

    Filter create(FilterRequest request);
}
