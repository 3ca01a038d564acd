/*
 * Builds the language picker from AvailableLanguages. Each code becomes a LanguagesArray row
 * holding the display name, the code, the Locale's country and the Locale itself, and
 * LanguageSelectionAdapter shows these rows. A click's position maps straight back to its row, and
 * the chosen code and name go back to the caller in a RESULT_OK intent before the activity closes.
 */
package com.zalralor.chinese.ActivityUtil;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zalralor.chinese.AdapterUtil.LanguageSelectionAdapter;
import com.zalralor.chinese.ArrayUtil.LanguagesArray;
import com.zalralor.chinese.ConfigUtil.Config;
import com.zalralor.chinese.R;
import com.zalralor.chinese.Utility.AvailableLanguages;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;

/**
 * Lists every language the app offers; a tapped row is handed back as the result.
 */
public class LanguageSelection extends AppCompatActivity implements AdapterView.OnItemClickListener {
    /**
     * Filled in the map's insertion order and handed to the adapter as is, so index i here is row
     * i in the ListView; onItemClick relies on that when it indexes by position.
     */
    private ArrayList<LanguagesArray> languagesArrays = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language_selection);
        setTitle(Config.MenuText.LANGUAGE_SELECTION);

        for (Map.Entry<String, String> language : AvailableLanguages.getLanguages().entrySet()) {
            Locale locale = new Locale(language.getKey());
            languagesArrays.add(new LanguagesArray(language.getValue(), language.getKey(), locale.getCountry(), locale));
        }
        ListView languageList = findViewById(R.id.language_list);
        languageList.setAdapter(new LanguageSelectionAdapter(this, languagesArrays));
        languageList.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        LanguagesArray language = languagesArrays.get(position);
        Intent data = new Intent();
        data.putExtra(Config.IntentValue.LANGUAGE_CODE, language.getLanguageCode());
        data.putExtra(Config.IntentValue.LANGUAGE_NAME, language.getLanguageName());
        // The caller reads these two extras under the same Config keys; finish() returns control
        // so the starting activity receives this result.
        setResult(RESULT_OK, data);
        finish();
    }
}
