/*
 * One click listener type serves two call sites and picks its behaviour from kind. With kind 0 it
 * handles a country row in CountryCodeAdapter; any other kind marks English in a LanguageDialog.
 * The types of target and data depend on kind, so a wrong pairing fails with ClassCastException on
 * click.
 */
package app.provider;

import android.view.View;

import androidx.media3.exoplayer.x_2;

import com.fenritec.audio.data.CountryCodeAndPhoneCode;

import app.dialog.CountryCodePickerDialog;
import app.dialog.LanguageDialog;
import model.Language;
import ui.binding.LanguageDialogBinding;

public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object data;

    public ClickHandler(int kind, Object target, Object data) {
        this.kind = kind; this.target = target; this.data = data;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                CountryCodeAdapter adapter = (CountryCodeAdapter)target;
                CountryCodeAndPhoneCode countryCodeData = (CountryCodeAndPhoneCode)data;


                // owner is read at click time; when it is null the click does nothing. Otherwise
                // the dialog is dismissed first, then the listener, if set, receives the row's
                // phone code.
                x_2 listenerAdapter = adapter.owner;
                if (listenerAdapter != null) {
                    CountryCodePickerDialog dialog = (CountryCodePickerDialog)listenerAdapter.target;
                    dialog.dismiss();
                    CountryCodePickerDialog.CountrySelectListener listener = dialog.listener;
                    if (listener != null) {
                        listener.onCountrySelected(countryCodeData.getPhoneCode());
                    }
                }
                return;

            default:
                LanguageDialog languageDialog = (LanguageDialog)target;
                LanguageDialogBinding binding = (LanguageDialogBinding)data;
                // Clears the current selection before marking English, then stores English as the
                // dialog's language.
                languageDialog.clearSelection();
                binding.english.setSelected(true);

                languageDialog.setLanguage(Language.ENGLISH);
        }
    }
}
