/*
 * Picks a Locale from the language and country stored through SettingsManager and applies it to a
 * Context's resources. On API 24 and above wrapContext builds a new configuration context carrying
 * that locale. On older versions it rewrites the existing resources configuration in place and
 * returns the same context. Both paths rely on resolveLocale, which falls back to English for
 * unrecognised codes.
 */
package com.dralalix.library.language

import android.annotation.TargetApi
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import com.dralalix.library.utils.SettingsManager
import java.util.Locale

class LocaleManager {

    companion object {
        /**
         * Callers must use the returned Context, because on API 24 and above it is a different
         * object from the argument and only it carries the chosen locale.
         */
        fun wrapContext(context: Context): Context {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                createLocaleContext(context)
            } else {
                updateResources(context)
                context
            }
        }

        @TargetApi(Build.VERSION_CODES.N)
        private fun createLocaleContext(context: Context): Context {
            val resources = context.resources
            val configuration = resources.configuration
            configuration.setLocale(resolveLocale(context))
            val localeContext = context.createConfigurationContext(configuration)
            return localeContext
        }

        /**
         * Mutates the context's current Configuration and pushes it back, so the change lands on
         * the existing Resources instead of a new context.
         */
        private fun updateResources(context: Context) {
            val locale = resolveLocale(context)
            val resources = context.resources
            val configuration = resources.configuration

            // Configuration.setLocale exists only from API 17, so older versions must assign the
            // public locale field directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                configuration.setLocale(locale)
            } else {
                configuration.locale = locale
            }

            // Without this call the edited configuration is not applied, and strings keep loading
            // in the previous locale.
            context.resources.updateConfiguration(configuration, context.resources.displayMetrics)
        }

        /**
         * Each LanguageItem code is compared case-insensitively in order, and the first match
         * wins; for example, a stored "FR" yields Locale("fr"). The auto code keeps the JVM
         * default locale, and any unmatched value yields Locale.ENGLISH.
         */
        private fun resolveLocale(context: Context): Locale {
            val language = SettingsManager.getInstance().getValidLanguageCountry(context).getLanguage()
            val country = SettingsManager.getInstance().getValidLanguageCountry(context).getCountry()

            return when {
                language.equals(LanguageItem.getAuto(), true) -> Locale.getDefault()
                language.equals(LanguageItem.getArabic(), true) -> Locale("ar")
                language.equals(LanguageItem.getBelarusian(), true) -> Locale("be")
                language.equals(LanguageItem.getBulgarian(), true) -> Locale("bg")
                language.equals(LanguageItem.getCzech(), true) -> Locale("cs")
                language.equals(LanguageItem.getDanish(), true) -> Locale("da")
                language.equals(LanguageItem.getGerman(), true) -> Locale("de")
                language.equals(LanguageItem.getGreek(), true) -> Locale("el")
                language.equals(LanguageItem.getEnglish(), true) -> Locale("en")
                language.equals(LanguageItem.getSpanish(), true) -> Locale("es")
                language.equals(LanguageItem.getPersian(), true) -> Locale("fa")
                language.equals(LanguageItem.getFinnish(), true) -> Locale("fi")
                language.equals(LanguageItem.getFrench(), true) -> Locale("fr")
                language.equals(LanguageItem.getHausa(), true) -> Locale("ha")
                language.equals(LanguageItem.getHindi(), true) -> Locale("hi")
                language.equals(LanguageItem.getCroatian(), true) -> Locale("hr")
                language.equals(LanguageItem.getHungarian(), true) -> Locale("hu")
                // Indonesian and Hebrew use the older ISO 639 codes "in" and "iw", which
                // java.util.Locale also uses for these languages.
                language.equals(LanguageItem.getIndonesian(), true) -> Locale("in")
                language.equals(LanguageItem.getItalian(), true) -> Locale("it")
                language.equals(LanguageItem.getHebrew(), true) -> Locale("iw")
                language.equals(LanguageItem.getJapanese(), true) -> Locale("ja")
                language.equals(LanguageItem.getKazakh(), true) -> Locale("kk")
                language.equals(LanguageItem.getKorean(), true) -> Locale("ko")
                language.equals(LanguageItem.getMalay(), true) -> Locale("ms")
                language.equals(LanguageItem.getDutch(), true) -> Locale("nl")
                language.equals(LanguageItem.getPolish(), true) -> Locale("pl")
                language.equals(LanguageItem.getPortuguese(), true) -> Locale("pt")
                language.equals(LanguageItem.getRomanian(), true) -> Locale("ro")
                language.equals(LanguageItem.getRussian(), true) -> Locale("ru")
                language.equals(LanguageItem.getSlovak(), true) -> Locale("sk")
                language.equals(LanguageItem.getSerbian(), true) -> Locale("sr")
                language.equals(LanguageItem.getSwedish(), true) -> Locale("sv")
                language.equals(LanguageItem.getSwahili(), true) -> Locale("sw")
                language.equals(LanguageItem.getTamil(), true) -> Locale("ta")
                language.equals(LanguageItem.getTelugu(), true) -> Locale("te")
                language.equals(LanguageItem.getThai(), true) -> Locale("th")
                language.equals(LanguageItem.getTagalog(), true) -> Locale("tl")
                language.equals(LanguageItem.getTurkish(), true) -> Locale("tr")
                language.equals(LanguageItem.getUkrainian(), true) -> Locale("uk")
                language.equals(LanguageItem.getUrdu(), true) -> Locale("ur")
                language.equals(LanguageItem.getVietnamese(), true) -> Locale("vi")
                language.equals(LanguageItem.getChinese(), true) -> {
                    // The country decides between simplified and traditional script
                    if (country.equals(LanguageItem.getCountryCn(), true)) {
                        // A country equal to the CN code, ignoring case, gives zh_CN, and every
                        // other country value gives zh_TW.
                        Locale.SIMPLIFIED_CHINESE
                    } else {
                        Locale.TRADITIONAL_CHINESE
                    }
                }
                else -> Locale.ENGLISH
            }
        }

        /**
         * Unlike wrapContext, this always edits resources in place at every API level and returns
         * nothing, so it affects the given context directly.
         */
        fun applyLocale(context: Context) = updateResources(context)
    }
}
