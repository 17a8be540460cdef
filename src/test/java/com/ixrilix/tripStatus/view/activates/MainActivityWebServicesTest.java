/*
 * Runs MainActivity's logout and language-update calls against a local HTTP server from
 * FlightWebServices loaded with users.csv. Checks what each outcome does to preferences, dialogs,
 * toasts and the next activity started.
 */
package com.ixrilix.tripStatus.view.activates;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.ixrilix.tripStatus.R;
import com.ixrilix.tripStatus.Wait;
import com.ixrilix.tripStatus.utils.TripStatusPreferences;
import com.squareup.picasso.PicassoProvider;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.nio.file.Paths;

import webservices.FlightWebServices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Logout and the language update, against the stand-in of the flight web services.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityWebServicesTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private HttpServer server;
    private MainActivity activity;

    @Before
    public void setUp() throws IOException {
        // The port is read back from the running server, so the base address follows whatever port
        // it bound.
        server = FlightWebServices.start(0, Paths.get("stubs/webservices/users.csv"));
        // Must be set before the activity first calls getRequestQueue. Each test gets a new
        // Application, so its Retrofit is built anew with this test's port; the trailing slash is
        // required.
        System.setProperty("tripstatus.base_url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        Robolectric.setupContentProvider(PicassoProvider.class);
        // Granting location up front means the activity makes no permission request during these
        // tests.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        activity = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
    }

    @After
    public void tearDown() {
        server.stop(0);
        // Clearing the property keeps later test classes on the default base address.
        System.clearProperty("tripstatus.base_url");
    }

    private Dialog openLogoutDialog() {
        activity.findViewById(R.id.navLogout).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog is recognised by its message text, so another dialog showing last would fail
        // here.
        assertEquals(app.getString(R.string.logout_message), ((TextView) dialog.findViewById(R.id.dialog_twoaction_descss)).getText().toString());
        return dialog;
    }

    @Test
    public void logoutYesSignsOutAndOpensLogin() throws InterruptedException {
        // The tests expect the server to accept user 1 and to answer user 99 with "No such user".
        TripStatusPreferences.setUnit("user_id", "1", app);
        openLogoutDialog().findViewById(R.id.dialog_yes).performClick();
        // Right after Yes, a dialog still shows while the call runs; once the call ends it must be
        // dismissed.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The response arrives from another thread, so wait until the activity finishes.
        Wait.until(activity::isFinishing);

        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Success clears user_id, sets both flags to "false" and starts LoginActivity.
        assertEquals("", TripStatusPreferences.getUnit("user_id", app));
        assertEquals("false", TripStatusPreferences.getUnit("coupon_code_status", app));
        assertEquals("false", TripStatusPreferences.getUnit("add_first_time", app));
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logoutOfUnknownUserToastsTheServersMessage() throws InterruptedException {
        TripStatusPreferences.setUnit("user_id", "99", app);
        openLogoutDialog().findViewById(R.id.dialog_yes).performClick();
        Wait.until(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("No such user", ShadowToast.getTextOfLatestToast());
        // A failed logout keeps user_id, still sets add_first_time to "false" and starts nothing.
        assertEquals("99", TripStatusPreferences.getUnit("user_id", app));
        assertEquals("false", TripStatusPreferences.getUnit("add_first_time", app));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void logoutNoClosesTheDialogWithoutACall() {
        Dialog dialog = openLogoutDialog();
        dialog.findViewById(R.id.dialog_no).performClick();
        assertFalse(dialog.isShowing());
        // No leaves add_first_time unset, so that flag is written only after Yes.
        assertEquals("", TripStatusPreferences.getUnit("add_first_time", app));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void languageUpdateWithTheUsersTokenRestartsMainActivity() throws InterruptedException {
        TripStatusPreferences.setUnit("user_id", "2", app);
        // The server is expected to accept this token for user 2 and reject another one. reStartUI
        // sends the fields updateLanguageRequest builds.
        TripStatusPreferences.setUnit("remember_token", "7d1b04ee", app);
        activity.reStartUI();
        Wait.until(activity::isFinishing);

        // Success restarts by finishing and starting MainActivity again.
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void languageUpdateWithAnotherTokenToastsTheServersMessage() throws InterruptedException {
        TripStatusPreferences.setUnit("user_id", "2", app);
        TripStatusPreferences.setUnit("remember_token", "a3f9c2e7", app);
        activity.reStartUI();
        Wait.until(() -> ShadowToast.getTextOfLatestToast() != null);

        // Failure shows the server's message as a toast and keeps the activity running.
        assertEquals("Invalid remember token", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
