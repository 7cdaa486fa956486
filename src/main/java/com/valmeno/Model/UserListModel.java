/*
 * Holds one user read from the server's JSON. It is Serializable for the "usermodel" Intent extra.
 */
package com.valmeno.Model;

import org.json.JSONObject;

import java.io.Serializable;

/** A user from the app server; an absent field reads as "". */
public class UserListModel implements Serializable {
    /**
     * Each value comes from optString, so a missing one is "", never null.
     */
    String name, email, mobile, userTag;

    public UserListModel(JSONObject user) {
        name = user.optString("name");
        email = user.optString("email");
        mobile = user.optString("mobile");
        userTag = user.optString("userTag");
    }

    public String getName() { return name; }
    public String getEmail() { return email; }
    public String getMobile() { return mobile; }
    public String getUserTag() { return userTag; }
}
