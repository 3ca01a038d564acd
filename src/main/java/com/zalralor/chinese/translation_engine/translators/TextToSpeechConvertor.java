/*
 * initialize stores the text and callback, then creates a TextToSpeech engine with this object as
 * its init listener, so the real work happens later in onInit. onInit checks that the engine
 * started and that a voice exists for the listening language. If either check fails, it shuts the
 * engine down and reports through onErrorOccured; otherwise it applies pitch and rate from
 * MyPreference and speaks. The engine shuts itself down when the utterance finishes or fails, so
 * each initialize call uses one engine for one utterance.
 */
package com.zalralor.chinese.translation_engine.translators;

import android.app.Activity;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import com.zalralor.chinese.ConfigUtil.Config;
import com.zalralor.chinese.PrefUtil.MyPreference;
import com.zalralor.chinese.translation_engine.utils.ConversionCallaback;

import java.util.Locale;

/**
 * Speaks one text through Android's TextToSpeech, in the language of
 * Config.Configuration.LISTENING_LANGUAGE, with the pitch and speech rate of the preferences. Only
 * failures are reported: onSuccess and onCompletion would start a translation.
 */
public class TextToSpeechConvertor implements IConvertor, TextToSpeech.OnInitListener {
    private final Activity activity;
    private TextToSpeech textToSpeech;
    private String message;
    private ConversionCallaback callback;

    public TextToSpeechConvertor(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void initialize(String message, ConversionCallaback callback) {
        this.message = message;
        this.callback = callback;
        // message and callback are assigned before the engine is built because onInit reads both.
        textToSpeech = new TextToSpeech(activity, this);
    }

    @Override
    public void onInit(int status) {
        if (status != TextToSpeech.SUCCESS) {
            textToSpeech.shutdown();
            callback.onErrorOccured("Text to speech could not start");
            return;
        }
        // Urdu is spoken from its Hindi form, so it takes a Hindi voice.
        String language = Config.Configuration.LISTENING_LANGUAGE;
        // The language is read when the engine becomes ready, not when initialize ran, so a change
        // to LISTENING_LANGUAGE in between takes effect.
        Locale locale = new Locale(language.equals("ur") ? Config.Configuration.URDU_CONFLICTION : language);
        int available = textToSpeech.setLanguage(locale);
        // Any other result from setLanguage, such as a voice for the language but not the country,
        // counts as usable; only these two codes mean there is no voice.
        if (available == TextToSpeech.LANG_MISSING_DATA || available == TextToSpeech.LANG_NOT_SUPPORTED) {
            textToSpeech.shutdown();
            callback.onErrorOccured(locale.getDisplayLanguage(Locale.ENGLISH) + " voice is not available");
            return;
        }
        MyPreference preference = Config.getMyPreference();
        textToSpeech.setPitch(preference.getPitch());
        textToSpeech.setSpeechRate(preference.getSpeech());
        textToSpeech.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {
            }

            @Override
            public void onDone(String utteranceId) {
                textToSpeech.shutdown();
            }

            @Override
            public void onError(String utteranceId) {
                textToSpeech.shutdown();
            }
        });
        // QUEUE_FLUSH drops anything still queued on this engine; the fixed id "speak" is what the
        // progress listener receives.
        textToSpeech.speak(message, TextToSpeech.QUEUE_FLUSH, null, "speak");
    }
}
