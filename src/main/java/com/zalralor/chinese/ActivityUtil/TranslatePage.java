/*
 * A two-way translation screen: the user picks a source and a target language, types text, then
 * taps to translate it and hear the result spoken. The chosen codes live in preferences and are
 * reread into speakLng and listLng on every resume. Config.Configuration's speaking and listening
 * fields record which direction the current request goes, and the callbacks compare them with the
 * two fields to decide which box gets text. Translate and TranslateHindiToUrdu send network
 * requests through TranslatorBackgroundTask, and the text-to-speech translator reports back
 * through onSuccess and onCompletion, which can start further requests. Urdu goes through an extra
 * ur-hi or hi-ur step, with the intermediate text kept in hindi. Music volume is raised to maximum
 * while the screen is in front and put back on pause or destroy.
 */
package com.zalralor.chinese.ActivityUtil;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalralor.chinese.ConfigUtil.Config;
import com.zalralor.chinese.JsonUtil.GetData;
import com.zalralor.chinese.PrefUtil.MyPreference;
import com.zalralor.chinese.R;
import com.zalralor.chinese.TranslatorBackgroundTask;
import com.zalralor.chinese.Utility.AvailableLanguages;
import com.zalralor.chinese.Utility.Utility;
import com.zalralor.chinese.translation_engine.TranslatorFactory;
import com.zalralor.chinese.translation_engine.utils.ConversionCallaback;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;

/**
 * Acts as its own click listener for the two speaker icons, the two language labels and the
 * translate area, and as the callback the text-to-speech translator reports to.
 */
