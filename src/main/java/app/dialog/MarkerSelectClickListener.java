package app.dialog;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.view.ViewGroupKt;

import java.util.Iterator;

import item.DeviceItemBinding;

import com.fenritec.audio.data.DeviceMarker;

import ui.binding.SparseHolderBinding;

public final class MarkerSelectClickListener implements View.OnClickListener {

	public final DeviceSelectDialog fragment;

	public final DeviceItemBinding row;

	public final DeviceMarker marker;

	public MarkerSelectClickListener(DeviceSelectDialog fragment, DeviceItemBinding row, DeviceMarker marker) {
		this.fragment = fragment;
		this.row = row;
		this.marker = marker;
	}

	/**
	 * Only the clicked marker stays selected: all children of mapHolder are cleared first, then
	 * this row is marked and its marker stored. A null binding skips the clearing, but
	 * selectedDevice is still set.
	 */
	@Override
	public final void onClick(View view) {
		DeviceSelectDialog dialog = fragment;
		SparseHolderBinding sparseHolderBinding = dialog.getBinding();
		if (sparseHolderBinding != null) {
			LinearLayout linearLayout = (LinearLayout) sparseHolderBinding.mapHolder;
			Iterator<View> children = ViewGroupKt.getChildren(linearLayout).iterator();
			// deselect every marker before selecting the clicked one
			while (children.hasNext()) {
				View next = children.next();
				next.setSelected(false);
			}
		}

		LinearLayout ll = row.root;
		ll.setSelected(true);
		dialog.setSelectedDevice(marker);
	}
}
