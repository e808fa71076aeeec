/*
 * Writes the country code chosen in CountryCodePickerDialog into LoginActivity's area-code field
 * with a plus in front, e.g. "1" becomes "+1".
 */
package com.fenritec.audio.ui.activity;

import ui.binding.LoginBinding;
import app.dialog.CountryCodePickerDialog;

public final class LoginCountryListener implements CountryCodePickerDialog.CountrySelectListener {

    public final LoginActivity activity;

    public LoginCountryListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override // app.dialog.CountryCodePickerDialog.CountrySelectListener
    public final void onCountrySelected(String code) {
        ((LoginBinding) this.activity.getBinding()).tvAreaCode.setText("+" + code);
    }
}
