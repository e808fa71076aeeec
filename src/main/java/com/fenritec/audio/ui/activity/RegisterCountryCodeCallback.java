/*
 * Puts the country code chosen in the picker dialog into the registration screen's country code
 * view, prefixed with a plus sign.
 */
package com.fenritec.audio.ui.activity;

import app.dialog.CountryCodePickerDialog;

/**
 * RegisterActivity 国家码选择回调
 */
public final class RegisterCountryCodeCallback implements CountryCodePickerDialog.CountrySelectListener {
    public final RegisterActivity activity;

    public RegisterCountryCodeCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCountrySelected(String code) {
        // For example, code "86" shows "+86"; string concatenation turns a null code into "+null".
        activity.getBinding().countryCodeView.setText("+" + code);
    }
}
