/*
 * Shows a full-screen country code picker as a DialogFragment. onCreateDialog inflates the layout,
 * binds the title, list and search views, loads the country list from the phoneCode.json asset
 * through Gson, and hands it to a CountryCodeAdapter. Typing in the search view goes through
 * SearchQueryListener to filterCountries, which submits either a filtered subset or the full list
 * back to the same adapter. The loaded list in countryCodes is shared state that filtering reads
 * but never changes. onStart then sizes and places the window once the dialog exists.
 */
package app.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.SearchView;
import androidx.media3.exoplayer.x_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.holder.DialogCountryCodeBinding;
import app.provider.CountryCodeAdapter;
import app.provider.CountryCodeDiffCallback;
import app.resource.IdResources;
import app.resource.LayoutResources;
import app.resource.StringIds;
import common.IncludeTitleBinding;
import app.view.ViewUtils;

import com.fenritec.audio.data.CountryCodeAndPhoneCode;
import com.fenritec.audio.ui.activity.ClickActionHandler;
import com.yscoco.lib.util.AssetUtil;
import com.yscoco.lib.util.GsonUtil;
import com.yscoco.lib.util.MultiLanguageUtils;
import com.yscoco.lib.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 国家代码选择对话框
 */
public class CountryCodePickerDialog extends androidx.fragment.app.DialogFragment {
	
	public CountrySelectListener listener;
	
	public CountryCodeAdapter adapter;

	public DialogCountryCodeBinding binding;

	/**
	 * Holds the full list parsed from the asset. filterCountries builds new lists from it and
	 * never modifies it, so an empty query can always bring back every row.
	 */
	public List<CountryCodeAndPhoneCode> countryCodes;

	@Override
	public final Dialog onCreateDialog(android.os.Bundle savedInstanceState) {
		androidx.fragment.app.FragmentActivity activity = requireActivity();
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		// Inflated without a parent, so the view has no container yet; it is attached later
		// through builder.setView.
		View dialogView = requireActivity().getLayoutInflater().inflate(LayoutResources.dialog_country_code, null, false);
		// The required views are looked up in the order title, list, search. The first null lookup
		// ends the nested checks and falls through to the throw below.
		int id = IdResources.include_title;
		View view = ViewUtils.findViewByIdRecursive(id, dialogView);

		if (view != null) {
			IncludeTitleBinding includeTitleBinding = IncludeTitleBinding.bind(view);
			id = IdResources.rv_code;
			RecyclerView rvCode = (RecyclerView) ViewUtils.findViewByIdRecursive(id, dialogView);
			if (rvCode != null) {
				id = IdResources.sv_search;
				SearchView svSearch = (SearchView) ViewUtils.findViewByIdRecursive(id, dialogView);
				if (svSearch != null) {
					FrameLayout root = (FrameLayout) dialogView;
					DialogCountryCodeBinding dialogBinding = new DialogCountryCodeBinding();
					dialogBinding.root = root;
					dialogBinding.titleBinding = includeTitleBinding;
					dialogBinding.recyclerView = rvCode;
					dialogBinding.searchView = svSearch;
					binding = dialogBinding;
					// Expanding shows the search field open rather than as an icon; clearing focus
					// right after keeps it from starting out focused.
					svSearch.onActionViewExpanded();
					binding.searchView.clearFocus();
					Context context = requireContext();
					LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
					binding.recyclerView.setLayoutManager(linearLayoutManager);
					RecyclerView recyclerView = binding.recyclerView;
					// The locale is read only once, here, and stored in the adapter's
					// useChineseNames.
					boolean isChinese = MultiLanguageUtils.isChinese(requireContext());
					CountryCodeDiffCallback countryCodeDiffCallback = new CountryCodeDiffCallback();
					CountryCodeAdapter countryCodeAdapter = new CountryCodeAdapter(countryCodeDiffCallback);
					countryCodeAdapter.useChineseNames = isChinese;
					adapter = countryCodeAdapter;
					recyclerView.setAdapter(countryCodeAdapter);
					// The listener reaches countryCodes through filterCountries. That field is
					// assigned a few lines below, before the dialog is returned and can receive
					// any typing.
					binding.searchView.setOnQueryTextListener(new SearchQueryListener(this));
					adapter.owner = new x_2(this, 17);
					String json = AssetUtil.getJson("phoneCode.json", requireContext());
					// A plain class literal would lose the list's element type, so
					// CountryCodeListType's TypeToken supplies the full generic type to Gson.
					countryCodes = (List<CountryCodeAndPhoneCode>) GsonUtil.fromJson(json, new CountryCodeListType().getType());
					adapter.submitList(countryCodes);
					ImageView imageView = binding.titleBinding.ivBack;
					ClickActionHandler listener = new ClickActionHandler(this, 11);
					imageView.setOnClickListener(listener);
					binding.titleBinding.tvTitle.setText(StringIds.country_code);
					builder.setView(binding.root);
					Dialog dialog = builder.create();
					// Tapping outside the dialog cancels it, and the window behind it is dimmed to
					// 40%.
					dialog.setCanceledOnTouchOutside(true);
					dialog.getWindow().setDimAmount(0.4F);
					return dialog;
				}
			}
		}

		// id holds the first view that could not be found
		throw new NullPointerException("Missing required view with ID: ".concat(dialogView.getResources().getResourceName(id)));
	}

	/**
	 * Receives the chosen country's code as a string.
	 */
	public interface CountrySelectListener {

		void onCountrySelected(String countryCode);
	}

	@Override
	public final void onStart() {
		super.onStart();
		Dialog dialog = getDialog();
		if (dialog != null) {
			Window window = dialog.getWindow();
			if (window != null) {
				window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
				DisplayMetrics dm = new DisplayMetrics();
				requireActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
				WindowManager.LayoutParams attributes = window.getAttributes();
				attributes.gravity = Gravity.BOTTOM;
				attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
				attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
				window.setAttributes(attributes);
			}
		}
	}

	/**
	 * Runs on each query change from SearchQueryListener. A null or empty query restores the full
	 * list; otherwise a new list is built that keeps the order of countryCodes.
	 */
	public static void filterCountries(CountryCodePickerDialog countryDialog, String query) {
		ArrayList<CountryCodeAndPhoneCode> matches = new ArrayList<>();

		if(StringUtil.isNullOrEmpty(query)){
			countryDialog.adapter.submitList(countryDialog.countryCodes);
			return;
		}

		// match on Chinese name, English name (case-insensitive) or phone code
		for (CountryCodeAndPhoneCode country : countryDialog.countryCodes) {
			// Only the English name is lowercased, on both sides, so "chi" matches "China". The
			// Chinese name and the phone code need an exact substring match.
			if (country.getChineseName().contains(query) || country.getEnglishName().toLowerCase().contains(query.toLowerCase()) || country.getPhoneCode().contains(query)) {
				matches.add(country);
			}
		}

		// A query that matches nothing submits an empty list, so the picker shows no rows rather
		// than the full list.
		countryDialog.adapter.submitList(matches);
	}

}
