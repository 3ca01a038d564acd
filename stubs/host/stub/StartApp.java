// Starts the app in its host: the stand-in translation service on loopback, then TranslatePage from
// the launcher under Robolectric. It does what -Dactions says, one step after another (";" between
// them), and prints what the page shows after each:
//   from CODE | to CODE        tap the From or To label and pick that language in the list
//   type TEXT                  type into the top box
//   translate                  tap the translate control
//   speak your | speak native  tap a speaker
//   offline                    the phone loses its network
//   restart                    the app is closed and started anew
package stub;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.speech.tts.TextToSpeech;
import android.widget.TextView;

import com.zalralor.chinese.ConstantUtil.Constant;
import com.zalralor.chinese.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartApp {
    /** The voices this phone's speech engine has. */
    private static final String[] VOICES = {"en", "zh", "hi", "fr", "de", "es", "ja", "in"};

    @Test
    public void run() throws Exception {
        TranslateService service = new TranslateService();
        Constant.ServerUrl.BASE_URL = service.baseUrl();
        Phone phone = new Phone();
        System.out.println("> start");
        show(phone, null);
        for (String step : System.getProperty("actions", "").split(";")) {
            String[] words = step.trim().split(" ", 2);
            String argument = words.length > 1 ? words[1] : "";
            TextToSpeech engine = ShadowTextToSpeech.getLastTextToSpeechInstance();
            int toasts = ShadowToast.shownToastCount();
            switch (words[0]) {
                case "from": phone.choose(R.id.txt_from_language, argument); break;
                case "to": phone.choose(R.id.txt_to_language, argument); break;
                case "type": ((TextView) phone.activity().findViewById(R.id.your_language)).setText(argument); break;
                case "translate": phone.tap(R.id.layout_translate); break;
                case "speak": phone.tap(argument.equals("native") ? R.id.native_speaker : R.id.your_speaker); break;
                case "offline": phone.offline(); break;
                case "restart": phone.page.pause().stop().destroy(); phone = new Phone(); break;
                case "": continue;
                default: System.out.println("unknown step: " + step); continue;
            }
            System.out.println("> " + step.trim());
            if (ShadowTextToSpeech.getLastTextToSpeechInstance() != engine) {
                ShadowTextToSpeech speech = phone.speech(VOICES);
                if (speech.getLastSpokenText() != null) {
                    System.out.println("  spoken (" + speech.getCurrentLanguage() + "): " + speech.getLastSpokenText());
                }
            }
            if (ShadowToast.shownToastCount() > toasts) {
                System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
            }
            show(phone, ShadowAlertDialog.getLatestAlertDialog());
        }
        service.stop();
    }

    private static void show(Phone phone, AlertDialog dialog) {
        System.out.println("  From: " + text(phone, R.id.txt_from_language) + " | To: " + text(phone, R.id.txt_to_language));
        System.out.println("  your_language: " + text(phone, R.id.your_language));
        System.out.println("  native_language: " + text(phone, R.id.native_language));
        if (dialog != null && dialog.isShowing()) {
            System.out.println("  dialog: " + shadowOf(dialog).getTitle() + ": " + shadowOf(dialog).getMessage());
            dialog.dismiss();
        }
    }

    private static String text(Phone phone, int id) {
        return ((TextView) phone.activity().findViewById(id)).getText().toString();
    }
}
