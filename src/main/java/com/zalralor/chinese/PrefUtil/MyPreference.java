/*
 * Keeps language choices, pitch, volume, speech rate and a started flag in memory, backed by a
 * private shared preferences file. The constructor loads stored values at once; setters change
 * only the in-memory copy, and nothing reaches storage until savingPref is called. The remove
 * methods work the other way: each deletes one stored key right away and resets its field to the
 * default.
 */
package com.zalralor.chinese.PrefUtil;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalralor.chinese.ConfigUtil.Config;

public class MyPreference {
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    /**
     * Both languages start as the text "null" from Config.SharedPref.NULL, which settingPref keeps
     * when no language has been stored yet.
     */
    String speak_lng= Config.SharedPref.NULL,listen_lng=Config.SharedPref.NULL;
    boolean started=false;
    /**
     * Defaults used when a key is missing: pitch 1.3, volume 0.0, speech rate 1.0.
     */
    float pitch=1.3f, volume=0.0f, speech =1.0f;

    Context context;
    public MyPreference(Context context){
        // MODE_PRIVATE limits the file to this app.
        sharedPreferences=context.getSharedPreferences(Config.SharedPref.PREFERENCE_FILE,
                Context.MODE_PRIVATE);
        settingPref();
    }



    public void settingPref(){
        // Each read falls back to the current field value, so on first run the defaults survive;
        // e.g. with no PITCH_RATE stored, pitch stays 1.3f.
        speak_lng=sharedPreferences.getString(Config.SharedPref.SPEAKING_LANGUAGE,getSpeak_lng());
        listen_lng=sharedPreferences.getString(Config.SharedPref.LISTENING_LANGUAGE,getListen_lng());
        pitch=sharedPreferences.getFloat(Config.SharedPref.PITCH_RATE,getPitch());
        volume=sharedPreferences.getFloat(Config.SharedPref.VOLUME,getVolume());
        speech=sharedPreferences.getFloat(Config.SharedPref.SPEECH_RATE,getSpeech());
        started=sharedPreferences.getBoolean(Config.SharedPref.STARTED,isStarted());
    }



    public void savingPref(){
        editor=sharedPreferences.edit();
        editor.putString(Config.SharedPref.SPEAKING_LANGUAGE,getSpeak_lng());
        editor.putString(Config.SharedPref.LISTENING_LANGUAGE,getListen_lng());
        editor.putFloat(Config.SharedPref.PITCH_RATE,getPitch());
        editor.putFloat(Config.SharedPref.SPEECH_RATE,getSpeech());
        editor.putFloat(Config.SharedPref.VOLUME,getVolume());
        editor.putBoolean(Config.SharedPref.STARTED,isStarted());
        // commit writes synchronously, so this call waits for the file write to finish.
        editor.commit();

    }



    public String getSpeak_lng() {
        return speak_lng;
    }

    /**
     * Setters return this so calls can be chained, e.g.
     * setPitch(1.0f).setVolume(0.5f).savingPref().
     */
    public MyPreference setSpeak_lng(String speak_lng) {
        this.speak_lng = speak_lng;
        return MyPreference.this;
    }

    public String getListen_lng() {
        return listen_lng;
    }

    public MyPreference setListen_lng(String listen_lng) {
        this.listen_lng = listen_lng;
        return MyPreference.this;
    }

    public float getPitch() {
        return pitch;
    }

    public MyPreference setPitch(float pitch) {
        this.pitch = pitch;
        return MyPreference.this;
    }

    public float getVolume() {
        return volume;
    }

    public MyPreference setVolume(float volume) {
        this.volume = volume;
        return MyPreference.this;
    }

    public float getSpeech() {
        return speech;
    }

    public MyPreference setSpeech(float speech) {
        this.speech = speech;
        return MyPreference.this;
    }

    public boolean isStarted() {
        return started;
    }

    /**
     * Returns void, unlike the other setters, so it cannot sit in the middle of a chain.
     */
    public void setStarted(boolean started) {
        this.started = started;
    }

    /**
     * Deletes the stored pitch immediately and restores 1.3f in memory; unsaved changes to other
     * fields are left as they are.
     */
    public void removePitch(){
        editor=sharedPreferences.edit();
        editor.remove(Config.SharedPref.PITCH_RATE);
        editor.commit();
        pitch=1.3f;
    }

    public void removeSpeech(){
        editor=sharedPreferences.edit();
        editor.remove(Config.SharedPref.SPEECH_RATE);
        editor.commit();
        speech =1.0f;
    }


    public void removeVolume(){
        editor=sharedPreferences.edit();
        editor.remove(Config.SharedPref.VOLUME);
        editor.commit();
        volume=0.0f;
    }

    private void settingDefault(){

        pitch=1.3f;
        volume=0.0f;
        speech =1.0f;

    }



}
