/*
 * Shows the country code picked in CountryCodePickerDialog in ForgetPasswordActivity's area-code
 * field.
 */
package com.fenritec.audio.ui.activity;

import ui.binding.ForgetPasswordBinding;
import app.dialog.CountryCodePickerDialog;

public final class ForgetPasswordCountryListener implements CountryCodePickerDialog.CountrySelectListener {

    public final ForgetPasswordActivity activity;

    public ForgetPasswordCountryListener(ForgetPasswordActivity forgetPasswordActivity) {
        this.activity = forgetPasswordActivity;
    }

    /**
     * The code gets a leading plus, e.g. "86" becomes "+86".
     */
    @Override // app.dialog.CountryCodePickerDialog.CountrySelectListener
    public final void onCountrySelected(String code) {
        ((ForgetPasswordBinding) this.activity.getBinding()).tvAreaCode.setText("+" + code);
    }
}
