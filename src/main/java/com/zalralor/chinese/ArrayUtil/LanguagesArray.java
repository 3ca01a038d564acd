/*
 * Holds one language entry: its display name, code, country and Locale, plus a duplicate flag that
 * starts false. Only the name and code are read back through getters, while the flag can be set
 * and read at any time.
 */
package com.zalralor.chinese.ArrayUtil;

import java.util.Locale;

public class LanguagesArray {
    String languageName,languageCode,languageCountry;
    Locale locale;
    boolean isDuplicate = false;

    public LanguagesArray(String languageName, String languageCode, String languageCountry, Locale locale) {
        this.languageName = languageName;
        this.languageCode = languageCode;
        this.languageCountry = languageCountry;
        this.locale = locale;
    }

    public boolean isDuplicate() {
        return isDuplicate;
    }

    public void setDuplicate(boolean duplicate) {
        isDuplicate = duplicate;
    }

    public String getLanguageName() {
        return languageName;
    }

    public String getLanguageCode() {
        return languageCode;
    }
}
