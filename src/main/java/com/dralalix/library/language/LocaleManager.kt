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

        private fun updateResources(context: Context) {
            val locale = resolveLocale(context)
            val resources = context.resources
            val configuration = resources.configuration

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                configuration.setLocale(locale)
            } else {
                configuration.locale = locale
            }

            context.resources.updateConfiguration(configuration, context.resources.displayMetrics)
        }

        private fun resolveLocale(context: Context): Locale {
            val language = SettingsManager.instance.getValidLanguageCountry(context).language
            val country = SettingsManager.instance.getValidLanguageCountry(context).country

            return when {
                language.equals(LanguageConfig.auto, true) -> Locale.getDefault()
                language.equals(LanguageConfig.arabic, true) -> Locale("ar")
                language.equals(LanguageConfig.belarusian, true) -> Locale("be")
                language.equals(LanguageConfig.bulgarian, true) -> Locale("bg")
                language.equals(LanguageConfig.czech, true) -> Locale("cs")
                language.equals(LanguageConfig.danish, true) -> Locale("da")
                language.equals(LanguageConfig.german, true) -> Locale("de")
                language.equals(LanguageConfig.greek, true) -> Locale("el")
                language.equals(LanguageConfig.english, true) -> Locale("en")
                language.equals(LanguageConfig.spanish, true) -> Locale("es")
                language.equals(LanguageConfig.persian, true) -> Locale("fa")
                language.equals(LanguageConfig.finnish, true) -> Locale("fi")
                language.equals(LanguageConfig.french, true) -> Locale("fr")
                language.equals(LanguageConfig.hausa, true) -> Locale("ha")
                language.equals(LanguageConfig.hindi, true) -> Locale("hi")
                language.equals(LanguageConfig.croatian, true) -> Locale("hr")
                language.equals(LanguageConfig.hungarian, true) -> Locale("hu")
                language.equals(LanguageConfig.indonesian, true) -> Locale("in")
                language.equals(LanguageConfig.italian, true) -> Locale("it")
                language.equals(LanguageConfig.hebrew, true) -> Locale("iw")
                language.equals(LanguageConfig.japanese, true) -> Locale("ja")
                language.equals(LanguageConfig.kazakh, true) -> Locale("kk")
                language.equals(LanguageConfig.korean, true) -> Locale("ko")
                language.equals(LanguageConfig.malay, true) -> Locale("ms")
                language.equals(LanguageConfig.dutch, true) -> Locale("nl")
                language.equals(LanguageConfig.polish, true) -> Locale("pl")
                language.equals(LanguageConfig.portuguese, true) -> Locale("pt")
                language.equals(LanguageConfig.romanian, true) -> Locale("ro")
                language.equals(LanguageConfig.russian, true) -> Locale("ru")
                language.equals(LanguageConfig.slovak, true) -> Locale("sk")
                language.equals(LanguageConfig.serbian, true) -> Locale("sr")
                language.equals(LanguageConfig.swedish, true) -> Locale("sv")
                language.equals(LanguageConfig.swahili, true) -> Locale("sw")
                language.equals(LanguageConfig.tamil, true) -> Locale("ta")
                language.equals(LanguageConfig.telugu, true) -> Locale("te")
                language.equals(LanguageConfig.thai, true) -> Locale("th")
                language.equals(LanguageConfig.tagalog, true) -> Locale("tl")
                language.equals(LanguageConfig.turkish, true) -> Locale("tr")
                language.equals(LanguageConfig.ukrainian, true) -> Locale("uk")
                language.equals(LanguageConfig.urdu, true) -> Locale("ur")
                language.equals(LanguageConfig.vietnamese, true) -> Locale("vi")
                language.equals(LanguageConfig.chinese, true) -> {
                    // The country decides between simplified and traditional script
                    if (country.equals(LanguageConfig.countryCn, true)) {
                        Locale.SIMPLIFIED_CHINESE
                    } else {
                        Locale.TRADITIONAL_CHINESE
                    }
                }
                else -> Locale.ENGLISH
            }
        }

        fun applyLocale(context: Context) = updateResources(context)
    }
}
