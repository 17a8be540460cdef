/*
 * Builds the form-field maps that MyApiEndpointInterface posts to logout and update_language,
 * keyed by constants.
 */
package com.ixrilix.tripStatus.network;

import com.ixrilix.tripStatus.TripStatusApplication;
import com.ixrilix.tripStatus.constants.S;
import com.ixrilix.tripStatus.utils.TripStatusPreferences;

import org.json.JSONException;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds the fields that each web service call posts.
 */
public class APIRequest {

    public static Map<String, Object> logoutRequest(String userId) {
        Map<String, Object> params = new HashMap<>();
        params.put(S.USER_ID, userId);
        return params;
    }

    public static Map<String, Object> updateLanguageRequest(String userId, String rememberToken) throws JSONException {
        Map<String, Object> params = new HashMap<>();
        params.put(S.USER_ID, userId);
        params.put(S.REMEMBER_TOKEN, rememberToken);
        // The language is read from preferences through the Application instance, so onCreate must
        // have run first. With no language stored, it sends an empty string.
        params.put(S.LANGUAGE, TripStatusPreferences.getUnit(S.LANGUAGE, TripStatusApplication.getInstance()));
        return params;
    }
}
