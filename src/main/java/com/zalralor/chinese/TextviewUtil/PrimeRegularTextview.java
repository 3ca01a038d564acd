/*
 * Text view that calls Font.prime_regular from each of its three constructors, so the font is in
 * place however the view is created: directly in code, or inflated from XML with or without a
 * style.
 */
package com.zalralor.chinese.TextviewUtil;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.zalralor.chinese.FontUtil.Font;

public class PrimeRegularTextview  extends AppCompatTextView {
    public PrimeRegularTextview(Context context) {
        super(context);
        settingTypeface(context);
    }

    public PrimeRegularTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        settingTypeface(context);
    }

    public PrimeRegularTextview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        settingTypeface(context);
    }

    public void  settingTypeface(Context context){
        setTypeface(Font.prime_regular(context));
    }
}
