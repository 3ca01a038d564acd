// Stand-in for the phone that hosts the app under Robolectric: it starts the launcher activity from
// the manifest's launcher intent and does what the phone does around the app: taps a view, runs an
// opened activity and hands its result back, lets replies arrive, and readies the speech engine
// with the voices the phone has.
package stub;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.widget.ListView;

import com.zalralor.chinese.ArrayUtil.LanguagesArray;
import com.zalralor.chinese.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

public class Phone {
    public ActivityController<? extends Activity> page;
    /** The language list last opened by choose. */
    public Activity list;
    private final AtomicInteger pending = new AtomicInteger();

    /** Starts the app as the launcher does. */
    public Phone() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Background tasks run on the framework's pool, counted so that settle knows when
        // they are done.
        ShadowPausedAsyncTask.overrideExecutor(task -> {
            pending.incrementAndGet();
            AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> {
                try {
                    task.run();
                } finally {
                    pending.decrementAndGet();
                }
            });
        });
        page = open(launch);
    }

    public Activity activity() {
        return page.get();
    }

    public void tap(int id) {
        page.get().findViewById(id).performClick();
        settle();
    }

    /** Taps a language label, then the row of the code in the list that opens. */
    public void choose(int label, String code) {
        tap(label);
        ShadowActivity.IntentForResult started = shadowOf(page.get()).getNextStartedActivityForResult();
        page.pause();
        ActivityController<? extends Activity> opened = open(started.intent);
        list = opened.get();
        ListView rows = list.findViewById(R.id.language_list);
        for (int i = 0; i < rows.getCount(); i++) {
            if (((LanguagesArray) rows.getItemAtPosition(i)).getLanguageCode().equals(code)) {
                rows.performItemClick(rows.getAdapter().getView(i, null, rows), i, i);
                break;
            }
        }
        shadowOf(page.get()).receiveResult(started.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        opened.pause().stop().destroy();
        page.resume();
        settle();
    }

    /** The phone loses its network. */
    public void offline() {
        ConnectivityManager network = (ConnectivityManager) page.get().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(network).setActiveNetworkInfo(null);
    }

    /** Runs the main thread and the background tasks until both are quiet (at most 10 s). */
    public void settle() {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (pending.get() == 0 && shadowOf(Looper.getMainLooper()).isIdle()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The speech engine the app last made gets ready with these voices; null if none was made. */
    public ShadowTextToSpeech speech(String... voices) {
        TextToSpeech engine = ShadowTextToSpeech.getLastTextToSpeechInstance();
        if (engine == null) {
            return null;
        }
        for (String voice : voices) {
            ShadowTextToSpeech.addLanguageAvailability(new Locale(voice));
        }
        // The engine always reports SUCCESS here, whereas a real phone's engine can fail to start.
        shadowOf(engine).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        settle();
        return shadowOf(engine);
    }

    @SuppressWarnings("unchecked")
    private static ActivityController<? extends Activity> open(Intent intent) {
        try {
            Class<? extends Activity> activity = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(activity, intent).setup();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
