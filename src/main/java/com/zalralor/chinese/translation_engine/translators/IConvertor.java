/*
 * Takes the text to convert and the callback that reports back on it.
 */
package com.zalralor.chinese.translation_engine.translators;

import com.zalralor.chinese.translation_engine.utils.ConversionCallaback;

public interface IConvertor {
    void initialize(String message, ConversionCallaback callback);
}
