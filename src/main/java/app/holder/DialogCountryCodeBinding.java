package app.holder;

import android.widget.FrameLayout;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import common.IncludeTitleBinding;

/**
 * Holds the views of the country code picker (layout dialog_country_code): title bar, search field and list.
 */
public final class DialogCountryCodeBinding {
    public FrameLayout root;
    public IncludeTitleBinding titleBinding;
    public RecyclerView recyclerView;
    public SearchView searchView;
}
