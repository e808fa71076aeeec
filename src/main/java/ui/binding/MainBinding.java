/*
 * Bundles the main screen's root ConstraintLayout with its BottomNavigationView and ViewPager2 as
 * final fields, so the screen's code reaches both without lookups. getRoot returns the root.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Holds the views of the main screen: the tab pager and the bottom navigation.
 */
public final class MainBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final BottomNavigationView bottomNavigationView;

    @NonNull
    public final ViewPager2 vpMain;

    /**
     * Stores the three views as given, with no type or null checks of its own.
     */
    public MainBinding(@NonNull ConstraintLayout root, @NonNull BottomNavigationView bottomNavigationView,
                       @NonNull ViewPager2 vpMain) {
        this.root = root;
        this.bottomNavigationView = bottomNavigationView;
        this.vpMain = vpMain;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
