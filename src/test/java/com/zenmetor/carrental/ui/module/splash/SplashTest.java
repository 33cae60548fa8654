/*
 * Checks which screen SplashActivity leads to. The guide state stored through UserStore decides
 * between the guide on a first run and the server's ad on a later one, and without an ad image the
 * splash opens main itself. Each step waits for the next start that the application recorded and
 * builds that activity from its intent.
 */
package com.zenmetor.carrental.ui.module.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.android.lib2.helper.PrefHelper;
import com.zenmetor.carrental.MainActivity;
import com.zenmetor.carrental.R;
import com.zenmetor.carrental.RenterTestBase;
import com.zenmetor.carrental.reset.intercept.UserStore;
import com.zenmetor.carrental.ui.module.marketing.AdActivity;
import com.zenmetor.module.login.modules.GuideActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The start through the splash, the guide and the ad. */
public class SplashTest extends RenterTestBase {

    private static Intent waitForStarted(Class<?> activity) {
        // A one-element array lets the lambda hand back the intent it found, since a lambda can
        // only capture locals that are effectively final.
        Intent[] next = new Intent[1];
        waitFor(activity.getSimpleName(), () ->
                (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(activity.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    @Test
    public void firstRunShowsTheGuideThenMain() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, waitForStarted(GuideActivity.class))
                .setup().get();
        ((ViewPager) guide.findViewById(R.id.vpGuide)).setCurrentItem(2);
        assertTrue(guide.findViewById(R.id.btEnter).isShown());
        guide.findViewById(R.id.btEnter).performClick();

        // Entering stores "guideYes" as the guide state, so later runs skip the guide.
        assertEquals("guideYes", PrefHelper.getString(UserStore.KEY_GUIDE_STATE));
        waitForStarted(MainActivity.class);
        waitFor("the guide to finish", guide::isFinishing);
    }

    @Test
    public void laterRunShowsTheServersAdThenMain() {
        // Marks the guide as seen, so the splash goes on to the ad path.
        UserStore.setGuidState(true);
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent ad = waitForStarted(AdActivity.class);
        // The ad address is the fake server's url plus the ad image's path.
        assertEquals(server.url() + "/renter/marketing/ad.png", ad.getStringExtra("adUrl"));

        Robolectric.buildActivity(AdActivity.class, ad).setup();
        waitForStarted(MainActivity.class);
    }

    @Test
    public void laterRunWithoutAnAdImageOpensMain() {
        UserStore.setGuidState(true);
        // remove returns the old value, which the finally block puts back so the other tests still
        // get an ad.
        Object img = server.seed().getJSONObject("marketing").remove("img");
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // Even without an ad the splash shows its own image before it opens main.
            waitFor("the splash image", () -> ((ImageView) splash.findViewById(R.id.ivSplash)).getDrawable() != null);
            waitForStarted(MainActivity.class);
        } finally {
            server.seed().getJSONObject("marketing").put("img", img);
        }
    }
}
