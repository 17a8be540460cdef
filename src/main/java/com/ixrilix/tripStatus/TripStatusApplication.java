/*
 * Holds process-wide state in statics: the instance set in onCreate, the location client and last
 * fix that other code stores here, and one Retrofit built on first use. Before onCreate runs,
 * getInstance returns null.
 */
package com.ixrilix.tripStatus;

import android.app.Application;
import android.location.Location;

import com.google.android.gms.common.api.GoogleApiClient;
import com.ixrilix.tripStatus.constants.S;

import retrofit2.Retrofit;

/**
 * Holds the app-wide location client, the last location fix and the one Retrofit that every web
 * service call goes through.
 */
public class TripStatusApplication extends Application {

    public static GoogleApiClient mGoogleApiClient;
    public static Location location;
    private static TripStatusApplication mInstance;
    private Retrofit mRetrofit;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
    }

    public static synchronized TripStatusApplication getInstance() {
        return mInstance;
    }

    /**
     * The base address is S.BASE_URL unless the system property tripstatus.base_url points the app
     * at another server.
     */
    public Retrofit getRequestQueue() {
        // Built once, so the property is read only on the first call. An override must end in a
        // slash, because Retrofit rejects a base address without one.
        if (mRetrofit == null)
            mRetrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("tripstatus.base_url", S.BASE_URL))
                    .build();
        return mRetrofit;
    }
}
