package app.collections;

import java.util.List;

/** List helpers of the product rows. */
public final class Lists {
    private Lists() {
    }

    /** The first item, or null for a null or empty list. */
    public static <T> T firstItem(List<T> list) {
        return list == null || list.isEmpty() ? null : list.get(0);
    }
}
