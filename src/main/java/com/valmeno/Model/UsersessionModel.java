/*
 * Stores one token string in the private "user" SharedPreferences file and keeps the last value
 * read or written in a field.
 */
package com.valmeno.Model;

import android.content.Context;
import android.content.SharedPreferences;

public class UsersessionModel {
    SharedPreferences sharedPreferences;
    Context context;
    String FCM_token;

    public UsersessionModel(Context context) {

        this.context = context;

        sharedPreferences = context.getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    public String getFCM_token() {
        // Reads the stored value on every call and returns null if nothing has been stored yet.
        FCM_token = sharedPreferences.getString("token", null);
        return FCM_token;
    }

    public void setFCM_token(String FCM_token) {
        // commit writes synchronously before returning.
        sharedPreferences.edit().putString("token", FCM_token).commit();
        this.FCM_token = FCM_token;
    }
}
