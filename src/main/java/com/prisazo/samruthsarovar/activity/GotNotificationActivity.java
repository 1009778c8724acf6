/*
 * Shows a fixed layout for a received notification, reading no extras and holding no state.
 */
package com.prisazo.samruthsarovar.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.prisazo.samruthsarovar.R;

public class GotNotificationActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_got_notification);
    }
}
