/*
 * Checks only that the notification screen opens through Robolectric and is not finishing right
 * after setup.
 */
package com.prisazo.samruthsarovar.activity;

import com.prisazo.samruthsarovar.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertFalse;

public class GotNotificationActivityTest extends ServerTest {

    @Test
    public void opens() {
        assertFalse(Robolectric.setupActivity(GotNotificationActivity.class).isFinishing());
    }
}
