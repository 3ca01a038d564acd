/*
 * Text view whose three constructors each apply Font.ubuntu_light_font, so the font holds for a
 * view made in code and for one inflated from XML, with or without a style.
 */
package com.zalralor.chinese.TextviewUtil;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.zalralor.chinese.FontUtil.Font;

public class UbuntuLightTextview extends AppCompatTextView {

    public UbuntuLightTextview(Context context) {
        super(context);
        setFont(context);
    }

    public UbuntuLightTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFont(context);
    }

    public UbuntuLightTextview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFont(context);
    }


    private void setFont(Context context){
        setTypeface(Font.ubuntu_light_font(context));
    }

}
