package com.prisazo.samruthsarovar;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.prisazo.samruthsarovar.activity.DashboardActivity;
import com.prisazo.samruthsarovar.activity.LoginActivityNew;
import com.prisazo.samruthsarovar.activity.ProfileActivity;
import com.prisazo.samruthsarovar.database.DatabaseManager;
import com.prisazo.samruthsarovar.utils.PrefUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.time.Duration;
import java.time.LocalDate;
import java.util.concurrent.Callable;

import stubserver.StubServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Starts the stub server at the app's server-address setting, with a fresh copy of its seed data. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {

    protected StubServer server;
    protected Application app;

    @Before
    public void startServer() throws Exception {
        // Retrofit delivers callbacks on the main looper only on its Android platform.
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, retrofit2.Retrofit.class.getClassLoader());
        } finally {
            System.setProperty("java.vm.name", vm);
        }
        // A phone keeps one Application per process; here each test has its own, so the app's
        // static database handles of an earlier test are dropped.
        for (Class<?> c : new Class<?>[]{DatabaseManager.class, LoginActivityNew.class, ProfileActivity.class, DashboardActivity.class}) {
            for (Field f : c.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers()) && !f.getType().isPrimitive()
                        && f.getType().getName().startsWith("com.prisazo.samruthsarovar.database")) {
                    f.setAccessible(true);
                    f.set(null, null);
                }
            }
        }
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        server = new StubServer(new URL(app.getString(R.string.base_url)).getPort());
        network = connectivity().getActiveNetworkInfo();
    }

    private NetworkInfo network;

    private ConnectivityManager connectivity() {
        return (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /** The device reports its network, or none. */
    protected void setOnline(boolean online) {
        shadowOf(connectivity()).setActiveNetworkInfo(online ? network : null);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds (requests run on OkHttp's threads meanwhile). */
    protected void idleUntil(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            Thread.sleep(20);
        }
        assertTrue("condition not reached in time", condition.call());
    }

    /** A school day of today on which the server holds the student as present. */
    protected void markToday(String uid) {
        JsonObject mark = new JsonObject();
        mark.addProperty("uid", uid);
        mark.addProperty("date", LocalDate.now().toString());
        mark.addProperty("period", 0);
        mark.addProperty("status", 1);
        server.table("attendance").add(mark);
    }

    /** Runs until the view shows the server's file of that name (Picasso hands it on after a delay). */
    protected void idleUntilShows(ImageView view, String file) throws Exception {
        int served = BitmapFactory.decodeFile(StubServer.ROOT + "/files/" + file).getPixel(8, 8);
        idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return view.isShown() && view.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(8, 8) == served;
        });
    }

    protected void idleFor(int millis) throws Exception {
        for (int i = 0; i < millis / 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static void loginPrefsAsStudent(String uid, String standard, String division) {
        PrefUtils.putString("logintype", "student");
        PrefUtils.putString("STUDENTUID", uid);
        PrefUtils.putString("student_Standard", standard);
        PrefUtils.putString("student_Division", division);
    }
}
