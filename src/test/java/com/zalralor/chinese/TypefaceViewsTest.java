/*
 * Checks that each custom text view picks up its font file, both when made in code and when
 * inflated from the main page's layout. Robolectric records the asset path a Typeface was made
 * from as its family name. Comparing that name with "fonts/" plus the file name therefore confirms
 * the path that Font.fromAsset builds.
 */
package com.zalralor.chinese;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.widget.TextView;

import com.zalralor.chinese.EdittextUtil.UbuntuRegularEditText;
import com.zalralor.chinese.TextviewUtil.EliantoTextview;
import com.zalralor.chinese.TextviewUtil.OrganoTextview;
import com.zalralor.chinese.TextviewUtil.PrimeLightTextview;
import com.zalralor.chinese.TextviewUtil.PrimeRegularTextview;
import com.zalralor.chinese.TextviewUtil.UbuntuBoldTextview;
import com.zalralor.chinese.TextviewUtil.UbuntuLightTextview;
import com.zalralor.chinese.TextviewUtil.UbuntuMediumTextview;
import com.zalralor.chinese.TextviewUtil.UbuntuRegularTextview;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import stub.Phone;

@RunWith(RobolectricTestRunner.class)
public class TypefaceViewsTest {

    /**
     * Reads the family name from Robolectric's shadow of the view's current Typeface.
     */
    private static String font(TextView view) {
        return shadowOf(view.getTypeface()).getFontDescription().getFamilyName();
    }

    @Test
    public void eachViewShowsItsOwnFontInCodeAndInLayouts() {
        Context context = RuntimeEnvironment.getApplication();
        // Map.of takes at most ten pairs and rejects equal keys; each view here is a new instance,
        // so all nine pairs fit.
        Map<TextView, String> views = Map.of(
                new UbuntuRegularTextview(context), "Ubuntu-Regular.ttf",
                new UbuntuBoldTextview(context), "Ubuntu-Bold.ttf",
                new UbuntuLightTextview(context), "Ubuntu-Light.ttf",
                new UbuntuMediumTextview(context), "Ubuntu-Medium.ttf",
                new EliantoTextview(context), "Elianto.ttf",
                new OrganoTextview(context), "Organo.ttf",
                new PrimeLightTextview(context), "Prime-Light.ttf",
                new PrimeRegularTextview(context), "Prime-Regular.ttf",
                new UbuntuRegularEditText(context), "Ubuntu-Regular.ttf");
        // Map.of gives no iteration order, and each check stands alone, so the order does not
        // matter.
        views.forEach((view, file) -> assertEquals("fonts/" + file, font(view)));

        Phone phone = new Phone();
        // Checked on the launched page, so the layout entries for these two views must use the
        // matching font view classes.
        assertEquals("fonts/Ubuntu-Medium.ttf", font(phone.activity().findViewById(R.id.txt_from_language)));
        assertEquals("fonts/Ubuntu-Regular.ttf", font(phone.activity().findViewById(R.id.your_language)));
    }
}
