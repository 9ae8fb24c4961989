/*
 * Keeps an ordered list of the language entries a user can pick, built once inside the shared
 * instance, and answers lookups by position and by code pair. getInstance creates that instance on
 * its first call. The init block then fills the list, so every later call sees the same 43 entries
 * in the order they were added. getLanguage maps a position to an entry, and containsLanguage
 * checks whether a given language and country pair is among the entries.
 */
package com.dralalix.library.language

/**
 * Singleton helper that holds the selectable languages. Lookup with
 * an index into the list to resolve to a language item.
 */
class LanguageSelectHelper private constructor() {
    /**
     * Order here is the index order for getLanguage: 0 is "auto", 1 is English, and the two
     * Chinese entries sit at 28 (CN) and 29 (TW).
     */
    private val languages: ArrayList<LanguageItem> = ArrayList()

    fun getLanguage(rvIndex: Int): LanguageItem? {
        // Out-of-range indexes, including -1, give null rather than throwing, so callers must
        // handle a missing entry.
        return if (rvIndex < 0 || rvIndex >= languages.size) {
            null
        } else languages[rvIndex]
    }

    /**
     * Populate list of languages. May have language item with empty country, or language
     * item with country filled in, as for the Chinese variants.
     */
    private fun populateLanguages() {
        // Every code listed is one that LanguageItem recognises, so no entry is rewritten to
        // English except English itself, which keeps an empty country.
        languages.add(LanguageItem(LanguageItem.getAuto()))
        languages.add(LanguageItem(LanguageItem.getEnglish()))
        languages.add(LanguageItem(LanguageItem.getSpanish()))
        languages.add(LanguageItem(LanguageItem.getBelarusian()))
        languages.add(LanguageItem(LanguageItem.getFrench()))
        languages.add(LanguageItem(LanguageItem.getPersian()))
        languages.add(LanguageItem(LanguageItem.getFinnish()))
        languages.add(LanguageItem(LanguageItem.getIndonesian()))
        languages.add(LanguageItem(LanguageItem.getItalian()))
        languages.add(LanguageItem(LanguageItem.getHungarian()))
        languages.add(LanguageItem(LanguageItem.getHausa()))
        languages.add(LanguageItem(LanguageItem.getHindi()))
        languages.add(LanguageItem(LanguageItem.getPortuguese()))
        languages.add(LanguageItem(LanguageItem.getRomanian()))
        languages.add(LanguageItem(LanguageItem.getSlovak()))
        languages.add(LanguageItem(LanguageItem.getThai()))
        languages.add(LanguageItem(LanguageItem.getVietnamese()))
        languages.add(LanguageItem(LanguageItem.getTurkish()))
        languages.add(LanguageItem(LanguageItem.getKazakh()))
        languages.add(LanguageItem(LanguageItem.getGreek()))
        languages.add(LanguageItem(LanguageItem.getRussian()))
        languages.add(LanguageItem(LanguageItem.getUrdu()))
        languages.add(LanguageItem(LanguageItem.getUkrainian()))
        languages.add(LanguageItem(LanguageItem.getHebrew()))
        languages.add(LanguageItem(LanguageItem.getKorean()))
        languages.add(LanguageItem(LanguageItem.getMalay()))
        languages.add(LanguageItem(LanguageItem.getGerman()))
        languages.add(LanguageItem(LanguageItem.getSwahili()))
        // Only the Chinese entries carry a country; without one they would resolve to English.
        languages.add(LanguageItem(LanguageItem.getChinese(), LanguageItem.getCountryCn()))
        languages.add(LanguageItem(LanguageItem.getChinese(), LanguageItem.getCountryTw()))
        languages.add(LanguageItem(LanguageItem.getJapanese()))
        languages.add(LanguageItem(LanguageItem.getArabic()))
        languages.add(LanguageItem(LanguageItem.getDutch()))
        languages.add(LanguageItem(LanguageItem.getPolish()))
        languages.add(LanguageItem(LanguageItem.getCroatian()))
        languages.add(LanguageItem(LanguageItem.getTamil()))
        languages.add(LanguageItem(LanguageItem.getTelugu()))
        languages.add(LanguageItem(LanguageItem.getCzech()))
        languages.add(LanguageItem(LanguageItem.getSerbian()))
        languages.add(LanguageItem(LanguageItem.getSwedish()))
        languages.add(LanguageItem(LanguageItem.getBulgarian()))
        languages.add(LanguageItem(LanguageItem.getDanish()))
        languages.add(LanguageItem(LanguageItem.getTagalog()))
    }

    /**
     * Does a given language code/country pair exist in our list?
     *
     * @param language Language, as "en"
     * @param country  Country, as "US" or ""
     * @return true if found
     */
    fun containsLanguage(language: String, country: String): Boolean {
        var i = 0
        val n = languages.size
        while (i < n) {
            val languageItem = languages[i]
            // Both parts are compared ignoring case and the country must match too, so ("zh", "")
            // and ("en", "US") return false while ("ZH", "cn") returns true.
            if (languageItem.getLanguage().equals(language, true) &&
                    languageItem.getCountry().equals(country, true))
                    return true
            i++
        }
        return false
    }

    companion object LanguageSelectHelperCompanion {
        /**
         * Created on the first getInstance call and then reused by every later call.
         */
        private var instance: LanguageSelectHelper? = null
            fun getInstance(): LanguageSelectHelper {
                if (instance == null) {
                    instance = LanguageSelectHelper()
                }
                return instance!!
            }
    }

    /**
     * Must stay below the languages declaration, because Kotlin runs property initializers and
     * init blocks in source order, so the list has to exist before populateLanguages adds to it.
     */
    init {
        populateLanguages()
    }
}
