/*
 * Turns a language code and an optional country code into a selectable language entry that carries
 * the string resource for its display name. The constructor stores the codes, maps a null country
 * to an empty one and calls resolveLanguageName right away, so the resource id is fixed before any
 * getter runs. resolveLanguageName compares the stored code, ignoring case, against the code
 * strings returned by the companion's functions, and for Chinese it also checks the country. Any
 * pair that ends on the English name is rewritten to language "en" with an empty country, so
 * getLanguage and getCountry can return values other than those passed in.
 */
package com.dralalix.library.language

import android.content.Context
import com.dralalix.library.R

/**
 * @param country May be empty or null; they're equivalent.
 */
class LanguageItem constructor(language : String, country: String?) {
    /**
     * Holds the code as passed in and keeps its case (an "FR" stays "FR"), unless
     * resolveLanguageName rewrites it to "en"; init always replaces the "" initial value.
     */
    private var language = ""   // "en" for English
    /**
     * Empty when no country was given, and also cleared to "" whenever the item falls back to
     * English.
     */
    private var country = ""    // "US" for US
    /**
     * String resource id read by getLanguageName; it is 0 only until resolveLanguageName runs from
     * init.
     */
    private var languageNameResId: Int = 0

    /**
     * Runs for both constructors after the field initializers above, so these assignments
     * overwrite the empty defaults before the name is resolved.
     */
    init {
        this.language = language
        this.country = country ?: ""
        resolveLanguageName()
    }

    /**
     * Same as passing a null country, which init stores as "".
     */
    constructor(language : String) : this(language, null)

    /**
     * @return Language code, such as "en"
     */
    fun getLanguage(): String {
        return language
    }

    /**
     * @return Country code, such as "CN", or ""
     */
    fun getCountry(): String {
        return country
    }

    /**
     * The display name of this language, such as English. If "Auto" chosen, returns that.
     */
    fun getLanguageName(context: Context): String {
        // Reads the id resolved at construction through the given context's resources, so the text
        // follows that context's locale.
        return context.getString(languageNameResId)
    }

