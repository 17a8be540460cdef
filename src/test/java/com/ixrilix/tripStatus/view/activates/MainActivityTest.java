/*
 * Tests which screen MainActivity shows in mainFrame at launch and for extras, how it applies the
 * stored language, how the drawer opens, closes and routes entries, and how back presses unwind.
 * They also cover how it asks for location permission and rebuilds the shared client, and where it
 * forwards activity results. start runs the activity to resumed, then drains the main looper so
 * posted fragment transactions have landed. Robolectric gives each test a fresh Application and
 * preferences, so values set before start are exactly what the activity reads.
 */
package com.ixrilix.tripStatus.view.activates;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.common.api.GoogleApiClient;
import com.ixrilix.tripStatus.R;
import com.ixrilix.tripStatus.TripStatusApplication;
import com.ixrilix.tripStatus.Wait;
import com.ixrilix.tripStatus.constants.I;
import com.ixrilix.tripStatus.utils.TripStatusPreferences;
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
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.time.Duration;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Same Application the activity gets, so preferences written through it are the ones the
     * activity reads.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Picasso takes its context from this provider; without it, loading the profile or news
        // image would find no context.
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    private MainActivity start(Intent intent) {
        // setup runs create, start, postCreate, resume and visible; the idle that follows runs
        // work those steps posted.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Runs the drawer's slide as the host's drawing passes would, and tells whether it ends open.
     */
    private static boolean settledOpen(DrawerLayout drawer) {
        // Twenty 50 ms steps give the slide one second of looper time. computeScroll advances the
        // animation, which no drawn frames drive here.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            drawer.computeScroll();
        }
        return drawer.isDrawerOpen(Gravity.START);
    }

    private static Fragment shown(MainActivity activity) {
        // Drains pending tasks so committed transactions have run before mainFrame is read.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.mainFrame);
    }

    @Test
    public void launcherStartsMainActivityOnHome() throws InterruptedException {
        // Stored before start so the header picks them up. The image is a file URI to a PNG in the
        // resources, loaded without network.
        TripStatusPreferences.setUnit("first_name", "Samira", app);
        TripStatusPreferences.setUnit("image", new File("src/main/res/mipmap-mdpi/ic_launcher.png").toURI().toString(), app);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // Resolving the launcher intent checks that the manifest marks MainActivity as the
        // launcher entry, not merely that it starts.
        ResolveInfo info = app.getPackageManager().resolveActivity(launcher, 0);
        assertEquals(MainActivity.class.getName(), info.activityInfo.name);

        MainActivity activity = start(launcher);
        // With no fragment extra, the home screen is SearchFragment.
        assertTrue(shown(activity) instanceof SearchFragment);
        assertEquals("Samira", ((TextView) activity.findViewById(R.id.welcome_tv)).getText().toString());
        ImageView picture = activity.findViewById(R.id.user_profile_pic_iv);
        // Picasso decodes off the main thread and posts the result, so wait for the drawable.
        // PicassoDrawable is package-private, hence the check by simple name.
        Wait.until(() -> picture.getDrawable() != null);
        assertEquals("PicassoDrawable", picture.getDrawable().getClass().getSimpleName());
    }

    @Test
    public void alertExtraInAnyCaseOpensAlerts() {
        // Upper-case "ALERT" still opens alerts, so the extra is matched without regard to case.
        MainActivity activity = start(new Intent(app, MainActivity.class).putExtra("fragment", "ALERT"));
        assertTrue(shown(activity) instanceof AlertsFragment);
    }

    @Test
    public void storedLanguageIsAppliedAndEnglishIsTheDefault() {
        MainActivity activity = start(new Intent(app, MainActivity.class));
        // Fresh preferences hold no language, so starting stores "en" and applies it, matching
        // Util.setLanguage's default.
        assertEquals("en", TripStatusPreferences.getUnit("language", app));
        assertEquals("en", activity.getResources().getConfiguration().getLocales().get(0).getLanguage());

        // A second start reads the stored code anew, and "ar" becomes the resources' first locale.
        TripStatusPreferences.setUnit("language", "ar", app);
        activity = start(new Intent(app, MainActivity.class));
        assertEquals("ar", activity.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void drawerEntriesOpenTheirScreensAndCloseTheDrawer() {
        MainActivity activity = start(new Intent(app, MainActivity.class));
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // entries[i] must open screens[i]; the two arrays are paired by index and must stay the
        // same length. The profile picture counts as an entry.
        int[] entries = {R.id.nav_home, R.id.navMyFlight, R.id.navSetting, R.id.navAlert, R.id.navNews, R.id.navImages,
                R.id.navVideos, R.id.user_profile_pic_iv, R.id.navPlans, R.id.navFlightRadar, R.id.navFeedback};
        Class<?>[] screens = {SearchFragment.class, MyFlightFragment.class, Settings.class, AlertsFragment.class,
                NewsFragment.class, ImagesFragment.class, MediaFragment.class, ProfileFragment.class,
                MembarShipScreenFragment.class, FlightRadarFragment.class, FeedbackFragment.class};
        for (int i = 0; i < entries.length; i++) {
            // Every entry is clicked from an open drawer, and the drawer must have closed after
            // the screen changes.
            activity.openDrawer();
            assertTrue(settledOpen(drawer));
            activity.findViewById(entries[i]).performClick();
            // Compares exact classes, so a subclass of the expected fragment would fail.
            assertEquals(screens[i], shown(activity).getClass());
            assertFalse(settledOpen(drawer));
        }
    }

    @Test
    public void openDrawerTogglesAndBackClosesItThenGoesBackThenFinishesOnHome() {
        MainActivity activity = start(new Intent(app, MainActivity.class));
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        activity.openDrawer();
        assertTrue(settledOpen(drawer));
        // openDrawer toggles: a second call on an open drawer closes it.
        activity.openDrawer();
        assertFalse(settledOpen(drawer));

        // The later back press returning to SearchFragment shows displayView puts NewsFragment on
        // the back stack.
        activity.displayView("news");
        activity.openDrawer();
        assertTrue(settledOpen(drawer));
        // Back with the drawer open only closes it; the screen stays NewsFragment.
        activity.onBackPressed();
        assertFalse(settledOpen(drawer));
        assertTrue(shown(activity) instanceof NewsFragment);

        // Back pops to home without finishing; only back on the home screen finishes.
        activity.onBackPressed();
        assertTrue(shown(activity) instanceof SearchFragment);
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void locationClientIsBuiltAndMissingPermissionIsAskedFor() {
        MainActivity activity = start(new Intent(app, MainActivity.class));
        // Static on the Application, so the test sees the client the activity built while
        // starting.
        GoogleApiClient client = TripStatusApplication.mGoogleApiClient;
        assertFalse(client.isConnected());
        // Without a grant the activity asks for coarse location only, under the request code its
        // result handler checks.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(I.REQUEST_PERMISSIONS_REQUEST_CODE, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, request.requestedPermissions);

        // A denial keeps the same client, while a grant replaces it with a new one. Code must
        // therefore read the static field each time rather than keep a reference.
        activity.onRequestPermissionsResult(I.REQUEST_PERMISSIONS_REQUEST_CODE, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertSame(client, TripStatusApplication.mGoogleApiClient);
        activity.onRequestPermissionsResult(I.REQUEST_PERMISSIONS_REQUEST_CODE, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertNotSame(client, TripStatusApplication.mGoogleApiClient);
    }

    @Test
    public void grantedPermissionIsNotAskedForAndCancelledSettingsDialogFinishes() {
        // Granted before start, so no permission request is made.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity activity = start(new Intent(app, MainActivity.class));
        assertNull(shadowOf(activity).getLastRequestedPermission());

        // For this request code, an OK result keeps the activity and a cancelled one finishes it.
        activity.onActivityResult(I.REQUEST_LOCATION, Activity.RESULT_OK, null);
        assertFalse(activity.isFinishing());
        activity.onActivityResult(I.REQUEST_LOCATION, Activity.RESULT_CANCELED, null);
        assertTrue(activity.isFinishing());
    }

    /**
     * Records the Intent it receives, so a test can check that MainActivity forwards search
     * results to the fragment in mainFrame.
     */
    public static class RecordingSearchFragment extends SearchFragment {
        Intent received;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            received = data;
        }
    }

    /**
     * Records the Intent it receives, so a test can check that picture-selection results reach the
     * profile fragment.
     */
    public static class RecordingProfileFragment extends ProfileFragment {
        Intent received;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            received = data;
        }
    }

    @Test
    public void resultsGoToTheSearchAndProfileScreens() {
        MainActivity activity = start(new Intent(app, MainActivity.class));
        Intent data = new Intent();
        RecordingSearchFragment search = new RecordingSearchFragment();
        // commitNow places the recorder synchronously, before the result is delivered.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.mainFrame, search).commitNow();
        // assertSame requires the very Intent object, not a copy, to arrive at the shown fragment.
        activity.onActivityResult(I.SEARCH_ACTIVITY, Activity.RESULT_OK, data);
        assertSame(data, search.received);

        RecordingProfileFragment profile = new RecordingProfileFragment();
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.mainFrame, profile).commitNow();
        activity.onActivityResult(I.YOUR_SELECT_PICTURE_REQUEST_CODE, Activity.RESULT_OK, data);
        assertSame(data, profile.received);
    }
}
