package com.miretra.cookie.toys.world;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.miretra.cookie.toys.world.Retrofit.RetrofitClass;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import youtube.YouTubeStandIn;

/**
 * Runs the API stand-in from stubs/ on a loopback port for a test class and points the app at it.
 */
public abstract class StandInTest {

    protected static YouTubeStandIn standIn;

    @BeforeClass
    public static void startStandIn() throws Exception {
        standIn = new YouTubeStandIn(0);
        standIn.start();
    }

    @Before
    public void pointAtStandIn() {
        System.setProperty(RetrofitClass.API_URL_PROPERTY, standIn.baseUrl());
    }

    @AfterClass
    public static void stopStandIn() {
        System.clearProperty(RetrofitClass.API_URL_PROPERTY);
        standIn.stop();
    }

    /** Starts the manifest's launcher activity as the host does. */
    protected static Activity launch() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(launcher, launch).setup().get();
    }

    /** Lets network answers and the app's delayed posts run on the main looper until done holds. */
    protected static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            step();
        }
    }

    /** Gives whatever the app asked for a second to arrive, for checks that nothing changes. */
    protected static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            step();
        }
    }

    private static void step() throws InterruptedException {
        Thread.sleep(25);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }
}
