/*
 * Helpers for activities: applying the stored language to resources, one static progress dialog
 * shown and hidden across screens, and reading a Retrofit body as text.
 */
package com.ixrilix.tripStatus.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.ixrilix.tripStatus.constants.S;

import java.io.IOException;
import java.util.Locale;

import okhttp3.ResponseBody;
import retrofit2.Response;

public class Util {

    /**
     * Keeps the Context it was built with until hideProgress clears it.
     */
    private static ProgressDialog progressDialog;

    /**
     * Applies the stored language to the activity's resources. When none is stored, English is
     * stored and applied.
     */
    public static void setLanguage(Activity activity) {
        String language = TripStatusPreferences.getUnit(S.LANGUAGE, activity);
        // getUnit gives "" when nothing is stored. Storing "en" here means later reads, such as
        // the language sent by updateLanguageRequest, get it too.
        if (language.isEmpty()) {
            language = S.ENGLISH_CODE;
            TripStatusPreferences.setUnit(S.LANGUAGE, language, activity);
        }
        Locale locale = new Locale(language);
        // The default locale changes as well, so formatting that uses Locale.getDefault follows
        // the same language.
        Locale.setDefault(locale);
        Resources resources = activity.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /**
     * Shows the one progress dialog, replacing any that is still showing.
     */
    public static void showProgress(Context context) {
        hideProgress();
        progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public static void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        progressDialog = null;
    }

    public static String convertRetrofitResponce(Response<ResponseBody> response) throws IOException {
        // body() is null on an unsuccessful response, so callers must pass a successful one.
        // string() reads the whole body once and closes it.
        return response.body().string();
    }
}
