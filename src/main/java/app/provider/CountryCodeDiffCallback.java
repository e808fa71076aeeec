/*
 * Treats two entries as the same row when their phone codes match, and as unchanged when equals
 * holds. Two countries that share a phone code are therefore matched as one row during diffing.
 */
package app.provider;

import androidx.recyclerview.widget.DiffUtil;

import com.fenritec.audio.data.CountryCodeAndPhoneCode;

import java.util.Objects;

public final class CountryCodeDiffCallback extends DiffUtil.ItemCallback<CountryCodeAndPhoneCode> {

    @Override
    public boolean areItemsTheSame(
            CountryCodeAndPhoneCode oldItem,
            CountryCodeAndPhoneCode newItem) {
        boolean same;
        // Objects.equals lets two null phone codes count as equal without throwing.
        if (Objects.equals(oldItem.getPhoneCode(), newItem.getPhoneCode())) {
            same = true;
        } else {
            same = false;
        }
        return same;
    }

    @Override
    public boolean areContentsTheSame(
            CountryCodeAndPhoneCode oldItem,
            CountryCodeAndPhoneCode newItem) {
        boolean equal;
        // Relies on the equals of CountryCodeAndPhoneCode; oldItem must not be null.
        if (oldItem.equals(newItem)) {
            equal = true;
        } else {
            equal = false;
        }
        return equal;
    }
}
