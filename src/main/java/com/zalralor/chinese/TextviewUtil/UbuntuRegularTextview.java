/*
 * Text view that sets the typeface from Font.ubuntu_regular_font in each of its three
 * constructors, so the font applies whether the view is built in code or inflated from XML, styled
 * or not.
 */
package com.zalralor.chinese.TextviewUtil;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.zalralor.chinese.FontUtil.Font;

public class UbuntuRegularTextview extends AppCompatTextView {


    public UbuntuRegularTextview(Context context) {
        super(context);
        setFont(context);
    }

    public UbuntuRegularTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFont(context);
    }

    public UbuntuRegularTextview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFont(context);
    }


    private void setFont(Context context){
        setTypeface(Font.ubuntu_regular_font(context));
    }

}
