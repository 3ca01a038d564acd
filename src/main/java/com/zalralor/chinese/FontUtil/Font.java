/*
 * Static factories each build a Typeface from one fixed TTF in the app's assets, and all of them
 * go through fromAsset, which adds the fonts/ folder.
 */
package com.zalralor.chinese.FontUtil;

import android.content.Context;
import android.graphics.Typeface;

/**
 * The app's typefaces, each read from its own file under assets/fonts/.
 */
public class Font {

    /**
     * The name passed must match the file under assets/fonts exactly, case included;
     * TypefaceViewsTest checks this by comparing each view's family name with "fonts/" plus the
     * file name.
     */
    public static Typeface ubuntu_regular_font(Context context) {
        return fromAsset(context, "Ubuntu-Regular.ttf");
    }

    public static Typeface ubuntu_bold_font(Context context) {
        return fromAsset(context, "Ubuntu-Bold.ttf");
    }

    public static Typeface ubuntu_light_font(Context context) {
        return fromAsset(context, "Ubuntu-Light.ttf");
    }

    public static Typeface ubuntu_medium_font(Context context) {
        return fromAsset(context, "Ubuntu-Medium.ttf");
    }

    public static Typeface elianto_font(Context context) {
        return fromAsset(context, "Elianto.ttf");
    }

    public static Typeface organo_font(Context context) {
        return fromAsset(context, "Organo.ttf");
    }

    public static Typeface prime_light(Context context) {
        return fromAsset(context, "Prime-Light.ttf");
    }

    public static Typeface prime_regular(Context context) {
        return fromAsset(context, "Prime-Regular.ttf");
    }

    /**
     * Each call makes a new Typeface from the asset, and nothing in this class keeps the result
     * for later calls.
     */
    private static Typeface fromAsset(Context context, String file) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/" + file);
    }
}