    /**
     * Resolves the string resource of the language name; unknown languages become English.
     */
    fun resolveLanguageName() {
        // Starts from the English name so that any code not matched by a branch below keeps it and
        // triggers the fallback at the end.
        languageNameResId = R.string.settings_language_en

        // Branches are tried in order and compare ignoring case, so "DE" matches "de". The codes
        // are exact strings, so "he" or "id" match nothing and become English, because Hebrew and
        // Indonesian are listed as "iw" and "in".
        when {
            this.language.equals(LanguageItemCompanion.getAuto(), true) ->
                languageNameResId = R.string.str_set_lan_auto
            language.equals(LanguageItemCompanion.getArabic(), true) ->
                languageNameResId = R.string.settings_language_ar
            language.equals(LanguageItemCompanion.getBelarusian(), true) ->
                languageNameResId = R.string.settings_language_be
            language.equals(LanguageItemCompanion.getBulgarian(), true) ->
                languageNameResId = R.string.settings_language_bg
            language.equals(LanguageItemCompanion.getCzech(), true) ->
                languageNameResId = R.string.settings_language_cs
            language.equals(LanguageItemCompanion.getDanish(), true) ->
                languageNameResId = R.string.settings_language_da
            language.equals(LanguageItemCompanion.getGerman(), true) ->
                languageNameResId = R.string.settings_language_de
            language.equals(LanguageItemCompanion.getGreek(), true) ->
                languageNameResId = R.string.settings_language_el
            language.equals(LanguageItemCompanion.getEnglish(), true) ->
                languageNameResId = R.string.settings_language_en
            language.equals(LanguageItemCompanion.getSpanish(), true) ->
                languageNameResId = R.string.settings_language_es
            language.equals(LanguageItemCompanion.getPersian(), true) ->
                languageNameResId = R.string.settings_language_fa
            language.equals(LanguageItemCompanion.getFinnish(), true) ->
                languageNameResId = R.string.settings_language_fi
            language.equals(LanguageItemCompanion.getFrench(), true) ->
                languageNameResId = R.string.settings_language_fr
            language.equals(LanguageItemCompanion.getHausa(), true) ->
                languageNameResId = R.string.settings_language_ha
            language.equals(LanguageItemCompanion.getHindi(), true) ->
                languageNameResId = R.string.settings_language_hi
            language.equals(LanguageItemCompanion.getCroatian(), true) ->
                languageNameResId = R.string.settings_language_hr
            language.equals(LanguageItemCompanion.getHungarian(), true) ->
                languageNameResId = R.string.settings_language_hu
            language.equals(LanguageItemCompanion.getIndonesian(), true) ->
                languageNameResId = R.string.settings_language_in
            language.equals(LanguageItemCompanion.getItalian(), true) ->
                languageNameResId = R.string.settings_language_it
            language.equals(LanguageItemCompanion.getHebrew(), true) ->
                languageNameResId = R.string.settings_language_iw
            language.equals(LanguageItemCompanion.getJapanese(), true) ->
                languageNameResId = R.string.settings_language_ja
            language.equals(LanguageItemCompanion.getKazakh(), true) ->
                languageNameResId = R.string.settings_language_kk
            language.equals(LanguageItemCompanion.getKorean(), true) ->
                languageNameResId = R.string.settings_language_ko
            language.equals(LanguageItemCompanion.getMalay(), true) ->
                languageNameResId = R.string.settings_language_ms
            language.equals(LanguageItemCompanion.getDutch(), true) ->
                languageNameResId = R.string.settings_language_nl
            language.equals(LanguageItemCompanion.getPolish(), true) ->
                languageNameResId = R.string.settings_language_pl
            language.equals(LanguageItemCompanion.getPortuguese(), true) ->
                languageNameResId = R.string.settings_language_pt
            language.equals(LanguageItemCompanion.getRomanian(), true) ->
                languageNameResId = R.string.settings_language_ro
            language.equals(LanguageItemCompanion.getRussian(), true) ->
                languageNameResId = R.string.settings_language_ru
            language.equals(LanguageItemCompanion.getSlovak(), true) ->
                languageNameResId = R.string.settings_language_sk
            language.equals(LanguageItemCompanion.getSerbian(), true) ->
                languageNameResId = R.string.settings_language_sr
            language.equals(LanguageItemCompanion.getSwedish(), true) ->
                languageNameResId = R.string.settings_language_sv
            language.equals(LanguageItemCompanion.getSwahili(), true) ->
                languageNameResId = R.string.settings_language_sw
            language.equals(LanguageItemCompanion.getTamil(), true) ->
                languageNameResId = R.string.settings_language_ta
            language.equals(LanguageItemCompanion.getTelugu(), true) ->
                languageNameResId = R.string.settings_language_te
            language.equals(LanguageItemCompanion.getThai(), true) ->
                languageNameResId = R.string.settings_language_th
            language.equals(LanguageItemCompanion.getTagalog(), true) ->
                languageNameResId = R.string.settings_language_tl
            language.equals(LanguageItemCompanion.getTurkish(), true) ->
                languageNameResId = R.string.settings_language_tr
            language.equals(LanguageItemCompanion.getUkrainian(), true) ->
                languageNameResId = R.string.settings_language_uk
            language.equals(LanguageItemCompanion.getUrdu(), true) ->
                languageNameResId = R.string.settings_language_ur
            language.equals(LanguageItemCompanion.getVietnamese(), true) ->
                languageNameResId = R.string.settings_language_vi
            // Chinese needs a country: "CN" and "TW", in any case, pick their own names. Any other
            // country, including "", leaves the English id, so ("zh", "HK") ends up as ("en", "").
            language.equals(LanguageItemCompanion.getChinese(), true) -> {
                if (country.equals(LanguageItemCompanion.getCountryCn(), true))
                    languageNameResId = R.string.settings_language_zh_cn
                else if (country.equals(LanguageItemCompanion.getCountryTw(), true))
                    languageNameResId = R.string.settings_language_zh_tw
            }
        }

        // Not recognised, so fall back to English
        if (languageNameResId == R.string.settings_language_en) {
            // This also runs for genuine English, because the test is on the resource id, so
            // ("en", "US") becomes ("en", "") as well; "auto" and every other matched code keep
            // their values.
            language = LanguageItemCompanion.getEnglish()
            country = ""
        }
    }

