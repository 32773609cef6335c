// Stand-in for the Sina Weibo SDK (com.sina.weibo.sdk.openapi.models): a Weibo user's profile.
package com.sina.weibo.sdk.openapi.models;

import org.json.JSONException;
import org.json.JSONObject;

public class User {

    public String idstr;
    public String name;
    public String profile_image_url;
    /**
     * "m", "f" or "n" (unknown).
     */
    public String gender;

    /**
     * null when the text is not a JSON object.
     */
    public static User parse(String jsonString) {
        try {
            JSONObject json = new JSONObject(jsonString);
            User user = new User();
            user.idstr = json.optString("idstr", "");
            user.name = json.optString("name", "");
            user.profile_image_url = json.optString("profile_image_url", "");
            user.gender = json.optString("gender", "n");
            return user;
        } catch (JSONException e) {
            return null;
        }
    }
}
