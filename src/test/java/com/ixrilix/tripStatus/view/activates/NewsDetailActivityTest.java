/*
 * Tests NewsDetailActivity by stored language. English shows the detail parsed as HTML and loads
 * the img extra through Picasso, with the back arrow unturned. Arabic shows the detail raw, turns
 * the arrow 180 degrees, and sets no image without an img extra. Clicking back finishes the
 * activity.
 */
package com.ixrilix.tripStatus.view.activates;

import android.app.Application;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrilix.tripStatus.R;
import com.ixrilix.tripStatus.Wait;
import com.ixrilix.tripStatus.utils.TripStatusPreferences;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class NewsDetailActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    private NewsDetailActivity show(String language, Intent extras) {
        // Stored before building, since the activity reads the language while starting.
        TripStatusPreferences.setUnit("language", language, app);
        return Robolectric.buildActivity(NewsDetailActivity.class, extras.setClass(app, NewsDetailActivity.class)).setup().get();
    }

    @Test
    public void englishDetailIsHtmlAndImageLoadsAndBackFinishes() throws InterruptedException {
        String img = new File("src/main/res/mipmap-mdpi/ic_launcher.png").toURI().toString();
        NewsDetailActivity activity = show("en", new Intent().putExtra("detail", "<b>Gate</b> changed").putExtra("img", img));
        // The markup is stripped from the shown text, so "<b>Gate</b> changed" reads "Gate
        // changed".
        assertEquals("Gate changed", ((TextView) activity.findViewById(R.id.tv_news_detail)).getText().toString());
        // Taken modulo 360, so no turn or any full turn passes.
        assertEquals(0f, activity.findViewById(R.id.imgBack).getRotation() % 360, 0f);
        ImageView image = activity.findViewById(R.id.imgnew);
        // The lambda calls getClass on the drawable directly, so the view must hold some drawable
        // from the start; the wait lasts until Picasso's replaces it.
        Wait.until(() -> image.getDrawable().getClass().getSimpleName().equals("PicassoDrawable"));
        assertEquals("PicassoDrawable", image.getDrawable().getClass().getSimpleName());

        activity.findViewById(R.id.imgBack).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void arabicDetailIsShownAsGivenWithTheArrowTurned() {
        NewsDetailActivity activity = show("ar", new Intent().putExtra("detail", "<b>البوابة</b>"));
        assertEquals("<b>البوابة</b>", ((TextView) activity.findViewById(R.id.tv_news_detail)).getText().toString());
        assertEquals(180f, activity.findViewById(R.id.imgBack).getRotation(), 0f);
        // Without an img extra, the image view stays empty.
        assertNull(((ImageView) activity.findViewById(R.id.imgnew)).getDrawable());
    }
}
