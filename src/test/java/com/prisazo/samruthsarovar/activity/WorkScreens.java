package com.prisazo.samruthsarovar.activity;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.gson.JsonArray;
import com.nguyenhoanglam.imagepicker.model.Image;
import com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePicker;
import com.prisazo.samruthsarovar.R;
import com.prisazo.samruthsarovar.ServerTest;
import com.prisazo.samruthsarovar.utils.PrefUtils;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Steps shared by the assignment and workdone tests: a school teacher's screens for class 5 A. */
public abstract class WorkScreens extends ServerTest {

    @Before
    public void staffOfSchool() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new LegacyMediaStore());
        PrefUtils.putString("logintype", "staff");
        PrefUtils.putString("staffid", "501");
        PrefUtils.putString("satffname", "Rekha Thomas");
        PrefUtils.putString("stafftype", "school");
    }

    /** The class list's add button for 5 A; waits for the spinners (subjects if the server has any), picks the second subject, types title and details. */
    <T extends Activity> T openForm(Class<T> form, String title, String details) throws Exception {
        Intent i = new Intent().putExtra("categoryname", "x").putExtra("standard", "5").putExtra("division", "A").putExtra("standardid", "1");
        T a = Robolectric.buildActivity(form, i).setup().get();
        Spinner subjects = a.findViewById(R.id.searchableSpinnerLocation), teachers = a.findViewById(R.id.searchableSpinnerTeacher);
        idleUntil(() -> (subjects.getCount() > 0 || server.table("subjects").size() == 0) && teachers.getCount() > 0);
        subjects.setSelection(1);
        boolean assignment = form == AddAssignamentActivity.class;
        ((EditText) a.findViewById(assignment ? R.id.assignment_name : R.id.workdone_name)).setText(title);
        ((EditText) a.findViewById(assignment ? R.id.assignment_description : R.id.workdone_description)).setText(details);
        return a;
    }

    /** Picks an item of the attach menu and hands the file back as the picker (item 0) or file chooser would. */
    static void attach(Activity a, int attachButton, int item, File file) {
        a.findViewById(attachButton).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, item, item);
        ShadowActivity.IntentForResult asked = shadowOf(a).getNextStartedActivityForResult();
        Intent data = new Intent();
        if (asked.requestCode == ImagePicker.REQUEST_CODE) {
            ArrayList<Image> images = new ArrayList<>();
            images.add(new Image(file.getPath()));
            data.putParcelableArrayListExtra("ImagePickerImages", images);
        } else {
            data.setData(Uri.fromFile(file));
        }
        shadowOf(a).receiveResult(asked.intent, Activity.RESULT_OK, data);
    }

    /** A copy of a server file on the device, where the user picks it from. */
    static File deviceFile(String name, String serverFile) throws Exception {
        File f = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), name);
        f.getParentFile().mkdirs();
        Files.copy(Paths.get("stubs/server/files", serverFile), f.toPath());
        return f;
    }

    <T extends Activity> T preview(Activity form, Class<T> preview) {
        form.findViewById(R.id.Preview).performClick();
        Intent next = nextStarted(form);
        assertEquals(preview.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(preview, next).setup().get();
    }

    void send(Activity preview) throws Exception {
        confirmSend(preview);
        idleUntil(preview::isFinishing);
    }

    /** Taps send and YES; the upload and post run when the looper next runs. */
    static void confirmSend(Activity preview) {
        preview.findViewById(R.id.btn_send_event).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** A class whose subjects the server doesn't list: the form shows a text field for it. */
    void noSubjectList() {
        JsonArray subjects = server.table("subjects");
        while (subjects.size() > 0) subjects.remove(0);
    }

    /** The network drops after the upload, before the post: the user is told, and the preview stays. */
    Activity loseNetworkWhileSending(Activity form, Class<? extends Activity> previewClass) throws Exception {
        Activity preview = preview(form, previewClass);
        confirmSend(preview);
        setOnline(false);
        idleUntil(() -> "PLease save in drafts.".equals(lastToast()));
        assertFalse("the progress dialog is closed", ShadowDialog.getLatestDialog().isShowing());
        return preview;
    }

    /** After a lost network the user may send again once online. */
    void sendAfterLostNetwork(Activity form, Class<? extends Activity> previewClass) throws Exception {
        Activity preview = loseNetworkWhileSending(form, previewClass);
        setOnline(true);
        send(preview);
    }

    /** An image is attached and deleted, another attached and tapped: the crop's file replaces it. */
    static void cropAfterDelete(Activity form, int attachButton, ArrayList<String> images) throws Exception {
        ViewGroup rows = form.findViewById(R.id.linear_layout_images);
        attach(form, attachButton, 0, deviceFile("first.png", "fractions_chart.png"));
        rows.getChildAt(0).findViewById(R.id.img_delete_image).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        attach(form, attachButton, 0, deviceFile("second.png", "fractions_chart.png"));
        View thumbnail = rows.getChildAt(0).findViewById(R.id.img_events);
        thumbnail.performClick();
        ShadowActivity.IntentForResult crop = shadowOf(form).getNextStartedActivityForResult();
        String cropped = Uri.fromFile(deviceFile("cropped.png", "fractions_chart.png")).toString();
        shadowOf(form).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse(cropped)));
        assertEquals(cropped, images.get(0));
        assertEquals(cropped, thumbnail.getTag(R.string.image_URL));
    }

    /** A list screen, once it shows the given number of rows. */
    <T extends Activity> T list(Class<T> screen, Intent intent, int rows) throws Exception {
        T a = Robolectric.buildActivity(screen, intent).setup().get();
        RecyclerView view = a.findViewById(R.id.recycler_view);
        idleUntil(() -> view.getChildCount() == rows);
        return a;
    }

    /** Twelve more sent rows of 5 A, then the draft is saved: scrolled to its end, the list's sent rows open no preview. */
    void sentRowsOpenNoPreview(Activity preview, Class<? extends Activity> screen, String table) throws Exception {
        for (int i = 0; i < 12; i++) {
            server.table(table).add(server.row(table, "standard", "5").deepCopy());
        }
        preview.findViewById(R.id.btn_save_event).performClick();
        Activity list = Robolectric.buildActivity(screen, nextStarted(preview)).setup().get();
        RecyclerView view = list.findViewById(R.id.recycler_view);
        idleUntil(() -> view.getAdapter() != null && view.getAdapter().getItemCount() == 14);
        view.scrollBy(0, 20000);
        for (int i = 0; i < view.getChildCount(); i++) {
            view.getChildAt(i).findViewById(R.id.linearLayoutChildItem).performClick();
        }
        assertNull(nextStarted(list));
    }

    /** The row's attachment: a tap downloads it, the next tap opens it. */
    Intent openAttachment(Activity list) throws Exception {
        ViewGroup docs = list.findViewById(R.id.linearLayoutDocument);
        assertEquals(View.VISIBLE, docs.findViewById(R.id.imgDownload).getVisibility());
        docs.getChildAt(0).performClick();
        idleUntil(() -> docs.findViewById(R.id.tvClickToOpen).getVisibility() == View.VISIBLE
                && "Click to open".equals(text(list, R.id.tvClickToOpen)));
        docs.getChildAt(0).performClick();
        return nextStarted(list);
    }

    /** The media store as an app of target 28 sees it: it takes "_data" (Robolectric's own refuses it, as from Android 10). */
    static class LegacyMediaStore extends ContentProvider {
        public boolean onCreate() { return true; }
        public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        public String getType(Uri u) { return null; }
        public Uri insert(Uri u, ContentValues v) { return ContentUris.withAppendedId(u, 1); }
        public int delete(Uri u, String s, String[] a) { return 0; }
        public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }
}
