/*
 * Runs the app's main screen: a toolbar, a start-side navigation drawer, and the mainFrame
 * container, whose content displayView swaps between fragments. onCreate wires the views, fills
 * the drawer header from stored preferences, and picks the first screen from the launching
 * intent's "fragment" extra. It also builds a GoogleApiClient shared through
 * TripStatusApplication. Once connected, onConnected checks the device's location settings and
 * stores the last known location in TripStatusApplication.location. The language update and logout
 * run as Retrofit calls that read a "response" object; when its "status" is true they rebuild this
 * activity or open LoginActivity. onActivityResult hands some request codes on to the fragment
 * currently in mainFrame.
 */
package com.ixrilix.tripStatus.view.activates;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.ixrilix.tripStatus.R;
import com.ixrilix.tripStatus.TripStatusApplication;
import com.ixrilix.tripStatus.constants.I;
import com.ixrilix.tripStatus.network.APIRequest;
import com.ixrilix.tripStatus.network.MyApiEndpointInterface;
import com.ixrilix.tripStatus.utils.TripStatusPreferences;
import com.ixrilix.tripStatus.utils.Util;
import com.ixrilix.tripStatus.view.fragments.AlertsFragment;
import com.ixrilix.tripStatus.view.fragments.FeedbackFragment;
import com.ixrilix.tripStatus.view.fragments.FlightRadarFragment;
import com.ixrilix.tripStatus.view.fragments.ImagesFragment;
import com.ixrilix.tripStatus.view.fragments.MediaFragment;
import com.ixrilix.tripStatus.view.fragments.MembarShipScreenFragment;
import com.ixrilix.tripStatus.view.fragments.MyFlightFragment;
import com.ixrilix.tripStatus.view.fragments.NewsFragment;
import com.ixrilix.tripStatus.view.fragments.ProfileFragment;
import com.ixrilix.tripStatus.view.fragments.SearchFragment;
import com.ixrilix.tripStatus.view.fragments.Settings;
import com.squareup.picasso.Picasso;

