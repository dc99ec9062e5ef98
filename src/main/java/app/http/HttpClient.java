/*
 * Runs each request on a new thread and posts the outcome to the main looper's Handler. Only one
 * of onResponse and onError is posted per call, except that a JSONException thrown inside
 * onResponse is followed by onError.
 */
package app.http;

import android.os.Handler;
import android.os.Looper;

import app.net.JsonCallback;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * GETs a URL on a background thread and hands the JSON body to the callback on the main thread.
 * A failed connection, a status other than 200, an unreadable body or a JSONException thrown by
 * onResponse goes to onError with the status (0 when none was read).
 */
public final class HttpClient {
  public static final HttpClient INSTANCE = new HttpClient();

  private HttpClient() {
  }

  public final void get(String url, JsonCallback callback) {
    // Rejects null arguments before any thread is started.
    Intrinsics.checkNotNullParameter(url, "url");
    Intrinsics.checkNotNullParameter(callback, "callback");
    // Bound to the main looper, so the callbacks run on the main thread whichever thread calls
    // get.
    Handler main = new Handler(Looper.getMainLooper());
    new Thread(() -> {
      // Stays 0 if opening the connection or reading the status throws. A refused connection
      // reports onError(0, e), while a 404 reports onError(404, e).
      int status = 0;
      try {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        status = connection.getResponseCode();
        // Turns any non-200 status into an IOException, so it reaches the same handler as network
        // errors.
        if (status != HttpURLConnection.HTTP_OK) {
          throw new IOException("HTTP status " + status);
        }
        StringBuilder body = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"))) {
          // readLine drops line breaks, so the body is joined without them before parsing.
          for (String line; (line = reader.readLine()) != null; ) {
            body.append(line);
          }
        }
        // Parsed on the background thread, so malformed JSON goes to onError with status 200.
        JSONObject json = new JSONObject(body.toString());
        main.post(() -> {
          try {
            callback.onResponse(json);
          } catch (JSONException e) {
            callback.onError(HttpURLConnection.HTTP_OK, e);
          }
        });
      } catch (IOException | JSONException e) {
        // Copied to an effectively final local because the lambda cannot capture status, which is
        // reassigned.
        int failedStatus = status;
        main.post(() -> callback.onError(failedStatus, e));
      }
    }).start();
  }
}
