/*
 * Lets a Glide resource be used as this interface. The anonymous class passes every call straight
 * through to the wrapped resource and keeps no state of its own.
 */
package engine;

import androidx.annotation.NonNull;

/**
 * A decoded resource, as Glide's Resource.
 */
public interface Resource<Z> extends com.bumptech.glide.load.engine.Resource<Z> {

    /** Glide's resource seen as this one. */
    static <Z> Resource<Z> of(com.bumptech.glide.load.engine.Resource<Z> resource) {
        return new Resource<Z>() {
            @NonNull
            @Override
            public Class<Z> getResourceClass() {
                return resource.getResourceClass();
            }

            @NonNull
            @Override
            public Z get() {
                return resource.get();
            }

            @Override
            public int getSize() {
                return resource.getSize();
            }

            @Override
            public void recycle() {
                // Recycling goes to the wrapped resource, so after this call neither the wrapper
                // nor the original should be used.
                resource.recycle();
            }
        };
    }
}
