/*
 * Robolectric tests that drive the staff assignment form through its preview to the stub server,
 * the device draft table and the assignment list. Screen steps come from the WorkScreens base, and
 * ServerTest supplies the server, network switching and looper idling. Each test starts from fresh
 * seed data with the app's static database handles cleared. Assertions read the server's
 * assignments table, the drafts stored for standard 5, division A, the preview's HTML and the
 * latest toast.
 */
package com.prisazo.samruthsarovar.activity;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.prisazo.samruthsarovar.R;
import com.prisazo.samruthsarovar.database.DatabaseHelper;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Native graphics gives bitmaps real pixel data, which the image attachment and crop steps work
 * on.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AddAssignamentActivityTest extends WorkScreens {

    /**
     * Takes the table's last element as the row just sent. An empty table would throw here.
     */
    private JsonObject lastAssignment() {
        JsonArray rows = server.table("assignments");
        return rows.get(rows.size() - 1).getAsJsonObject();
    }

    /**
     * Counts device drafts for standard 5, division A, the class these tests work in. The cursor
     * is closed so repeated calls leave none open.
     */
    private int drafts() {
        Cursor c = new DatabaseHelper(app).selectAllAssignamentDrafts("5", "A");
        int n = c.getCount();
        c.close();
        return n;
    }

    @Test
    public void staffComposesWithCroppedImageAndSendsIt() throws Exception {
        AddAssignamentActivity form = openForm(AddAssignamentActivity.class, "Shapes", "Draw three triangles.");
        // school teachers only; the lunch break is no subject; both lists are cached
        assertEquals(2, ((Spinner) form.findViewById(R.id.searchableSpinnerTeacher)).getCount());
        assertEquals(3, ((Spinner) form.findViewById(R.id.searchableSpinnerLocation)).getCount());
        // Reading the subjects back from DatabaseHelper shows the subject list was cached on the
        // device.
        assertEquals(3, new DatabaseHelper(app).selectAllSubjects("5", "A").getCount());
        form.findViewById(R.id.tvEndDate).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month 5 is June, and the server row later holds
        // 2026-06-20.
        date.updateDate(2026, 5, 20);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // With 0 the sleep loop runs no times, and the main looper is idled once so the picked
        // date reaches the form.
        idleFor(0);
        attach(form, R.id.btn_upload_images, 0, deviceFile("board.png", "fractions_chart.png"));
        ((LinearLayout) form.findViewById(R.id.linear_layout_images)).getChildAt(0).findViewById(R.id.btn_edit_image).performClick();
        // The edit button on the attached image starts the crop activity for a result. The test
        // runs the real CropImageActivity on that intent.
        ShadowActivity.IntentForResult crop = shadowOf(form).getNextStartedActivityForResult();
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).create().get();
        // Feeds the cropper's result code and intent back to the form, as after a real crop.
        shadowOf(form).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());

        AddAssignmentPreviewActivity preview = preview(form, AddAssignmentPreviewActivity.class);
        // The preview renders its content as HTML in a WebView field, and the shadow keeps the
        // last loaded data so it can be searched.
        String html = shadowOf(preview.entryView).getLastLoadDataWithBaseURL().data;
        // Matching board.png followed by a quote checks that the image name closes an attribute
        // value in the markup, not only that it appears as text.
        assertTrue(html, html.contains("Shapes") && html.contains("Draw three triangles.") && html.contains("board.png\"")
                && html.contains("Rekha Thomas") && html.contains("Maths"));
        send(preview);

        assertEquals("Successfully added", lastToast());
        JsonObject row = lastAssignment();
        assertEquals("Shapes", row.get("assignment_name").getAsString());
        assertEquals("Maths", row.get("assignment_subject").getAsString());
        assertEquals("2026-06-20", row.get("assignment_end_date").getAsString());
        // The uploaded file is kept by the server under files/, the row points there, and
        // server.files holds the bytes received.
        assertEquals("files/board.png", row.get("assignment_path").getAsString());
        assertTrue(server.files.get("board.png").length > 0);
        // The list started after sending is awaited at two rows, this class's seeded assignment
        // plus the new one.
        AssignmentActivity list = list(AssignmentActivity.class, nextStarted(preview), 2);
        assertEquals("Shapes", text(list, R.id.tv_assignmentName));
        assertEquals("board.png", text(list, R.id.textViewDoc));
    }

    @Test
    public void missingFieldsSecondFileAndNoNetworkAreRefused() throws Exception {
        // An empty assignment name makes the Preview button refuse with a toast.
        AddAssignamentActivity form = openForm(AddAssignamentActivity.class, "", "Read page 4.");
        form.findViewById(R.id.Preview).performClick();
        assertEquals("Please enter all fields", lastToast());
        attach(form, R.id.btn_upload_images, 2, deviceFile("list.txt", "reading_notes.txt"));
        // With one document already attached, pressing upload again is refused.
        form.findViewById(R.id.btn_upload_images).performClick();
        assertEquals("Only one file can upload.", lastToast());

        ((EditText) form.findViewById(R.id.assignment_name)).setText("Reading");
        AddAssignmentPreviewActivity preview = preview(form, AddAssignmentPreviewActivity.class);
        // Going offline only after the preview is open tests the send button's own network check.
        // The server keeps its two seeded rows.
        setOnline(false);
        preview.findViewById(R.id.btn_send_event).performClick();
        assertEquals("No internet.Please save in draft.", lastToast());
        assertEquals(2, server.table("assignments").size());
    }

    @Test
    public void sendWithoutAttachmentStoresNullPath() throws Exception {
        send(preview(openForm(AddAssignamentActivity.class, "Poem", "Learn the poem."), AddAssignmentPreviewActivity.class));
        // With no file, the path is the text NULL, not a JSON null.
        assertEquals("NULL", lastAssignment().get("assignment_path").getAsString());
    }

    @Test
    public void sentAssignmentsBelowADraftOpenNoPreview() throws Exception {
        sentRowsOpenNoPreview(preview(openForm(AddAssignamentActivity.class, "Essay", "My school."), AddAssignmentPreviewActivity.class),
                AssignmentActivity.class, "assignments");
    }

    @Test
    public void draftIsSavedListedFirstEditedAndSent() throws Exception {
        // a class with no sent assignment
        server.table("assignments").remove(server.row("assignments", "standard", "5"));
        // With that class's seeded row removed, the draft is the only item in the list.
        AddAssignamentActivity form = openForm(AddAssignamentActivity.class, "Essay", "My school.");
        attach(form, R.id.btn_upload_images, 2, deviceFile("essay.txt", "reading_notes.txt"));
        AddAssignmentPreviewActivity preview = preview(form, AddAssignmentPreviewActivity.class);
        // Saving writes the draft to the device table. Nothing is sent to the server.
        preview.findViewById(R.id.btn_save_event).performClick();
        assertEquals("Successfully added as draft", lastToast());
        AssignmentActivity list = list(AssignmentActivity.class, nextStarted(preview), 1);
        assertEquals("Essay", text(list, R.id.tv_assignmentName));
        assertTrue(list.findViewById(R.id.tv_Draft).isShown());

        list.findViewById(R.id.linearLayoutChildItem).performClick();
        AddAssignmentPreviewActivity draft = Robolectric.buildActivity(AddAssignmentPreviewActivity.class, nextStarted(list)).setup().get();
        // A preview opened from a draft row shows Delete on the button that saves a new entry.
        assertEquals("Delete", text(draft, R.id.btn_save_event));
        draft.findViewById(R.id.btn_edit_event).performClick();
        AddAssignamentActivity edit = Robolectric.buildActivity(AddAssignamentActivity.class, nextStarted(draft)).setup().get();
        assertEquals("Essay", text(edit, R.id.assignment_name));
        // The edit form restores the one attached document into its file area.
        assertEquals(1, ((ViewGroup) edit.findViewById(R.id.layoutFile)).getChildCount());
        ((EditText) edit.findViewById(R.id.assignment_name)).setText("Essay on my school");
        AddAssignmentPreviewActivity edited = preview(edit, AddAssignmentPreviewActivity.class);
        String html = shadowOf(edited.entryView).getLastLoadDataWithBaseURL().data;
        // Splitting with limit -1 keeps trailing empty parts, so exactly one occurrence gives two
        // parts and a document named twice would give three.
        assertEquals("the document is named once", 2, html.split(">essay.txt<", -1).length);
        edited.findViewById(R.id.btn_save_event).performClick();
        assertEquals("Successfully updated", lastToast());
        // Saving the edit rewrote the existing draft instead of adding a second one.
        assertEquals(1, drafts());

        // The first draft preview, still open, is the one sent, yet the server gets the edited
        // name. So what is sent follows the updated draft, which is then removed from the device.
        send(draft);
        assertEquals("Essay on my school", lastAssignment().get("assignment_name").getAsString());
        assertEquals("files/essay.txt", lastAssignment().get("assignment_path").getAsString());
        assertEquals(0, drafts());
        // a new assignment after a draft is a new draft, not an update of the old one
        preview = preview(openForm(AddAssignamentActivity.class, "Map", "Draw a map."), AddAssignmentPreviewActivity.class);
        preview.findViewById(R.id.btn_save_event).performClick();
        assertEquals("Successfully added as draft", lastToast());
        assertEquals(1, drafts());
    }

    @Test
    public void typedSubjectIsSentOnceTheNetworkIsBack() throws Exception {
        // With no subject list to choose from, the subject is typed into etSubject.
        noSubjectList();
        AddAssignamentActivity form = openForm(AddAssignamentActivity.class, "Seeds", "Sow beans.");
        ((EditText) form.findViewById(R.id.etSubject)).setText("Gardening");
        // The typed subject must survive the failed offline attempt and reach the server once the
        // network returns.
        sendAfterLostNetwork(form, AddAssignmentPreviewActivity.class);
        assertEquals("Gardening", lastAssignment().get("assignment_subject").getAsString());
    }

    @Test
    public void aDraftSavedAfterALostNetworkKeepsItsDocumentOutOfTheImages() throws Exception {
        AddAssignamentActivity form = openForm(AddAssignamentActivity.class, "Essay", "My school.");
        attach(form, R.id.btn_upload_images, 2, deviceFile("essay.txt", "reading_notes.txt"));
        // After a send fails for lack of network, the draft is saved from the same preview.
        loseNetworkWhileSending(form, AddAssignmentPreviewActivity.class).findViewById(R.id.btn_save_event).performClick();
        Cursor c = new DatabaseHelper(app).selectAllAssignamentDrafts("5", "A");
        assertTrue(c.moveToFirst());
        // The document must not be stored among the image files, so attachedimagefiles stays
        // empty.
        assertEquals("", c.getString(c.getColumnIndex("attachedimagefiles")));
        c.close();
    }

    @Test
    public void imageLeftAfterADeleteIsCropped() throws Exception {
        // arrayListImages is static on the activity, so the helper can check which image is left
        // after a delete.
        cropAfterDelete(openForm(AddAssignamentActivity.class, "Leaves", "Draw a leaf."), R.id.btn_upload_images, AddAssignamentActivity.arrayListImages);
    }
}
