/*
 * Text view that applies Font.ubuntu_medium_font in every constructor, so views created in code
 * and views inflated from a layout, with or without a default style, use that font.
 */
package com.zalralor.chinese.TextviewUtil;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.zalralor.chinese.FontUtil.Font;

public class UbuntuMediumTextview extends AppCompatTextView {

    public UbuntuMediumTextview(Context context) {
        super(context);
        setFont(context);
    }

    public UbuntuMediumTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFont(context);
    }

    public UbuntuMediumTextview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFont(context);
    }


    private void setFont(Context context){
        setTypeface(Font.ubuntu_medium_font(context));
    }

}
