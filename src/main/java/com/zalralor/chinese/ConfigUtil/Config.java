/*
 * Process-wide settings held in static fields: the shared YnLanguages, IConvertor, MyPreference
 * and Context objects, plus nested groups of constants. These object fields start null and hold
 * whatever was last passed to their setters, so code that reads them must run after those setters.
 * The nested classes group constants by use: language format, menu text, intent keys, request
 * codes, toast texts and the keys for stored preferences.
 */
package com.zalralor.chinese.ConfigUtil;

import android.content.Context;

import com.zalralor.chinese.PrefUtil.MyPreference;
import com.zalralor.chinese.Utility.YnLanguages;
import com.zalralor.chinese.translation_engine.translators.IConvertor;

public class Config {

    public static YnLanguages ynLanguages;

    public static IConvertor iConvertor;

    public static MyPreference myPreference;

    /**
     * A static Context lives as long as the process, so the object stored here stays referenced
     * until it is replaced.
     */
    public static Context context;

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context context) {
        Config.context = context;
    }

    /**
     * There is no matching getter, so the converter is read through the public field.
     */
    public static void setiConvertor(IConvertor iConvertor) {
        Config.iConvertor = iConvertor;
    }

    public static YnLanguages getYnLanguages() {
        return ynLanguages;
    }

    public static void setYnLanguages(YnLanguages ynLanguages) {
        Config.ynLanguages = ynLanguages;
    }

    public static MyPreference getMyPreference() {
        return myPreference;
    }

    public static void setMyPreference(MyPreference myPreference) {
        Config.myPreference = myPreference;
    }

    public static class Configuration {
        public static String SPEAKING_LANGUAGES = "";
        public static String LISTENING_LANGUAGE = "";
        /**
         * Two %s parts joined by a dash, e.g. String.format(LANGUAGE_FORMAT, "en", "US") gives
         * "en-US".
         */
        public static String LANGUAGE_FORMAT = "%s-%s";
        public static String URDU_CONFLICTION = "hi";
    }

    public static class MenuText {
        public static String LANGUAGE_SELECTION = "Select Languages";
    }

    public static class IntentValue {
        public static String LANGUAGE_NAME = "LANGUAGE_NAME";
        public static String LANGUAGE_CODE = "LANGUAGE_CODE";

    }

    public static class RequestCode {
        /**
         * Distinct values let a returned result be matched to the selection that asked for it.
         */
        public static int YOUR_LANGUAGE_SELECTION_CODE = 1;
        public static int NATIVE_LANGUAGE_SELECTION_CODE = 2;
    }

    public static class ToastMessages {
        public static String EMPTY_EDIT = "No Language Data";
        public static String EMPTY_BOX = "Please type something";
        public static String PERMISSION_DENIED = "Please accepting permission";
        public static String SAME_LANGUAGE_ERROR = "Please select difference Language";
        public static String SELECT_LANGAUE = "Please select Language";
    }

    public static class SharedPref {
        public static String PREFERENCE_FILE = "PREFERENCE_FILE";
        public static String SPEAKING_LANGUAGE = "SPEAKING_LANGUAGE";
        public static String LISTENING_LANGUAGE = "LISTENING_LANGUAGE";
        public static String PITCH_RATE = "PITCH_RATE";
        public static String VOLUME = "VOLUME";
        public static String SPEECH_RATE = "SPEECH_RATE";
        public static String STARTED = "STARTED";
        public static String SELECT_FROM_LANGUAGE="From Language";
        public static String SELECT_TO_LANGUAGE="To Language";
        /**
         * This is the four-letter text "null", not a null reference; MyPreference starts both
         * language values with it.
         */
        public static String NULL="null";
    }


}
