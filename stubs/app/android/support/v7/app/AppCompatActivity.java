// Stand-in for the support library's AppCompatActivity, which no registry reached here serves:
// the framework Activity, which Robolectric runs for real.
package android.support.v7.app;

import android.app.Activity;

/**
 * This needs no AppCompat theme, unlike the real class, which throws without one.
 */
public class AppCompatActivity extends Activity {
}
