/*
 * Only checks that the event screen starts and puts a single root view into the content frame.
 */
package com.prisazo.samruthsarovar.activity;

import android.view.ViewGroup;

import com.prisazo.samruthsarovar.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

public class EventActivityTest extends ServerTest {

    @Test
    public void opensItsScreen() {
        EventActivity a = Robolectric.setupActivity(EventActivity.class);
        assertEquals(1, ((ViewGroup) a.findViewById(android.R.id.content)).getChildCount());
    }
}
