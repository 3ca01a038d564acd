package com.zalralor.chinese.translation_engine.utils;

/**
 * What a convertor reports back to the page that started it.
 */
public interface ConversionCallaback {
    /**
     * TextToSpeechConvertor never calls this or onCompletion.
     */
    void onSuccess(String result);

    void onCompletion(boolean status);

    void onErrorOccured(String errorMessage);
}
