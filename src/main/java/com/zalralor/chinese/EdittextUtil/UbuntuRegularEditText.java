/*
 * Edit text field that sets its typeface from Font.ubuntu_regular_font in each of its three
 * constructors, so the font applies whether the view is built in code or inflated from XML, with
 * or without a default style.
 */
package com.zalralor.chinese.EdittextUtil;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

import com.zalralor.chinese.FontUtil.Font;

public class UbuntuRegularEditText extends AppCompatEditText {
    public UbuntuRegularEditText(Context context) {
        super(context);
        setFont(context);
    }

    public UbuntuRegularEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFont(context);

    }

    public UbuntuRegularEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFont(context);

    }

    private void setFont(Context context) {
        setTypeface(Font.ubuntu_regular_font(context));
    }
}
