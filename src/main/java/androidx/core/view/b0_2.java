package androidx.core.view;

import java.util.WeakHashMap;

/** View helpers: a holds per-view animators; g_2.b tells whether a view is attached to a window. */
public final class b0_2 {
    public static final WeakHashMap a = new WeakHashMap();

    private b0_2() {
    }

    public static final class g_2 {
        private g_2() {
        }

        public static boolean b(android.view.View view) {
            return ViewCompat.isAttachedToWindow(view);
        }
    }
}
