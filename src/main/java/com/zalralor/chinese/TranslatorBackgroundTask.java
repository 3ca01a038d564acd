/*
 * Runs one translation request off the main thread and hands its outcome back on the main thread.
 * doInBackground builds a GET URL from the base URL, the key, the URL-encoded text and the
 * language pair, then reads the whole body. It returns that body only for HTTP 200; otherwise it
 * stores a message in error and returns null. onPostExecute then either shows that message as a
 * toast or passes the raw JSON to the subclass's onSuccess.
 */
package com.zalralor.chinese;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.zalralor.chinese.ConstantUtil.Constant;
import com.zalralor.chinese.Utility.Utility;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Asks the translation service for one text, started as execute(query, "from-to"). A reply the
 * service gives goes to onSuccess; a refusal or a failed request is shown to the user instead.
 */
public abstract class TranslatorBackgroundTask extends AsyncTask<String, Void, String> {
    private final Context context;
    /**
     * Written on the background thread and read in onPostExecute; AsyncTask orders the two steps,
     * so no locking is needed.
     */
    private String error;

    public TranslatorBackgroundTask(Context context) {
        this.context = context;
    }

    @Override
    protected String doInBackground(String... params) {
        try {
            URL url = new URL(Constant.ServerUrl.BASE_URL + Constant.Credentials.YANDEX_API_KEY
                    + "&text=" + URLEncoder.encode(params[0], "UTF-8") + "&lang=" + params[1]);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            int status = connection.getResponseCode();
            // Codes 400 and above carry their body on the error stream; getErrorStream can return
            // null, and the loop below then reads nothing, leaving an empty body.
            InputStream body = status < HttpURLConnection.HTTP_BAD_REQUEST ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int read; body != null && (read = body.read(buffer)) > 0; ) {
                reply.write(buffer, 0, read);
            }
            connection.disconnect();
            // Only 200 counts as success, so any other status goes on to be parsed as a refusal
            // body. A body that is not JSON or has no message member throws, and the catch's text
            // then becomes the error instead.
            if (status == HttpURLConnection.HTTP_OK) {
                return reply.toString("UTF-8");
            }
            // The service tells its refusals as {"code":N,"message":"..."}.
            error = JsonParser.parseString(reply.toString("UTF-8")).getAsJsonObject().get("message").getAsString();
        } catch (IOException | RuntimeException e) {
            error = "Translation failed: " + e.getMessage();
        }
        return null;
    }

    @Override
    protected void onPostExecute(String response) {
        if (response == null) {
            Utility.showToast(context, error, Toast.LENGTH_LONG);
        } else {
            onSuccess(response);
        }
    }

    public abstract void onSuccess(String response);
}