import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity is its own listener: every drawer row and the header picture send clicks to
 * onClick, and the shared client sends connection events to onConnected and its neighbours.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener {

    private FragmentManager mFragmentManager = null;
    private FragmentTransaction fragmentTransaction = null;
    private View nav_view;
    private Toolbar toolbar;
    private RelativeLayout nav_home, navMyFlight, navSetting, navFlightRadar, navAlert, navLogout, navNews, navImages, navVideos, navFeedback, navPlans;
    private DrawerLayout drawer;
    private FrameLayout frameLayout;
    private ImageView user_profile_pic_iv;
    private TextView welcome_tv;
    /**
     * Static so that anonymous callbacks and helpers can reach the activity. onCreate and
     * reStartUI set it, and preference reads, progress dialogs and the logout callback all use it.
     */
    public static Context mContext;

    private View container;
    /**
     * Holds the pending settings check started in onConnected; its callback decides what happens
     * next.
     */
    private PendingResult<LocationSettingsResult> result;
    private String TAG = MainActivity.class.getSimpleName();
    /**
     * The fragment most recently created by displayView. A screen name that is not recognized
     * leaves it at its previous value, which is then committed again.
     */
    Fragment mFragment = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // This must be set before findViewByID and setImageAndName, because the drawer slide
        // listener and the header setup read preferences through mContext.
        mContext = this;
        // An exception while wiring views is only printed and onCreate carries on, so later steps
        // work with whichever views were assigned before the failure.
        try {
            findViewByID();
        } catch (Exception e) {
            e.printStackTrace();
        }
        setImageAndName();
        setupLocation();
        Util.setLanguage(MainActivity.this);
        // Only an extra equal to "alert", in any letter case, opens AlertsFragment first. A
        // missing or different value opens SearchFragment through the "HomeFragment" name.
        if (getIntent().getStringExtra("fragment") != null && getIntent().getStringExtra("fragment").equalsIgnoreCase("alert"))
            displayView("Alert");
        else
            displayView("HomeFragment");
    }

    /**
     * Resets mContext, then posts the language update on the UI thread using the stored user_id
     * and remember_token. If building the request throws JSONException, the error is printed and
     * no call is sent.
     */
    public void reStartUI() {
        mContext = this;
        Log.e("token1", String.valueOf(TripStatusPreferences.getUnit("remember_token", mContext)));
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    updateLanguageApi(APIRequest.updateLanguageRequest(TripStatusPreferences.getUnit("user_id", mContext), TripStatusPreferences.getUnit("remember_token", mContext)));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////Api/////////////////////////////////////////////////////////////////////////////////////
    @Override
    protected void onStart() {
        super.onStart();
        // Asks for the location permission while it is missing; a grant sets the client up again.
        if (!checkPermissions())
            startLocationPermissionRequest();
    }

    /**
     * Shows progress, then sends the update asynchronously; both callbacks hide progress before
     * doing anything else.
     */
    private void updateLanguageApi(Map<String, Object> params) {
        Util.showProgress(mContext);
        Call<ResponseBody> apiRequest = TripStatusApplication.getInstance().getRequestQueue().create(MyApiEndpointInterface.class).updateLanguage(params);
        apiRequest.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    Util.hideProgress();
                    // The body text is parsed as JSON and its "response" object is read. A missing
                    // key or invalid JSON throws into the catch below and is only logged.
                    JSONObject mainJsonObject = new JSONObject(Util.convertRetrofitResponce(response)).getJSONObject("response");
                    if (mainJsonObject.getBoolean("status")) {

                        // On success a new MainActivity starts and this one finishes, so onCreate
                        // runs again, including Util.setLanguage and the header refresh.
                        Intent intent = new Intent(MainActivity.this, MainActivity.class);
                        startActivity(intent);
                        finish();
                    } else
                        Toast.makeText(getBaseContext(), mainJsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    Log.e(TAG, e.toString());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Util.hideProgress();
                // On a network failure the screen stays as it was; nothing is shown to the user.
                Log.e(TAG, t.toString());
            }
        });

    }

    /////////////////////////////////////////////////////////////////////////////////////////////Loction///////////////////////////////////////////////////////////////////
    private LocationRequest mLocationRequest;

    //    Instantiate a GoogleApiClient
     private void setupLocation() {
        // The client built before this one is disconnected, which also drops its location updates.
        if (TripStatusApplication.mGoogleApiClient != null)
            TripStatusApplication.mGoogleApiClient.disconnect();
        // Create an instance of GoogleAPIClient.
        TripStatusApplication.mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();
        // Connecting is asynchronous, and onConnected reads mLocationRequest, which the following
        // lines create. A connection failure reaches the empty onConnectionFailed, so no location
        // is fetched.
        TripStatusApplication.mGoogleApiClient.connect();
        // Create the LocationRequest object
        mLocationRequest = LocationRequest.create();
        // Use high accuracy
         mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // Set the update interval to 30 seconds
        mLocationRequest.setInterval(30 * 1000);
        // Set the fastest update interval to 3 seconds
        mLocationRequest.setFastestInterval(3 * 1000);

    }

    /**
     * Left empty, so a failed connection leaves TripStatusApplication.location unchanged without
     * any message.
     */
    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    /**
     * Returns true only when coarse location is granted. Fine location is not checked here, while
     * onConnected accepts either one.
     */
    private boolean checkPermissions() {
        int permissionState = ActivityCompat.checkSelfPermission(this,
                android.Manifest.permission.ACCESS_COARSE_LOCATION);
        return permissionState == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The request code must match the check in onRequestPermissionsResult.
     */
    private void startLocationPermissionRequest() {
        ActivityCompat.requestPermissions(this,
                new String[]{android.Manifest.permission.ACCESS_COARSE_LOCATION},
                I.REQUEST_PERMISSIONS_REQUEST_CODE);
    }

    /**
     * Only the first result is read, because only one permission is requested. An empty array, as
     * from an interrupted request, counts as a denial. A grant rebuilds the client through
     * setupLocation; a denial does nothing, and onStart asks again next time.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        Log.i(TAG, "onRequestPermissionResult");
        if (requestCode == I.REQUEST_PERMISSIONS_REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                setupLocation();
            }
        }
    }

    //    Initialise drawer here
    private void findViewByID() {
        // The fragment manager has to be assigned before displayView runs, and onCreate calls
        // displayView after this method.
        mFragmentManager = getSupportFragmentManager();
        toolbar = findViewById(R.id.toolbar);
        frameLayout = findViewById(R.id.mainFrame);

        // The toolbar must become the support action bar before getSupportActionBar is called
        // below; otherwise that call returns null.
        setSupportActionBar(toolbar);
        drawer = findViewById(R.id.drawer_layout);

        container = findViewById(R.id.container);

        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setElevation(0);
        // The toggle links the toolbar's navigation icon to the drawer. syncState makes the icon
        // match whether the drawer is currently open.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer,
                toolbar, R.string.navigation_drawer_open,
                R.string.navigation_drawer_close) {
            // Rebuilds the options menu after the drawer closes.
            public void onDrawerClosed(View view) {
                supportInvalidateOptionsMenu();
            }

            // When the drawer opens, the keyboard is hidden and the options menu is rebuilt.
            public void onDrawerOpened(View view) {
                hideKeyboard();
                supportInvalidateOptionsMenu();
            }

            // Example: with a 300-pixel drawer at slideOffset 0.5, the content moves 150 pixels
            // right for "en" and 150 pixels left for "ar". Any other language value leaves the
            // content in place.
            public void onDrawerSlide(View drawerView, float slideOffset) {
                // Move content with the drawer, in the direction of the current language
                if (TripStatusPreferences.getUnit("language", mContext).equalsIgnoreCase("ar")) {
                    toolbar.setTranslationX(-(drawerView.getWidth() * slideOffset));
                    frameLayout.setTranslationX(-(drawerView.getWidth() * slideOffset));
                } else if (TripStatusPreferences.getUnit("language", mContext).equalsIgnoreCase("en")) {
                    toolbar.setTranslationX(drawerView.getWidth() * slideOffset);
                    frameLayout.setTranslationX(drawerView.getWidth() * slideOffset);
                }
                super.onDrawerSlide(drawerView, slideOffset);
            }
        };
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        // If inflating the header fails, the empty catch leaves the row fields null. The
        // setOnClickListener calls below then throw, and onCreate's catch absorbs the exception.
        try {
            View view = navigationView.inflateHeaderView(R.layout.nav_header_bar);
            nav_home = view.findViewById(R.id.nav_home);
            navPlans = view.findViewById(R.id.navPlans);
            user_profile_pic_iv = view.findViewById(R.id.user_profile_pic_iv);
            welcome_tv = view.findViewById(R.id.welcome_tv);
            navMyFlight = view.findViewById(R.id.navMyFlight);
            navFlightRadar = view.findViewById(R.id.navFlightRadar);
            navAlert = view.findViewById(R.id.navAlert);
            navSetting = view.findViewById(R.id.navSetting);
            navLogout = view.findViewById(R.id.navLogout);
            navNews = view.findViewById(R.id.navNews);
            navImages = view.findViewById(R.id.navImages);
            navVideos = view.findViewById(R.id.navVideos);
            navFeedback = view.findViewById(R.id.navFeedback);
        } catch (Exception e) {

        }
        navMyFlight.setOnClickListener(this);
        nav_home.setOnClickListener(this);
        navLogout.setOnClickListener(this);
        navSetting.setOnClickListener(this);
        navAlert.setOnClickListener(this);
        navFlightRadar.setOnClickListener(this);
        user_profile_pic_iv.setOnClickListener(this);
        navImages.setOnClickListener(this);
        navVideos.setOnClickListener(this);
        navNews.setOnClickListener(this);
        navFeedback.setOnClickListener(this);
        navPlans.setOnClickListener(this);
        // The plans row is made visible whatever its visibility in the layout.
        navPlans.setVisibility(View.VISIBLE);
    }

    /**
     * Creates a new fragment for a case-sensitive screen name, for example "news" gives
     * NewsFragment. It replaces mainFrame's content and records the step on the back stack under
     * that name, so Back returns to the previous screen.
     */
    public void displayView(String screen) {
        fragmentTransaction = mFragmentManager.beginTransaction();

        switch (screen) {
            case "HomeFragment":
                mFragment = new SearchFragment();
                break;
            case "MyFlight":
                mFragment = new MyFlightFragment();
                break;
            case "Profile":
                mFragment = new ProfileFragment();
                break;
            case "settings":
                mFragment = new Settings();
                break;
            case "Alert":
                mFragment = new AlertsFragment();
                break;
            case "FlightRadar":
                mFragment = new FlightRadarFragment();
                break;
            case "news":
                mFragment = new NewsFragment();
                break;
            case "images":
                mFragment = new ImagesFragment();
                break;
            case "videos":
                mFragment = new MediaFragment();
                break;
            case "feedback":
                mFragment = new FeedbackFragment();
                break;
            case "plans":
                mFragment = new MembarShipScreenFragment();
                break;
            default:
                break;
        }
        // This is null only when the very first call uses a name that is not recognized.
        if (mFragment != null) {
            try {
                // If the commit throws, for example after the activity state has been saved, the
                // exception is printed and the screen stays as it was.
                fragmentTransaction.replace(R.id.mainFrame, mFragment).addToBackStack(screen);
                fragmentTransaction.commit();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Picasso loads the stored "image" URL into the header picture asynchronously, and only when
     * the value is non-empty. The greeting shows the stored "first_name". Both views come from
     * findViewByID, so this must run after it.
     */
    public void setImageAndName() {
        if (!TripStatusPreferences.getUnit("image", mContext).isEmpty())
            Picasso.get().load(TripStatusPreferences.getUnit("image", mContext)).into(user_profile_pic_iv);

        welcome_tv.setText(TripStatusPreferences.getUnit("first_name", mContext));
    }

    /**
     * First checks the end side, then the start side. The second check closes the start drawer if
     * it is open and opens it otherwise.
     */
    public void openDrawer() {
        if (!drawer.isDrawerVisible(Gravity.END))
            drawer.openDrawer(Gravity.START);
        if (drawer.isDrawerOpen(Gravity.START))
            drawer.closeDrawer(Gravity.START);
        else
            drawer.openDrawer(Gravity.START);
    }

    /**
     * Lets other classes return to the search screen under the same name that onCreate uses.
     */
    public void startHomeFragment() {
        displayView("HomeFragment");
    }

    ////////////////////////////////////////////////////////////////////////////   on Click   //////////////////////////////////////////////////////////////////////////
    @Override
    public void onClick(View v) {
        // Each drawer row shows its screen and then closes the drawer. Logout instead asks for
        // confirmation in a dialog.
        switch (v.getId()) {
            case R.id.nav_home:
                displayView("HomeFragment");
                drawerClose();
                break;
            case R.id.navMyFlight:
                displayView("MyFlight");
                drawerClose();
                break;
            case R.id.navSetting:
                displayView("settings");
                drawerClose();
                break;
            case R.id.navAlert:
                // Alert and Profile call Util.hideProgress before switching screens.
                Util.hideProgress();
                displayView("Alert");
                drawerClose();
                break;
            case R.id.navNews:
                displayView("news");
                drawerClose();
                break;
            case R.id.navImages:
                displayView("images");
                drawerClose();
                break;
            case R.id.navVideos:
                displayView("videos");
                drawerClose();
                break;
            case R.id.user_profile_pic_iv:
                Util.hideProgress();
                displayView("Profile");
                drawerClose();
                break;
            case R.id.navPlans:
                displayView("plans");
                drawerClose();
                break;
            case R.id.navFlightRadar:
                displayView("FlightRadar");
                drawerClose();
                break;
            case R.id.navFeedback:
                displayView("feedback");
                drawerClose();
                break;
            case R.id.navLogout:
                final Dialog dialog = new Dialog(MainActivity.this);
                // A window feature has to be requested before setContentView, because Android
                // throws once content has been added.
                dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_logout);
                // The size is set after the content so the dialog wraps its layout. The
                // transparent background lets only the layout's own drawing show.
                dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.getWindow().setGravity(Gravity.CENTER);
                dialog.show();
                final TextView yes_tv = dialog.findViewById(R.id.dialog_yes);
                final TextView no_tv = dialog.findViewById(R.id.dialog_no);
                ((TextView) dialog.findViewById(R.id.dialog_twoaction_descss)).setText(getResources().getString(R.string.logout_message));
                // Yes stores "add_first_time" as "false" and sends the logout request with the
                // stored user_id. The dialog is dismissed even if building the request throws.
                yes_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            TripStatusPreferences.setUnit("add_first_time", "false", getBaseContext());
                            logoutWebService(APIRequest.logoutRequest(TripStatusPreferences.getUnit("user_id", mContext)));
                        } catch (Exception e) {
                            Log.e(TAG, e.toString());
                        }
                        dialog.dismiss();
                    }
                });
                // No only closes the dialog; nothing is stored or sent.
                no_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Used after every navigation click so that the chosen screen is not left behind the open
     * drawer.
     */
    public void drawerClose() {
        drawer.closeDrawer(Gravity.START);
    }

    /**
     * Shows progress and sends the logout asynchronously, hiding progress in both callbacks.
     */
    private void logoutWebService(Map<String, Object> params) {
        Util.showProgress(mContext);
        Call<ResponseBody> apiRequest = TripStatusApplication.getInstance().getRequestQueue().create(MyApiEndpointInterface.class).logout(params);
        apiRequest.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    Util.hideProgress();
                    JSONObject mainJsonObject = new JSONObject(Util.convertRetrofitResponce(response)).getJSONObject("response");
                    // A true status clears user_id to "" and sets coupon_code_status to "false",
                    // then opens LoginActivity and finishes this screen. A false status shows the
                    // server's message, and the user stays logged in.
                    if (mainJsonObject.getBoolean("status")) {
                        TripStatusPreferences.setUnit("user_id", "", mContext);
                        TripStatusPreferences.setUnit("coupon_code_status", "false", mContext);
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        startActivity(intent);
                        finish();
                    } else
                        Toast.makeText(MainActivity.this, mainJsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    Log.e(TAG, e.toString());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Util.hideProgress();
                // A network failure is only logged; the user remains on this screen and logged in.
                Log.e(TAG, t.toString());
            }
        });
    }

    /////////////////////////////////////////////////////////////////////////////Button Press Events////////////////////////////////////////////////////////////////////////
    @Override
    public void onBackPressed() {
        // Order matters here: an open drawer is closed first. Next, the search screen finishes the
        // activity rather than popping the back stack, which also holds the search screen's own
        // entry. Any other screen gets the default pop.
        Fragment f = getSupportFragmentManager().findFragmentById(R.id.mainFrame);
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);
        } else if (f instanceof SearchFragment) {
            finish();
        } else
            super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disconnects this screen's client, and so its location updates, unless a newer screen has
        // already built its own.
        if (TripStatusApplication.mGoogleApiClient.isConnectionCallbacksRegistered(this))
            TripStatusApplication.mGoogleApiClient.disconnect();
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        // The settings request is built from mLocationRequest, which setupLocation creates before
        // it connects.
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(mLocationRequest);
        // Asks for the settings dialog to be shown whenever a change is needed; its outcome
        // returns under REQUEST_LOCATION.
        builder.setAlwaysShow(true); //this is the key ingredient
        result = LocationServices.SettingsApi.checkLocationSettings(TripStatusApplication.mGoogleApiClient,
                builder.build());

        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(@NonNull LocationSettingsResult result) {
                final Status status = result.getStatus();
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.SUCCESS:
                        // All location settings are satisfied. The client can initialize location
                        // requests here.
                        if (ActivityCompat.checkSelfPermission(MainActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(MainActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                            return;
                        }
                        // The last known location can be null, for example when there is no cached
                        // fix. Only then are updates requested; they go to onLocationChanged,
                        // which is empty, so they never set TripStatusApplication.location.
                        TripStatusApplication.location = LocationServices.FusedLocationApi.getLastLocation(TripStatusApplication.mGoogleApiClient);
                        if (TripStatusApplication.location == null)
                            LocationServices.FusedLocationApi.requestLocationUpdates(TripStatusApplication.mGoogleApiClient, mLocationRequest, MainActivity.this);
                        break;
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        // Location settings are not satisfied. But could be fixed by showing the user
                        // a dialog.
                        try {
                            // Show the dialog by calling startResolutionForResult(),
                            // and check the result in onActivityResult().
                            status.startResolutionForResult(MainActivity.this, I.REQUEST_LOCATION);
                        } catch (IntentSender.SendIntentException e) {
                            // Ignore the error.
                        }
                        break;
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        // Location settings are not satisfied. However, we have no way to fix the
                        // settings so we won't show the dialog.
                        break;
                }
            }
        });

    }

    /**
     * Left empty; after a suspension nothing is requested again here.
     */
    @Override
    public void onConnectionSuspended(int i) {

    }

    /**
     * The settings resolution result arrives here under I.REQUEST_LOCATION. The other handled
     * codes are passed on to the fragment in mainFrame.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("onActivityResult()", Integer.toString(resultCode));
        switch (requestCode) {
            case I.REQUEST_LOCATION:
                switch (resultCode) {
                    // If the user cancels the location settings dialog, the main screen closes.
                    // RESULT_OK leaves everything as it is, and the settings are not checked
                    // again.
                    case Activity.RESULT_CANCELED: {
                        finish();
                    }
                    break;
                }
                break;
            // This request code is forwarded to the fragment in mainFrame. The cast requires
            // SearchFragment to be showing, or it throws ClassCastException.
            case I.SEARCH_ACTIVITY:
                SearchFragment fragment = (SearchFragment) getSupportFragmentManager().findFragmentById(R.id.mainFrame);
                fragment.onActivityResult(requestCode, resultCode, data);
                break;
            // This one is forwarded the same way and requires ProfileFragment to be in
            // mainFrame.
            case I.YOUR_SELECT_PICTURE_REQUEST_CODE:
                ProfileFragment profileFragment = (ProfileFragment) getSupportFragmentManager().findFragmentById(R.id.mainFrame);
                profileFragment.onActivityResult(requestCode, resultCode, data);
                break;
            default:
                break;
        }

    }

    /**
     * Left empty, so any updates requested in onConnected are received but dropped.
     */
    @Override
    public void onLocationChanged(Location location) {

    }
}
