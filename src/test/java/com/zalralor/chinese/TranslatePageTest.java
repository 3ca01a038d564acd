/*
 * Drives the launcher page through Phone the way a user would: choosing languages from the list,
 * typing, and tapping translate and the speakers. It then checks what the page shows, shows as a
 * toast and speaks. Before each test a local translation service starts and
 * Constant.ServerUrl.BASE_URL points at it, so TranslatorBackgroundTask's requests reach it; after
 * each test the service stops.
 */
package com.zalralor.chinese;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.widget.ListView;
import android.widget.TextView;

import com.zalralor.chinese.ActivityUtil.LanguageSelection;
import com.zalralor.chinese.ConfigUtil.Config;
import com.zalralor.chinese.ConstantUtil.Constant;
import com.zalralor.chinese.Utility.AvailableLanguages;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Locale;

import stub.Phone;
import stub.TranslateService;

@RunWith(RobolectricTestRunner.class)
public class TranslatePageTest {
    private TranslateService service;
    private Phone phone;

    @Before
    public void start() throws Exception {
        service = new TranslateService();
        // Must be set before any translate tap, since doInBackground reads BASE_URL each time it
        // builds a request.
        Constant.ServerUrl.BASE_URL = service.baseUrl();
        phone = new Phone();
    }

    @After
    public void stop() {
        service.stop();
    }

    private TextView view(int id) {
        return phone.activity().findViewById(id);
    }

    private String text(int id) {
        return view(id).getText().toString();
    }

    /**
     * Goes through the real list page each time, so the result path of LanguageSelection is
     * exercised along with the page.
     */
    private void chooseEnglishTo(String code) {
        phone.choose(R.id.txt_from_language, "en");
        phone.choose(R.id.txt_to_language, code);
    }

    private void translate(String text) {
        view(R.id.your_language).setText(text);
        phone.tap(R.id.layout_translate);
    }

    @Test
    public void startShowsPromptsWhileNoLanguageIsStored() {
        assertEquals("From Language", text(R.id.txt_from_language));
        assertEquals("To Language", text(R.id.txt_to_language));
    }

    @Test
    public void choosingFromShowsTheNameAndTheOtherSidesLanguageIsRefused() {
        phone.choose(R.id.txt_from_language, "en");
        assertEquals("English", text(R.id.txt_from_language));
        ListView rows = phone.list.findViewById(R.id.language_list);
        // One row per map entry, so the list also offers the language already on the other side;
        // the refusal comes only after a row is chosen.
        assertEquals(AvailableLanguages.getLanguages().size(), rows.getCount());
        assertEquals(Config.MenuText.LANGUAGE_SELECTION, phone.list.getTitle());

        phone.choose(R.id.txt_to_language, "en");
        assertEquals("Please select difference Language", ShadowToast.getTextOfLatestToast());
        assertEquals("To Language", text(R.id.txt_to_language));
    }

    @Test
    public void everyTapOnToOpensTheListWithOrWithoutTheAd() {
        // The interstitial used here closes as soon as it is shown, so whether or not a tap shows
        // it, each of the four taps must end with LanguageSelection started for a result.
        for (int tap = 1; tap <= 4; tap++) {
            phone.tap(R.id.txt_to_language);
            ShadowActivity.IntentForResult started = shadowOf(phone.activity()).getNextStartedActivityForResult();
            assertEquals(LanguageSelection.class.getName(), started.intent.getComponent().getClassName());
            assertEquals(Config.RequestCode.NATIVE_LANGUAGE_SELECTION_CODE, started.requestCode);
        }
        phone.choose(R.id.txt_to_language, "zh");
        assertEquals("Chinese", text(R.id.txt_to_language));
    }

    @Test
    public void chosenLanguagesShowAgainWhenTheAppStartsAnew() {
        chooseEnglishTo("zh");
        // Destroying the page and building a new Phone acts as a fresh app start, so both names
        // must come back from what the page stored.
        phone.page.pause().stop().destroy();
        phone = new Phone();
        assertEquals("English", text(R.id.txt_from_language));
        assertEquals("Chinese", text(R.id.txt_to_language));
    }

    @Test
    public void musicIsAtItsMaximumOnlyWhileThePageShows() {
        // The first page is destroyed so the volume can be set while no page shows; the new page
        // must raise music to the maximum on start and put back the earlier level, 4, on pause.
        phone.page.pause().stop().destroy();
        AudioManager audio = (AudioManager) phone.activity().getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 4, 0);
        phone = new Phone();
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        phone.page.pause();
        assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void typedTextIsTranslatedShownAndSpoken() {
        chooseEnglishTo("zh");
        translate("hello friend");
        assertEquals("你好 朋友", text(R.id.native_language));
        // speech("zh") completes the engine's init with a Chinese voice available, and that is
        // when the convertor actually speaks.
        assertEquals("你好 朋友", phone.speech("zh").getLastSpokenText());
    }

