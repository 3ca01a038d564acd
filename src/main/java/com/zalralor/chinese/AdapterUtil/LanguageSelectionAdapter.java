/*
 * Adapter that shows a list of LanguagesArray entries in an Android list widget, one row per entry
 * showing the language name. It keeps the list it is given, so getCount, getItem and getView all
 * read the same entries by position. Rows are recycled: a row is inflated only when the widget
 * offers no old view, and a ViewHolder stored in the row's tag saves looking up the text view
 * again.
 */
package com.zalralor.chinese.AdapterUtil;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalralor.chinese.ArrayUtil.LanguagesArray;
import com.zalralor.chinese.R;

import java.util.ArrayList;

public class LanguageSelectionAdapter extends BaseAdapter {
    Context context;
    LayoutInflater layoutInflater;
    ArrayList<LanguagesArray> languagesArrays = new ArrayList<>();

    public LanguageSelectionAdapter(Context context, ArrayList<LanguagesArray> languagesArrays) {
        this.context = context;
        this.languagesArrays = languagesArrays;

    }

    @Override
    public int getCount() {
        return languagesArrays.size();
    }

    @Override
    public Object getItem(int i) {
        return languagesArrays.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an id matches a row only while the list order stays
        // the same.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = layoutInflater.inflate(R.layout.language_selection_row_item, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        viewHolder.languageText.setText(languagesArrays.get(i).getLanguageName());
        return view;
    }

    public class ViewHolder {
        public TextView languageText;

        ViewHolder(View v) {
            languageText = v.findViewById(R.id.language_Text);
        }
    }
}
