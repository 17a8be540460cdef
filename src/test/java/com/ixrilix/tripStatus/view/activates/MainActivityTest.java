package com.ixrilix.tripStatus.view.activates;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.Gravity;
import android.widget.TextView;


import com.ixrilix.tripStatus.R;
import com.ixrilix.tripStatus.utils.TripStatusPreferences;
import com.ixrilix.tripStatus.view.fragments.AlertsFragment;
import com.ixrilix.tripStatus.view.fragments.SearchFragment;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    @Test
    public void launcherStartsMainActivityOnHome() {
        TripStatusPreferences.setUnit("first_name", "Samira", app);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(launcher, 0);
        assertEquals(MainActivity.class.getName(), info.activityInfo.name);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.mainFrame) instanceof SearchFragment);
        TextView welcome = activity.findViewById(R.id.welcome_tv);
        assertEquals("Samira", welcome.getText().toString());
    }
}
