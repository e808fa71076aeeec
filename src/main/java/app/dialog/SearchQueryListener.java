/*
 * Passes every change in search text to CountryCodePickerDialog.filterCountries and ignores
 * submit. Both methods return false, which leaves the SearchView's default handling in place.
 */
package app.dialog;

import androidx.appcompat.widget.SearchView;

public final class SearchQueryListener implements SearchView.OnQueryTextListener {

	public final CountryCodePickerDialog fragment;

	public SearchQueryListener(CountryCodePickerDialog fragment) {
		this.fragment = fragment;
	}

	@Override
	public final boolean onQueryTextChange(String text) {
		CountryCodePickerDialog.filterCountries(fragment, text);
		return false;
	}

	@Override
	public final boolean onQueryTextSubmit(String query) {
		return false;
	}
}
