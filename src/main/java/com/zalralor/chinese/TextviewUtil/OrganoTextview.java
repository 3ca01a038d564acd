/*
 * Text view whose three constructors each apply Font.organo_font, so the font holds for views made
 * in code and for views inflated from a layout, styled or not.
 */
package com.zalralor.chinese.TextviewUtil;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.zalralor.chinese.FontUtil.Font;

public class OrganoTextview  extends AppCompatTextView {
    public OrganoTextview(Context context) {
        super(context);
        settingTypeface(context);
    }

    public OrganoTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        settingTypeface(context);
    }

    public OrganoTextview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        settingTypeface(context);
    }

    public void  settingTypeface(Context context){
        setTypeface(Font.organo_font(context));
    }
}
