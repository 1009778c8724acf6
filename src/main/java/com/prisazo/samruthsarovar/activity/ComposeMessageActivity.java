/*
 * Lets the user write a message, shows how many 160-character parts it spans, and on send packs
 * the text with today's date, the current time and the stored staff id into a MessageComposePost.
 * That object is passed to ComposeMessageSelectionActivity under the "person" extra. Date and time
 * are captured once in onCreate, so a message sent later still carries the moment the screen
 * opened. The static Handler h is replaced on each onCreate, and sending it what 0 finishes this
 * activity.
 */
package com.prisazo.samruthsarovar.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.prisazo.samruthsarovar.R;
import com.prisazo.samruthsarovar.model.MessageComposePost;
import com.prisazo.samruthsarovar.utils.PrefUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * This class represents Compose message Activity
 **/

public class ComposeMessageActivity extends AppCompatActivity {

    AppCompatEditText mETDescription;
    Button btnSend;
    TextView mTVMessageCount;
    int messageCount = 0;
    /**
     * Holds the HH:mm:ss time taken in onCreate; messageDate below holds the yyyy-MM-dd date from
     * the same point.
     */
    String time = "";
    String messageDate = "";
    String staffId = "";
    public static final long CURRENT_TIME_MILLIS = System.currentTimeMillis();
    /**
     * Static so other classes can reach it; it always refers to the handler of the most recently
     * created instance.
     */
    public static Handler h;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compose_message);
        /*Initializing views*/
        mETDescription = (AppCompatEditText) findViewById(R.id.event_description);
        btnSend = (Button) findViewById(R.id.btnSend);
        mTVMessageCount = (TextView) findViewById(R.id.message_count);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView mTVTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
        mTVTitle.setVisibility(View.VISIBLE);
        mTVTitle.setText("Compose Message");

        /*Current time calculation*/
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        time = sdf.format(date);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String dateTodayForDB = format.format(new Date());
        messageDate = dateTodayForDB;
        // Falls back to an empty string when no staff id preference is stored.
        staffId = PrefUtils.getString("staffid", "");

        Calendar cal = Calendar.getInstance();
        try {
            DateFormat df = new SimpleDateFormat("dd MMM yyyy hh:mm:ss a");
            Date cAsRawDateTime = df.parse(SimpleDateFormat.getDateTimeInstance().format(new Date()));
            format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            dateTodayForDB = format.format(cAsRawDateTime);
        } catch (ParseException ex) {
            ex.printStackTrace();
        }

        /*Send message button click listener*/
        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Send needs at least 10 characters: 9 shows the toast, while 10 builds the post
                // and opens the selection screen.
                if (mETDescription.getText().toString() == null || mETDescription.getText().toString().length() < 10) {
                    Toast.makeText(ComposeMessageActivity.this, "Please enter message", Toast.LENGTH_SHORT).show();
                } else {
                    // The text is read at click time, but the date and time are those captured in
                    // onCreate.
                    MessageComposePost messageComposePost = new MessageComposePost(mETDescription.getText().toString(), messageDate, time, "", staffId);
                    Intent mIntent = new Intent(ComposeMessageActivity.this, ComposeMessageSelectionActivity.class);
                    mIntent.putExtra("person", messageComposePost);
                    startActivity(mIntent);
                }
            }
        });
        mETDescription.addTextChangedListener(mTextEditorWatcher);
        // Matches what the watcher shows for text under 160 characters, so the label is right
        // before any typing.
        mTVMessageCount.setText("Message count: 1");
        /*Handle for finishing Activity from different locations*/
        h = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Only what 0 is acted on; any other code is passed to the superclass and
                // otherwise ignored.
                if (msg.what == 0 /*Finish the Activity*/) {
                    finish();
                }
            }
        };
    }

    public void OnBackButtonPressed(View mView) {
        // Closes the screen without building or sending a post.
        finish();
    }

    private final TextWatcher mTextEditorWatcher = new TextWatcher() {
        public void beforeTextChanged(CharSequence s, int start,
                                      int count, int after) {
        }

        /*Text change monitoring*/
        public void onTextChanged(CharSequence s, int start,
                                  int before, int count) {
            // Integer division gives the part count length/160 + 1: 159 characters shows 1, 160
            // shows 2, 320 shows 3.
            if (s.length() / 160 >= 1) {
                // Incremented on every text change while the length is at least 160, so it counts
                // edits rather than parts.
                messageCount += 1;
                mTVMessageCount.setText("Message count: " + String.valueOf(s.length() / 160 + 1));
            } else if (s.length() / 160 == 0) {
                mTVMessageCount.setText("Message count: 1");
            }
        }

        public void afterTextChanged(Editable s) {
        }
    };
}
