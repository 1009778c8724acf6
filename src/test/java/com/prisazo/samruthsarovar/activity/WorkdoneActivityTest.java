/*
 * Tests the teacher's workdone list for class 5 A against the test server: a row's fields, the
 * same list reloaded offline, and a class with no rows. The other two tests open the row's
 * attachment through openAttachment. The second of them serves the attachment from a local socket
 * whose first reply stops mid-body.
 */
package com.prisazo.samruthsarovar.activity;

import android.content.Intent;
import android.os.Parcelable;
import android.view.ViewGroup;

import com.prisazo.samruthsarovar.R;

import org.junit.Test;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;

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

        // Offline, the reload still shows Reading. Class 11 B was never loaded, so its list is
        // empty and shows the blank text.
        setOnline(false);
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

    @Test
    public void downloadCutOffMidwayIsFetchedAgain() throws Exception {
        ServerSocket host = new ServerSocket(0);
        new Thread(() -> {
            // Each body goes out on its own connection. The first reply sends a single chunk and
            // closes without the final zero-size chunk, so its body is cut off; the second reply
            // ends properly.
            for (String body : new String[]{"4\r\nhalf\r\n", "9\r\nall notes\r\n0\r\n\r\n"}) {
                try (Socket s = host.accept()) {
                    s.getInputStream().read(new byte[8192]);
                    s.getOutputStream().write(("HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\n" + body).getBytes());
                } catch (IOException e) {
                    // Any socket error ends the thread, such as accept failing once host is
                    // closed.
                    return;
                }
            }
        }).start();
        server.row("workdone", "workdone_id", "1").addProperty("workdone_path", "http://127.0.0.1:" + host.getLocalPort() + "/notes.txt");
        WorkdoneActivity list = list(WorkdoneActivity.class, viewButton, 1);
        ((ViewGroup) list.findViewById(R.id.linearLayoutDocument)).getChildAt(0).performClick();
        // Waits out the cut-off first download. openAttachment then requires the download icon to
        // show again, and its tap fetches the second reply.
        idleUntil(() -> !"Downloading.".equals(text(list, R.id.tvClickToOpen)));
        Intent chooser = openAttachment(list);
        File file = new File(((Intent) chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0]).getData().getPath());
        // The file holds only the second body, not the cut-off half.
        assertEquals("all notes", new String(Files.readAllBytes(file.toPath())));
        host.close();
    }
}
