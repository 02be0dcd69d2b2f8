/*
 * Checks the presenter wiring of the base activity and fragment classes: after setup, the
 * presenters of SplashActivity, MainActivity and MainActivity's HomeFragment each hold their own
 * view in mView, and after destroy every mView is null. The test server is started first so the
 * object graph that supplies the presenters points at it.
 */
package com.cynemex.app.base;

import com.cynemex.app.TestServer;
import com.cynemex.app.view.main.activity.MainActivity;
import com.cynemex.app.view.main.fragment.HomeFragment;
import com.cynemex.app.view.splash.activity.SplashActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.get();
    }

    /** Each base kind gets its presenter from the object graph, attached while the view lives. */
    @Test
    public void eachBaseInjectsAndAttachesItsPresenter() {
        // setup runs the lifecycle through resume, so the presenter has been attached by the time
        // it is checked.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        assertSame(splash.get(), splash.get().mPresenter.mView);

        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // HomeFragment is loaded by MainActivity during its setup; findFragment looks it up among
        // the activity's Fragmentation fragments.
        HomeFragment home = main.get().findFragment(HomeFragment.class);
        assertSame(main.get(), main.get().mPresenter.mView);
        assertSame(home, home.mPresenter.mView);

        splash.destroy();
        // Destroying MainActivity also destroys its fragments, which is why HomeFragment's
        // presenter is expected to be detached without a call of its own.
        main.destroy();
        assertNull(splash.get().mPresenter.mView);
        assertNull(main.get().mPresenter.mView);
        assertNull(home.mPresenter.mView);
    }
}