    @Test
    public void oldLocaleCodesAreRewrittenForTheService() {
        // in and iw are the AvailableLanguages codes for Indonesian and Hebrew; a reply for each
        // shows the page sends codes the service accepts.
        chooseEnglishTo("in");
        translate("thanks");
        assertEquals("makasih", text(R.id.native_language));

        phone.choose(R.id.txt_to_language, "iw");
        // The target is changed first: from en/in, choosing iw gives en/iw, then in as source
        // gives in/iw. Doing the source first would give in/in and hit the refusal toast.
        phone.choose(R.id.txt_from_language, "in");
        translate("makasih");
        assertEquals("תודה", text(R.id.native_language));
    }

    @Test
    public void urduIsShownAndItsHindiFormSpokenInAHindiVoice() {
        chooseEnglishTo("ur");
        translate("hello friend");
        assertEquals("سلام دوست", text(R.id.native_language));
        // The Urdu reply is shown unchanged, but what is spoken is its Hindi form, and the
        // engine's language is Hindi.
        ShadowTextToSpeech speech = phone.speech("hi");
        assertEquals("नमस्ते दोस्त", speech.getLastSpokenText());
        assertEquals(new Locale("hi"), speech.getCurrentLanguage());

        // speech() with no voices still completes init, and the Hindi voice added above stays
        // available.
        phone.tap(R.id.native_speaker);
        assertEquals("नमस्ते दोस्त", phone.speech().getLastSpokenText());

        // Again the target moves first, so Urdu can take the source side without matching the
        // target.
        phone.choose(R.id.txt_to_language, "zh");
        phone.choose(R.id.txt_from_language, "ur");
        translate("سلام");
        assertEquals("سلام", text(R.id.your_language));
        assertEquals("你好", text(R.id.native_language));
        phone.tap(R.id.your_speaker);
        assertEquals("नमस्ते", phone.speech().getLastSpokenText());
    }

    @Test
    public void translateStopsAtEachCheckedMistake() {
        // The checks run in order (languages, then text, then network), and each tap stops at the
        // first one that fails.
        phone.tap(R.id.layout_translate);
        assertEquals("Please select Language", ShadowToast.getTextOfLatestToast());

        chooseEnglishTo("zh");
        phone.tap(R.id.layout_translate);
        assertEquals("Please type something", ShadowToast.getTextOfLatestToast());

        view(R.id.your_language).setText("hello");
        phone.offline();
        phone.tap(R.id.layout_translate);
        // Offline, no request is sent: the dialog shows and the result box stays empty.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals("", text(R.id.native_language));
    }

    @Test
    public void aPairTheServiceRefusesIsShownAndThePageGoesOn() {
        // fr is refused by the service, and its message reaches the toast through
        // TranslatorBackgroundTask's error path.
        chooseEnglishTo("fr");
        translate("hello");
        assertEquals("The specified translation direction is not supported", ShadowToast.getTextOfLatestToast());

        phone.choose(R.id.txt_to_language, "zh");
        // This tap reuses the text still in the box, so a refused request must leave the typed
        // text in place.
        phone.tap(R.id.layout_translate);
        assertEquals("你好", text(R.id.native_language));
    }

    @Test
    public void speakersSpeakEachBoxInItsLanguageWithThePreferredPitchAndRate() {
        chooseEnglishTo("zh");
        view(R.id.your_language).setText("hello");
        view(R.id.native_language).setText("你好");
        // setPitch and setSpeech chain, so each returns the preference object.
        Config.getMyPreference().setPitch(0.8f).setSpeech(1.5f);

        phone.tap(R.id.native_speaker);
        ShadowTextToSpeech speech = phone.speech("en", "zh");
        assertEquals("你好", speech.getLastSpokenText());
        assertEquals(Locale.CHINESE, speech.getCurrentLanguage());
        Bundle params = ReflectionHelpers.getField(ShadowTextToSpeech.getLastTextToSpeechInstance(), "mParams");
        // TextToSpeech keeps pitch and rate as whole percentages, so 0.8 and 1.5 read back as 80
        // and 150.
        assertEquals(80, params.getInt(TextToSpeech.Engine.KEY_PARAM_PITCH));
        assertEquals(150, params.getInt(TextToSpeech.Engine.KEY_PARAM_RATE));
        // Removing the pitch must leave the stored speech rate untouched.
        Config.getMyPreference().removePitch();
        assertEquals(1.5f, Config.getMyPreference().getSpeech(), 0);

        // The other speaker speaks the source box in the source language, English.
        phone.tap(R.id.your_speaker);
        speech = phone.speech();
        assertEquals("hello", speech.getLastSpokenText());
        assertEquals(Locale.ENGLISH, speech.getCurrentLanguage());
    }

    @Test
    public void speakingReportsAnEmptyBoxAndAMissingVoice() {
        chooseEnglishTo("zh");
        // With nothing in the target box, tapping its speaker shows a toast instead of speaking.
        phone.tap(R.id.native_speaker);
        assertEquals("No Language Data", ShadowToast.getTextOfLatestToast());

        view(R.id.native_language).setText("你好");
        phone.tap(R.id.native_speaker);
        // Only an English voice is offered, so setLanguage for zh fails and nothing is spoken. The
        // convertor's text, with the display name "Chinese", then reaches the toast.
        assertNull(phone.speech("en").getLastSpokenText());
        assertEquals("Chinese voice is not available", ShadowToast.getTextOfLatestToast());
    }
}