    /**
     * Companion object created to define "constants" here (or globals)
     */
    companion object LanguageItemCompanion {
        /**
         * Each function returns the fixed code string that resolveLanguageName and
         * LanguageSelectHelper compare against. As companion members they are called through the
         * class name, as in LanguageItem.getEnglish().
         */
        fun getArabic(): String {
            return "ar"
        }

        fun getAuto(): String {
            return "auto"
        }

        fun getBelarusian(): String {
            return "be"
        }

        fun getBulgarian(): String {
            return "bg"
        }

        fun getCzech(): String {
            return "cs"
        }

        fun getDanish(): String {
            return "da"
        }

        fun getGerman(): String {
            return "de"
        }

        /**
         * No branch in resolveLanguageName checks this value, so an item built from it resolves to
         * English.
         */
        fun getDefaultLanguage(): String {
            return "language_default"
        }

        fun getGreek(): String {
            return "el"
        }

        fun getEnglish(): String {
            return "en"
        }

        fun getSpanish(): String {
            return "es"
        }

        fun getPersian(): String {
            return "fa"
        }

        fun getFinnish(): String {
            return "fi"
        }

        fun getFrench(): String {
            return "fr"
        }

        fun getHausa(): String {
            return "ha"
        }

        fun getHindi(): String {
            return "hi"
        }

        fun getCroatian(): String {
            return "hr"
        }

        fun getHungarian(): String {
            return "hu"
        }

        fun getIndonesian(): String {
            return "in"
        }

        fun getItalian(): String {
            return "it"
        }

        fun getHebrew(): String {
            return "iw"
        }

        fun getJapanese(): String {
            return "ja"
        }

        fun getKazakh(): String {
            return "kk"
        }

        fun getKorean(): String {
            return "ko"
        }

        fun getMalay(): String {
            return "ms"
        }

        fun getDutch(): String {
            return "nl"
        }

        fun getPolish(): String {
            return "pl"
        }

        fun getPortuguese(): String {
            return "pt"
        }

        fun getRomanian(): String {
            return "ro"
        }

        fun getRussian(): String {
            return "ru"
        }

        fun getSlovak(): String {
            return "sk"
        }

        fun getSerbian(): String {
            return "sr"
        }

        fun getSwedish(): String {
            return "sv"
        }

        fun getSwahili(): String {
            return "sw"
        }

        fun getTamil(): String {
            return "ta"
        }

        fun getTelugu(): String {
            return "te"
        }

        fun getThai(): String {
            return "th"
        }

        fun getTagalog(): String {
            return "tl"
        }

        fun getTurkish(): String {
            return "tr"
        }

        fun getUkrainian(): String {
            return "uk"
        }

        fun getUrdu(): String {
            return "ur"
        }

        fun getVietnamese(): String {
            return "vi"
        }

        fun getChinese(): String {
            return "zh"
        }

        /**
         * Country codes used only to tell the two Chinese variants apart; they are upper case here
         * but are compared ignoring case.
         */
        fun getCountryCn(): String {
            return "CN"
        }

        /**
         * Like getDefaultLanguage, this matches neither Chinese country, so ("zh", this value)
         * would fall back to English.
         */
        fun getDefaultCountry(): String {
            return "country_default"
        }

        fun getCountryTw(): String {
            return "TW"
        }    // Chinese
    }
}
