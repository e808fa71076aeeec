package com.google.common.collect;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** An unmodifiable list, built with builder() (c adds, f builds) or of(). */
public final class b0_2<E> extends AbstractList<E> {
    private final List<E> items;

    private b0_2(List<E> items) {
        this.items = Collections.unmodifiableList(items);
    }

    public static <E> b0_2<E> of() {
        return new b0_2<>(new ArrayList<>());
    }

    public static <E> a_2<E> builder() {
        return new a_2<>();
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    public static final class a_2<E> {
        private final List<E> items = new ArrayList<>();

        public a_2<E> c(E item) {
            items.add(item);
            return this;
        }

        public b0_2<E> f() {
            return new b0_2<>(new ArrayList<>(items));
        }
    }
}
