/*
 * Hands out convertors through one lazily created shared instance.
 */
package com.zalralor.chinese.translation_engine;

import android.app.Activity;

import com.zalralor.chinese.translation_engine.translators.IConvertor;
import com.zalralor.chinese.translation_engine.translators.TextToSpeechConvertor;

public class TranslatorFactory {
    private static TranslatorFactory instance;

    public enum TRANSLATOR_TYPE {
        TEXT_TO_SPEECH
    }

    public static TranslatorFactory getInstance() {
        if (instance == null) {
            instance = new TranslatorFactory();
        }
        return instance;
    }

    /**
     * A new convertor of the given type, bound to the activity that uses it.
     */
    public IConvertor getTranslator(TRANSLATOR_TYPE type, Activity activity) {
        // type is not read. TEXT_TO_SPEECH is the only constant, and each call returns a fresh
        // TextToSpeechConvertor, so no two callers share a convertor.
        return new TextToSpeechConvertor(activity);
    }
}
