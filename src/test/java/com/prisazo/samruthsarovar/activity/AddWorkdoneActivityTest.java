/*
 * Runs the work-done form through the shared form helpers. pickTime() sets the start and end
 * fields through their time picker dialogs, a device file is attached, and the preview screen
 * renders the entry and sends it. The tests then read the stored row and the uploaded file from
 * the test server. Other cases cover a subject that is typed in and sent after the network comes
 * back, an attachment deleted before sending, and cropping an image left after a delete.
 */
package com.prisazo.samruthsarovar.activity;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.prisazo.samruthsarovar.R;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Native graphics mode makes Robolectric render with real drawing code instead of stubs, which the
 * image and preview steps rely on.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AddWorkdoneActivityTest extends WorkScreens {

    /**
     * Opens the picker by clicking the field, sets the time on the newest dialog and confirms it.
     * idleFor(0) then lets the posted callback fill the field before the next step reads it.
     */
    private void pickTime(AddWorkdoneActivity form, int field, int hour, int minute) throws Exception {
        form.findViewById(field).performClick();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(hour, minute);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleFor(0);
    }

    @Test
    public void staffComposesWithDocumentAndSendsIt() throws Exception {
        AddWorkdoneActivity form = openForm(AddWorkdoneActivity.class, "Plants", "Parts of a plant.");
        pickTime(form, R.id.editText1, 9, 5);
        form.findViewById(R.id.Preview).performClick();
        // With only the start time set the preview is refused, which shows that the end time is
        // required.
        assertEquals("Please enter all fields", lastToast());
        pickTime(form, R.id.editText2, 9, 45);
        attach(form, R.id.attach_file, 2, deviceFile("plan.txt", "reading_notes.txt"));

        AddWorkdonePreviewActivity preview = preview(form, AddWorkdonePreviewActivity.class);
        // The preview renders HTML into its WebView. The shadow returns the data of the last
        // loadDataWithBaseURL call, so the title, text and file name can be checked as strings.
        String html = shadowOf(preview.entryView).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("Plants") && html.contains("Parts of a plant.") && html.contains("plan.txt"));
        send(preview);

        assertEquals("Successfully added", lastToast());
        JsonArray rows = server.table("workdone");
        // The newest row is the one just sent. Rows that were already there sit before it.
        JsonObject row = rows.get(rows.size() - 1).getAsJsonObject();
        assertEquals("Plants", row.get("workdone_name").getAsString());
        assertEquals("Maths", row.get("workdone_subject").getAsString());
        // Times are stored without zero padding: 9 hours and 5 minutes becomes "9:5", not "09:05".
        assertEquals("9:5", row.get("workdone_start_time").getAsString());
        assertEquals("9:45", row.get("workdone_end_time").getAsString());
        assertEquals("files/plan.txt", row.get("workdone_path").getAsString());
        // Checks the size of the uploaded file's bytes, not just its name, so the content must
        // have reached the server.
        assertEquals(65, server.files.get("plan.txt").length);
        WorkdoneActivity list = list(WorkdoneActivity.class, nextStarted(preview), 2);
        assertEquals("Plants", text(list, R.id.tv_workdoneName));
    }

    @Test
    public void typedSubjectIsSentOnceTheNetworkIsBack() throws Exception {
        noSubjectList();
        AddWorkdoneActivity form = openForm(AddWorkdoneActivity.class, "Seeds", "Sow beans.");
        ((EditText) form.findViewById(R.id.etSubject)).setText("Gardening");
        pickTime(form, R.id.editText1, 9, 5);
        pickTime(form, R.id.editText2, 9, 45);
        attach(form, R.id.attach_file, 2, deviceFile("plan.txt", "reading_notes.txt"));
        sendAfterLostNetwork(form, AddWorkdonePreviewActivity.class);
        JsonArray rows = server.table("workdone");
        assertEquals("Gardening", rows.get(rows.size() - 1).getAsJsonObject().get("workdone_subject").getAsString());
    }

    @Test
    public void failedUploadIsNotPostedWithoutItsFile() throws Exception {
        AddWorkdoneActivity form = openForm(AddWorkdoneActivity.class, "Plants", "Parts of a plant.");
        pickTime(form, R.id.editText1, 9, 5);
        pickTime(form, R.id.editText2, 9, 45);
        File plan = deviceFile("plan.txt", "reading_notes.txt");
        attach(form, R.id.attach_file, 2, plan);
        AddWorkdonePreviewActivity preview = preview(form, AddWorkdonePreviewActivity.class);
        // Deleting the file after the preview makes the upload fail at send time.
        assertTrue(plan.delete());
        confirmSend(preview);
        idleUntil(() -> "Error".equals(lastToast()));
        // The table still holds only the row it started with, so no row was posted without its
        // file.
        assertEquals(1, server.table("workdone").size());
    }

    @Test
    public void imageLeftAfterADeleteIsCropped() throws Exception {
        cropAfterDelete(openForm(AddWorkdoneActivity.class, "Leaves", "Draw a leaf."), R.id.attach_file, AddWorkdoneActivity.arrayListImages);
    }
}
