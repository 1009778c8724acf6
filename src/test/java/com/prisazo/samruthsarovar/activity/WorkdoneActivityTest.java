package com.prisazo.samruthsarovar.activity;

import android.content.Intent;
import android.os.Parcelable;

import com.prisazo.samruthsarovar.R;

import org.junit.Test;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class WorkdoneActivityTest extends WorkScreens {

    private final Intent viewButton = new Intent().putExtra("standard", "5").putExtra("division", "A").putExtra("standardid", "1");

    @Test
    public void staffSeesClassWorkdoneThenTheCacheOffline() throws Exception {
        WorkdoneActivity a = list(WorkdoneActivity.class, viewButton, 1);
        assertEquals("Reading", text(a, R.id.tv_workdoneName));
        assertEquals("English", text(a, R.id.tvsubject));
        assertEquals("Rekha Thomas", text(a, R.id.tvteachername));
        assertEquals("08 Jun 2026", text(a, R.id.tv_workdoneDate));
        assertEquals("9:30  to  10:15", text(a, R.id.tvworktime));

        offline();
        assertEquals("Reading", text(list(WorkdoneActivity.class, viewButton, 1), R.id.tv_workdoneName));
        Intent other = new Intent().putExtra("standard", "11").putExtra("division", "B");
        assertEquals("No Workdone available.", text(list(WorkdoneActivity.class, other, 0), R.id.tvblank));
    }

    @Test
    public void downloadedFileOpensInAViewerChooser() throws Exception {
        Intent chooser = openAttachment(list(WorkdoneActivity.class, viewButton, 1));
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Parcelable[] initial = chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS);
        File file = new File(((Intent) initial[0]).getData().getPath());
        assertTrue(file.getPath().endsWith("reading_notes.txt"));
        assertEquals(65, file.length());
    }
}