public class TranslatePage extends AppCompatActivity implements View.OnClickListener, ConversionCallaback, View.OnTouchListener {
    /**
     * native_lang holds text in the target language (listLng) and your_lang holds text in the
     * source language (speakLng). A forward translation reads your_lang and writes native_lang,
     * and a reverse one goes the other way.
     */
    private EditText native_lang, your_lang;
    private TextView txtFromLanguage, txtToLanguage;
    private ImageView native_speaker, your_speaker;
    /**
     * Language codes copied from preferences in onResume. speakLng is the source chosen through
     * txtFromLanguage and listLng is the target chosen through txtToLanguage; either may be empty
     * or the Config.SharedPref.NULL sentinel before a choice is made.
     */
    private String speakLng, listLng;
    private int count = 3;
    private AudioManager mAudioManager;
    /**
     * Source-target pair built on the last translate tap; onCompletion and TranslateHindiToUrdu
     * reuse it, so they translate with whatever pair was set at that time.
     */
    private String langFormat;
    /**
     * Music volume read once in initUI and written back in onPause and onDestroy, after onResume
     * has raised it to maximum.
     */
    private int originalVolume;
    /**
     * Intermediate text of the Urdu step, set by TranslateHindiToUrdu with speak true or by
     * onSuccess, and later spoken or converted with hi-ur.
     */
    private String hindi;
    private LinearLayout layoutTranslation,layout_translate;
    /**
     * Created and loaded in onCreate, then reloaded each time the target selection opens through
     * openNativeLanguageSelection.
     */
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_translate_page);


        // The banner ad is requested once for each creation of the screen.
        AdView ad = findViewById(R.id.adView);
        ad.loadAd(new AdRequest.Builder().build());

        // The interstitial must exist before loadInterstitial runs, because that method calls
        // loadAd on the field directly.
        mInterstitialAd = newInterstitialAd();
        loadInterstitial();

        initUI();

    }

    private void initUI() {

        // The volume is captured here, before onResume raises it, so the stored value is the
        // user's own level.
        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        originalVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

        // Config keeps this context and a new MyPreference as shared state; onResume and
        // onActivityResult read and save the language choices through that preference object.
        Config.setContext(TranslatePage.this);
        Config.setMyPreference(new MyPreference(TranslatePage.this));
        native_speaker = findViewById(R.id.native_speaker);
        your_speaker = findViewById(R.id.your_speaker);
        txtFromLanguage = findViewById(R.id.txt_from_language);
        txtToLanguage = findViewById(R.id.txt_to_language);
        native_lang = findViewById(R.id.native_language);
        your_lang = findViewById(R.id.your_language);
        layoutTranslation = findViewById(R.id.layout_translation);
        layout_translate = findViewById(R.id.layout_translate);
        layoutTranslation.setVisibility(View.VISIBLE);
        layout_translate.setVisibility(View.VISIBLE);

        native_speaker.setOnClickListener(this);
        your_speaker.setOnClickListener(this);
        txtFromLanguage.setOnClickListener(this);
        txtToLanguage.setOnClickListener(this);
        layout_translate.setOnClickListener(this);
    }
    /*
     * Click event handling
     * */
    @Override
    public void onClick(View v) {

        // Translate tap: the request is marked as forward (listening is the target, speaking is
        // the source) before validation, so the later callbacks treat it as a your_lang to
        // native_lang translation.
        if (v == layout_translate) {


            Config.Configuration.LISTENING_LANGUAGE=listLng;
            Config.Configuration.SPEAKING_LANGUAGES=speakLng;

            // Checks run in order: both languages chosen, then a non-empty source box. Only after
            // both pass is the pair formatted and the request sent.
            if (Utility.isEmpty(speakLng) || Utility.isEmpty(listLng)) {
                Utility.showToast(getApplicationContext(), Config.ToastMessages.SELECT_LANGAUE, Toast.LENGTH_LONG);
            } else if (Utility.isEmpty(your_lang.getText().toString())) {
                Utility.showToast(getApplicationContext(), Config.ToastMessages.EMPTY_BOX, Toast.LENGTH_LONG);
            } else {
                langFormat = String.format(Config.Configuration.LANGUAGE_FORMAT, speakLng, listLng);
                Translate(your_lang.getText().toString(), langFormat);
            }
        }

        // The source label opens the selection at once; its result comes back under
        // YOUR_LANGUAGE_SELECTION_CODE and is saved as the speaking language.
        if (v == txtFromLanguage)
            startActivityForResult(new Intent(getApplicationContext(), LanguageSelection.class), Config.RequestCode.YOUR_LANGUAGE_SELECTION_CODE);

        if (v == txtToLanguage) {

            // count starts at 3, so the first tap shows the interstitial, then every third tap
            // after that (counts 3, 6, 9 and so on). The other taps open the selection at once.
            // When the ad shows, openNativeLanguageSelection opens the selection after it closes.
            if (count % 3==0) {
                showInterstitial();
            }else {
                startActivityForResult(new Intent(getApplicationContext(), LanguageSelection.class), Config.RequestCode.NATIVE_LANGUAGE_SELECTION_CODE);
            }
            count++;

        }
        // Speaker beside the target box: the direction is set to forward, so a later onSuccess
        // writes into your_lang, or into hindi when the source is Urdu.
        if (v == native_speaker) {

            Config.Configuration.LISTENING_LANGUAGE=listLng;
            Config.Configuration.SPEAKING_LANGUAGES=speakLng;

            if (Utility.isEmpty(speakLng) || Utility.isEmpty(listLng)) {
                Utility.showToast(getApplicationContext(), Config.ToastMessages.SELECT_LANGAUE, Toast.LENGTH_LONG);
            } else if (Utility.isEmpty(native_lang.getText().toString())) {
                Utility.showToast(getApplicationContext(), Config.ToastMessages.EMPTY_EDIT, Toast.LENGTH_LONG);
            } else {

                // With an Urdu target, the text held in hindi from the last Urdu step is spoken
                // instead of the box's contents.
                if (listLng.equals("ur")) {
                    TranslatorFactory.getInstance().getTranslator(TranslatorFactory.TRANSLATOR_TYPE.TEXT_TO_SPEECH,TranslatePage.this).initialize(hindi,this);
                } else {
                    TranslatorFactory.getInstance().getTranslator(TranslatorFactory.TRANSLATOR_TYPE.TEXT_TO_SPEECH,TranslatePage.this).initialize(native_lang.getText().toString(),this);
                }
            }
        }
        if (v == your_speaker) {

            // Reverse direction: the source code becomes the listening language, which makes the
            // callbacks take their second branch and write into native_lang.
            Config.Configuration.LISTENING_LANGUAGE=speakLng;
            Config.Configuration.SPEAKING_LANGUAGES=listLng;

            if (Utility.isEmpty(speakLng) || Utility.isEmpty(listLng)) {
                Utility.showToast(getApplicationContext(), Config.ToastMessages.SELECT_LANGAUE, Toast.LENGTH_LONG);
            } else if (Utility.isEmpty(your_lang.getText().toString())) {
                Utility.showToast(getApplicationContext(), Config.ToastMessages.EMPTY_EDIT, Toast.LENGTH_LONG);
            } else {

                // An Urdu source is first converted with ur-hi and speak true, and
                // TranslateHindiToUrdu then speaks the converted text and keeps it in hindi.
                if (speakLng.equals("ur")) {
                    TranslateHindiToUrdu(your_lang.getText().toString(), "ur-hi", true);
                } else {
                    TranslatorFactory.getInstance().getTranslator(TranslatorFactory.TRANSLATOR_TYPE.TEXT_TO_SPEECH,TranslatePage.this).initialize(your_lang.getText().toString(),this);
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // settingPref runs before the getters, which then return the saved codes. Android delivers
        // onActivityResult before onResume, so a language just chosen and saved shows up here.
        Config.getMyPreference().settingPref();
        Config.Configuration.SPEAKING_LANGUAGES = Config.getMyPreference().getSpeak_lng();
        Config.Configuration.LISTENING_LANGUAGE = Config.getMyPreference().getListen_lng();

        speakLng = Config.getMyPreference().getSpeak_lng();
        listLng = Config.getMyPreference().getListen_lng();

        if (!Utility.isEmpty(speakLng)) {
            // The NULL sentinel shows the prompt text; any other code is looked up in
            // AvailableLanguages to get its display name.
            String lang = speakLng.equals(Config.SharedPref.NULL) ? Config.SharedPref.SELECT_FROM_LANGUAGE : AvailableLanguages.getLanguages().get(speakLng);
            txtFromLanguage.setText(lang);
        }
        if (!Utility.isEmpty(listLng)) {
            String lang = listLng.equals(Config.SharedPref.NULL) ? Config.SharedPref.SELECT_TO_LANGUAGE : AvailableLanguages.getLanguages().get(listLng);
            txtToLanguage.setText(lang);
        }
        // Flags of 0 change the volume without showing the system volume panel.
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, originalVolume, 0);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Restoring in both onPause and onDestroy undoes the maximum volume from onResume whenever
        // the screen leaves the front.
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, originalVolume, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Source result: a code equal to the saved target is refused with a toast and nothing is
        // saved. For example, with fr saved as target, picking fr as source is rejected, which
        // keeps the forward and reverse tests in the callbacks from both matching.
        if(requestCode==Config.RequestCode.YOUR_LANGUAGE_SELECTION_CODE && resultCode == RESULT_OK){
            String code=data.getStringExtra(Config.IntentValue.LANGUAGE_CODE);
            if(Config.getMyPreference().getListen_lng().equals(code)){
                Utility.showToast(getApplicationContext(),Config.ToastMessages.SAME_LANGUAGE_ERROR,Toast.LENGTH_SHORT);
                return;
            }
            Config.getMyPreference().setSpeak_lng(code);
            Config.getMyPreference().savingPref();
            txtFromLanguage.setText(AvailableLanguages.getLanguages().get(code));
        }
        // Target result, handled the same way: refused when equal to the saved source, otherwise
        // saved as the listening language and shown on the label.
        if(requestCode==Config.RequestCode.NATIVE_LANGUAGE_SELECTION_CODE && resultCode == RESULT_OK){
            String code=data.getStringExtra(Config.IntentValue.LANGUAGE_CODE);
            if(Config.getMyPreference().getSpeak_lng().equals(code)){
                Utility.showToast(getApplicationContext(),Config.ToastMessages.SAME_LANGUAGE_ERROR,Toast.LENGTH_SHORT);
                return;
            }
            Config.getMyPreference().setListen_lng(code);
            Config.getMyPreference().savingPref();
            txtToLanguage.setText(AvailableLanguages.getLanguages().get(code));
        }

    }

    @Override
    public void onSuccess(String value) {

        // Forward request (listening equals listLng, speaking equals speakLng): the text goes to
        // your_lang, or into hindi when the source is Urdu. Reverse request: the text goes to
        // native_lang, or into hindi when the target is Urdu.
        if(Config.Configuration.LISTENING_LANGUAGE.equals(listLng) && Config.Configuration.SPEAKING_LANGUAGES.equals(speakLng)){
            if (!speakLng.equals("ur"))
                your_lang.setText(value);
            else {
                hindi = value;
            }
        }else  if(Config.Configuration.LISTENING_LANGUAGE.equals(speakLng) && Config.Configuration.SPEAKING_LANGUAGES.equals(listLng)){
            if (!listLng.equals("ur"))
                native_lang.setText(value);
            else {
                hindi = value;
            }
        }
    }

    @Override
    public void onCompletion(boolean status) {
        // Only a successful completion continues the chain; with false nothing further runs.
        if(status){
            // Forward case: a non-Urdu source is translated again from your_lang with langFormat,
            // and an Urdu source converts hindi with hi-ur and speak false, which leads back into
            // Translate.
            if(Config.Configuration.LISTENING_LANGUAGE.equals(listLng) && Config.Configuration.SPEAKING_LANGUAGES.equals(speakLng)){

                if (!speakLng.equals("ur")) {
                    Translate(your_lang.getText().toString(), langFormat);
                } else {
                    TranslateHindiToUrdu(hindi, "hi-ur", false);
                }
            }else  if(Config.Configuration.LISTENING_LANGUAGE.equals(speakLng) && Config.Configuration.SPEAKING_LANGUAGES.equals(listLng)){
                if (!listLng.equals("ur")) {
                    Translate(native_lang.getText().toString(), langFormat);
                } else {
                    TranslateHindiToUrdu(hindi, "hi-ur", false);
                }
            }
        }
    }

    /**
     * Translator errors are shown as a long toast, and the direction fields are left unchanged.
     */
    @Override
    public void onErrorOccured(String exception) {
        Utility.showToast(getApplicationContext(), exception, Toast.LENGTH_LONG);
    }

    /**
     * Sends the query and the language pair to TranslatorBackgroundTask, then puts the first entry
     * of the parsed text list into the box for the current direction and speaks it.
     */
    private void Translate(String query, String format) {


        // With no network, the dialog is shown and nothing is sent, so no callback follows.
        if (!Utility.isNetworkAvailable(this)) {
            Utility.showNoInternetDialog(this);
        } else {
            // Rewrites the old Java locale codes (in, iw, ji) to the current ISO codes (id, he,
            // yi), on both sides of the pair.
            if (format.contains("in")) {
                format = format.replace("in", "id");
            }
            if (format.contains("iw")) {
                format = format.replace("iw", "he");
            }
            if (format.contains("ji")) {
                format = format.replace("ji", "yi");
            }
            new TranslatorBackgroundTask(getApplicationContext()) {
                @Override
                public void onSuccess(String response) {
                    // The response is JSON that Gson parses into GetData, and the translation is
                    // read from index 0 of its text list.
                    GetData data = new Gson().fromJson(response, GetData.class);
                    // Example: with source en and target fr, a translate tap sets listening to fr
                    // and speaking to en, so this branch runs and writes the French text into
                    // native_lang.
                    if(Config.Configuration.LISTENING_LANGUAGE.equals(listLng) && Config.Configuration.SPEAKING_LANGUAGES.equals(speakLng)){
                        native_lang.setText(data.getText().get(0));

                        // An Urdu target is first put through "ur-hi" with speak true, and that step
                        // does the speaking. Other targets are spoken straight away.
                        if (listLng.equals("ur")) {
                            TranslateHindiToUrdu(data.getText().get(0), "ur-hi", true);
                        } else {
                            TranslatorFactory.getInstance().getTranslator(TranslatorFactory.TRANSLATOR_TYPE.TEXT_TO_SPEECH,TranslatePage.this).initialize(data.getText().get(0),TranslatePage.this);
                        }

                    }else  if(Config.Configuration.LISTENING_LANGUAGE.equals(speakLng) && Config.Configuration.SPEAKING_LANGUAGES.equals(listLng)){
                        // Reverse case: the result goes into your_lang, and an Urdu source takes
                        // the ur-hi speaking step.
                        your_lang.setText(data.getText().get(0));

                        if (speakLng.equals("ur")) {
                            TranslateHindiToUrdu(data.getText().get(0), "ur-hi", true);
                        } else {
                            TranslatorFactory.getInstance().getTranslator(TranslatorFactory.TRANSLATOR_TYPE.TEXT_TO_SPEECH,TranslatePage.this).initialize(data.getText().get(0),TranslatePage.this);
                        }
                    }
                }
            }.execute(query, format);
        }
    }

    /**
     * Set speak to false to continue into Translate with the converted text, or to true to store the
     * result in hindi and speak it. The format argument is a pair such as "hi-ur" or "ur-hi" and
     * is passed through without the old-code rewrite.
     */
    private void TranslateHindiToUrdu(String query, String format, final boolean speak) {
        if (!Utility.isNetworkAvailable(this)) {
            Utility.showNoInternetDialog(this);
        } else {
            new TranslatorBackgroundTask(getApplicationContext()) {
                @Override
                public void onSuccess(String response) {
                    GetData data = new Gson().fromJson(response, GetData.class);
                    Utility.Logger("Result", data.getText().get(0));
                    // Forward case with speak false: the box on the Urdu side receives the
                    // converted text, and then your_lang is sent on through Translate with
                    // langFormat.
                    if(Config.Configuration.LISTENING_LANGUAGE.equals(listLng) && Config.Configuration.SPEAKING_LANGUAGES.equals(speakLng)){
                        if (!speak) {
                            if (speakLng.equals("ur")) {
                                your_lang.setText(data.getText().get(0));
                            } else if (listLng.equals("ur")) {
                                native_lang.setText(data.getText().get(0));
                            }
                            Translate(your_lang.getText().toString(), langFormat);
                        } else {
                            // hindi is overwritten here, so the native speaker button later speaks
                            // the most recent result of this step.
                            hindi = data.getText().get(0);
                            TranslatorFactory.getInstance().getTranslator(TranslatorFactory.TRANSLATOR_TYPE.TEXT_TO_SPEECH,TranslatePage.this).initialize(data.getText().get(0),TranslatePage.this);
                        }
                    }else  if(Config.Configuration.LISTENING_LANGUAGE.equals(speakLng) && Config.Configuration.SPEAKING_LANGUAGES.equals(listLng)){

                        // Reverse case: the box on the Urdu side is filled and that same box is
                        // translated, unlike the forward case, which always translates your_lang.
                        if (!speak) {
                            if (speakLng.equals("ur")) {
                                your_lang.setText(data.getText().get(0));
                                Translate(your_lang.getText().toString(), langFormat);
                            } else if (listLng.equals("ur")) {
                                native_lang.setText(data.getText().get(0));
                                Translate(native_lang.getText().toString(), langFormat);
                            }

                        } else {
                            hindi = data.getText().get(0);
                            TranslatorFactory.getInstance().getTranslator(TranslatorFactory.TRANSLATOR_TYPE.TEXT_TO_SPEECH,TranslatePage.this).initialize(data.getText().get(0),TranslatePage.this);
                        }
                    }
                }
            }.execute(query, format);
        }
    }

    /**
     * Builds the interstitial with the ad unit id from resources. onAdClosed is the only listener
     * method with a body, so closing the ad leads on to the target selection.
     */
    private InterstitialAd newInterstitialAd() {
        InterstitialAd interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(int error) {
            }

            @Override
            public void onAdClosed() {
                // Continue to the language selection once the ad is dismissed.
                openNativeLanguageSelection();

            }
        });
        return interstitialAd;
    }

    private void showInterstitial() {
        // Show the ad if it's ready, otherwise go straight to the language selection.
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            openNativeLanguageSelection();
        }
    }

    /**
     * Builds a new AdRequest on each call; it is called from onCreate and after each opening of
     * the target selection.
     */
    private void loadInterstitial() {

        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }

    private void openNativeLanguageSelection() {
        // Open the target language selection and reload the ad for the next time.
        startActivityForResult(new Intent(getApplicationContext(), LanguageSelection.class), Config.RequestCode.NATIVE_LANGUAGE_SELECTION_CODE);
        loadInterstitial();
    }


    /**
     * Returning true marks every touch event delivered here as consumed.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {

        return true;
    }
}
