package com.fenritec.audio.data

/**
 * One entry of assets/phoneCode.json: a country's ISO code, its Chinese and English names and its calling code
 * without "+".
 */
data class CountryCodeAndPhoneCode(
    val countryCode: String,
    val chineseName: String,
    val englishName: String,
    val phoneCode: String
)
