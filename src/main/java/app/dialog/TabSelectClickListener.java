package app.dialog;

import android.view.View;
import android.widget.LinearLayout;

import item.DeviceItemBinding;
import model.SettingItem;
import shared.IncludeTitleBinding;

public final class TabSelectClickListener implements View.OnClickListener {
	
	public final KeyFunctionDialog fragment;
	
	public final DeviceItemBinding row;
	
	public final SettingItem item;

	public TabSelectClickListener(KeyFunctionDialog fragment, DeviceItemBinding row, SettingItem item) {
		this.fragment = fragment;
		this.row = row;
		this.item = item;
	}
	
	/**
	 * Keeps a single option selected: every child of itemContainer is cleared, then the clicked
	 * row is marked and its item stored. If binding is null, clearing is skipped but selection
	 * still happens.
	 */
	@Override
	public final void onClick(View view) {
		KeyFunctionDialog dialog = fragment;
		IncludeTitleBinding includeTitleBinding = dialog.binding;
		if (includeTitleBinding != null) {
			LinearLayout linearLayout = (LinearLayout)includeTitleBinding.getContentView();

			// deselect every option before selecting the clicked one
			for (int i = 0; i < linearLayout.getChildCount(); i++) {
				View next = linearLayout.getChildAt(i);
				next.setSelected(false);
			}
		}
		
		LinearLayout ll = row.root;
		ll.setSelected(true);
		dialog.selectedFunction = item;
	}
}
