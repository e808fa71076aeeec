/*
 * Fills the area-code field of EditPhoneActivity's input form when a country is picked in
 * CountryCodePickerDialog.
 */
package com.fenritec.audio.ui.activity;

import ui.binding.InputFormBinding;
import app.dialog.CountryCodePickerDialog;

/**
 * Keeps the activity so that the callback can reach its binding after the dialog reports a choice.
 */
public final class EditPhoneCountryListener implements CountryCodePickerDialog.CountrySelectListener {

    public final EditPhoneActivity activity;

    public EditPhoneCountryListener(EditPhoneActivity editPhoneActivity) {
        this.activity = editPhoneActivity;
    }

    /**
     * Shows the picked code with a leading plus in tvAreaCode, e.g. "44" becomes "+44".
     */
    @Override // app.dialog.CountryCodePickerDialog.CountrySelectListener
    public final void onCountrySelected(String code) {
        ((InputFormBinding) this.activity.getBinding()).tvAreaCode.setText("+" + code);
    }
}
