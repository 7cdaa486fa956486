package com.valmeno;

import android.app.Activity;
import android.widget.Toast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

/**
 * Calls the app server off the UI thread: a GET, or a POST of an urlencoded form. The answer reaches
 * the callback on the UI thread; a failed call shows a Toast with the error and calls nothing.
 */
public class Api {
    public static final String BASE = "http://appserver.example/FishHouse/";

    public interface Callback {
        void onAnswer(String body) throws Exception;
    }

    public static void call(Activity activity, String route, String form, Callback callback) {
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(BASE + route).openConnection();
                if (form != null) {
                    connection.setDoOutput(true);
                    connection.getOutputStream().write(form.getBytes("UTF-8"));
                }
                String body = new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A").next();
                activity.runOnUiThread(() -> {
                    try {
                        if (callback != null) callback.onAnswer(body);
                    } catch (Exception e) {
                        toast(activity, e);
                    }
                });
            } catch (Exception e) {
                activity.runOnUiThread(() -> toast(activity, e));
            }
        }).start();
    }

    static void toast(Activity activity, Exception e) {
        Toast.makeText(activity, "" + e, Toast.LENGTH_LONG).show();
    }
}
