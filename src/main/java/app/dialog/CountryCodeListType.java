/*
 * Supplies the full generic type ArrayList<CountryCodeAndPhoneCode> so Gson can parse the country
 * list with its element type.
 */
package app.dialog;

import com.fenritec.audio.data.CountryCodeAndPhoneCode;

import java.util.ArrayList;

class CountryCodeListType extends com.google.gson.reflect.TypeToken<ArrayList<CountryCodeAndPhoneCode>> {

	public CountryCodeListType() {}
}
