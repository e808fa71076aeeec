/*
 * Serves the fragments from the list given at construction, by position. The item count is that
 * list's size.
 */
package app.provider;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;
import java.util.List;

public final class PagerFragmentAdapter extends FragmentStateAdapter {
    public PagerFragmentAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, ArrayList<Fragment> fragments) {
        super(fragmentManager, lifecycle);
        this.fragments = fragments;
    }

    public final List<Fragment> fragments;

    @Override
    public final Fragment createFragment(int position) {
        // Returns the instance stored in the list rather than a new one; the position must lie in
        // 0 to size - 1 or get throws IndexOutOfBoundsException.
        return fragments.get(position);
    }

    @Override
    public final int getItemCount() {
        return fragments.size();
    }
}
