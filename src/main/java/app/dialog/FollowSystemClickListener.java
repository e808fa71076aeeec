/*
 * Handles a tap on the follow-system option of a LanguageDialog. It clears the current selection
 * first, so only this option stays highlighted once followSystem is marked selected, and then
 * records FOLLOW_SYSTEM through setLanguage.
 */
package app.dialog;

import android.view.View;

import model.Language;
import ui.binding.LanguageDialogBinding;

public final class FollowSystemClickListener implements View.OnClickListener {

	public final LanguageDialog fragment;

	public final LanguageDialogBinding binding;

	public FollowSystemClickListener(LanguageDialog fragment, LanguageDialogBinding binding) {
		this.fragment = fragment;
		this.binding = binding;
	}

	@Override
	public final void onClick(View view) {
		LanguageDialog languageDialog = fragment;
		languageDialog.clearSelection();
		binding.followSystem.setSelected(true);
		languageDialog.setLanguage(Language.FOLLOW_SYSTEM);
	}

}
