/*
 * Holds one static map from language code to English name, in insertion order, filled once when
 * the class loads. getLanguages returns that same map. LanguageSelection turns each entry into a
 * list row in this order, and TranslatePageTest counts the rows against the map's size. Most codes
 * have two letters; ceb, mrj, mhr, pap and udm have three.
 */
package com.zalralor.chinese.Utility;

import java.util.LinkedHashMap;

/**
 * The languages the translation service offers, code to name, in the order the list shows them.
 * Codes are the ones Java's Locale gives, so Indonesian, Hebrew and Yiddish stand as in, iw and ji.
 */
public class AvailableLanguages {
    /**
     * final fixes only the reference, so the map itself can still be changed.
     */
    private static final LinkedHashMap<String, String> LANGUAGES = new LinkedHashMap<>();

    static {
        // Keys must stay unique. A second put with an existing code would replace that name while
        // keeping the first position, leaving one row fewer than the number of put calls.
        LANGUAGES.put("af", "Afrikaans");
        LANGUAGES.put("sq", "Albanian");
        LANGUAGES.put("am", "Amharic");
        LANGUAGES.put("ar", "Arabic");
        LANGUAGES.put("hy", "Armenian");
        LANGUAGES.put("az", "Azerbaijani");
        LANGUAGES.put("ba", "Bashkir");
        LANGUAGES.put("eu", "Basque");
        LANGUAGES.put("be", "Belarusian");
        LANGUAGES.put("bn", "Bengali");
        LANGUAGES.put("bs", "Bosnian");
        LANGUAGES.put("bg", "Bulgarian");
        LANGUAGES.put("my", "Burmese");
        LANGUAGES.put("ca", "Catalan");
        LANGUAGES.put("ceb", "Cebuano");
        LANGUAGES.put("zh", "Chinese");
        LANGUAGES.put("hr", "Croatian");
        LANGUAGES.put("cs", "Czech");
        LANGUAGES.put("da", "Danish");
        LANGUAGES.put("nl", "Dutch");
        LANGUAGES.put("en", "English");
        LANGUAGES.put("eo", "Esperanto");
        LANGUAGES.put("et", "Estonian");
        LANGUAGES.put("fi", "Finnish");
        LANGUAGES.put("fr", "French");
        LANGUAGES.put("gl", "Galician");
        LANGUAGES.put("ka", "Georgian");
        LANGUAGES.put("de", "German");
        LANGUAGES.put("el", "Greek");
        LANGUAGES.put("gu", "Gujarati");
        LANGUAGES.put("ht", "Haitian");
        LANGUAGES.put("iw", "Hebrew");
        LANGUAGES.put("mrj", "Hill Mari");
        LANGUAGES.put("hi", "Hindi");
        LANGUAGES.put("hu", "Hungarian");
        LANGUAGES.put("is", "Icelandic");
        LANGUAGES.put("in", "Indonesian");
        LANGUAGES.put("ga", "Irish");
        LANGUAGES.put("it", "Italian");
        LANGUAGES.put("ja", "Japanese");
        LANGUAGES.put("jv", "Javanese");
        LANGUAGES.put("kn", "Kannada");
        LANGUAGES.put("kk", "Kazakh");
        LANGUAGES.put("km", "Khmer");
        LANGUAGES.put("ko", "Korean");
        LANGUAGES.put("ky", "Kyrgyz");
        LANGUAGES.put("lo", "Lao");
        LANGUAGES.put("la", "Latin");
        LANGUAGES.put("lv", "Latvian");
        LANGUAGES.put("lt", "Lithuanian");
        LANGUAGES.put("lb", "Luxembourgish");
        LANGUAGES.put("mk", "Macedonian");
        LANGUAGES.put("mg", "Malagasy");
        LANGUAGES.put("ms", "Malay");
        LANGUAGES.put("ml", "Malayalam");
        LANGUAGES.put("mt", "Maltese");
        LANGUAGES.put("mi", "Maori");
        LANGUAGES.put("mr", "Marathi");
        LANGUAGES.put("mhr", "Mari");
        LANGUAGES.put("mn", "Mongolian");
        LANGUAGES.put("ne", "Nepali");
        LANGUAGES.put("no", "Norwegian");
        LANGUAGES.put("pap", "Papiamento");
        LANGUAGES.put("fa", "Persian");
        LANGUAGES.put("pl", "Polish");
        LANGUAGES.put("pt", "Portuguese");
        LANGUAGES.put("pa", "Punjabi");
        LANGUAGES.put("ro", "Romanian");
        LANGUAGES.put("ru", "Russian");
        LANGUAGES.put("gd", "Scottish Gaelic");
        LANGUAGES.put("sr", "Serbian");
        LANGUAGES.put("si", "Sinhala");
        LANGUAGES.put("sk", "Slovak");
        LANGUAGES.put("sl", "Slovenian");
        LANGUAGES.put("es", "Spanish");
        LANGUAGES.put("su", "Sundanese");
        LANGUAGES.put("sw", "Swahili");
        LANGUAGES.put("sv", "Swedish");
        LANGUAGES.put("tl", "Tagalog");
        LANGUAGES.put("tg", "Tajik");
        LANGUAGES.put("ta", "Tamil");
        LANGUAGES.put("tt", "Tatar");
        LANGUAGES.put("te", "Telugu");
        LANGUAGES.put("th", "Thai");
        LANGUAGES.put("tr", "Turkish");
        LANGUAGES.put("udm", "Udmurt");
        LANGUAGES.put("uk", "Ukrainian");
        // Urdu is listed like any other language; TextToSpeechConvertor is where ur is treated
        // differently when a voice is chosen.
        LANGUAGES.put("ur", "Urdu");
        LANGUAGES.put("uz", "Uzbek");
        LANGUAGES.put("vi", "Vietnamese");
        LANGUAGES.put("cy", "Welsh");
        LANGUAGES.put("xh", "Xhosa");
        LANGUAGES.put("ji", "Yiddish");
    }

    /**
     * Returns the live map, not a copy, so a put or remove by any caller changes the list every
     * later caller sees, LanguageSelection included.
     */
    public static LinkedHashMap<String, String> getLanguages() {
        return LANGUAGES;
    }
}
