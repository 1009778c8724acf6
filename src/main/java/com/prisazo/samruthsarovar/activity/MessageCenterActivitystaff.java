/*
 * Lists the messages stored for the staff member under the "staffid" preference and lets that user
 * open the compose screen. When online, onCreate requests messages from a fixed start date and
 * stores each one through DatabaseHelper. It deletes stored messages whose ids the reply did not
 * contain, then calls setAdapter to rebuild the list from the stored rows. When offline, after a
 * failure or after an empty reply, it calls setAdapter directly. The search box queries stored
 * rows for staffid on every edit and pushes the matches into the current adapter, building one
 * through setAdapter first when none exists.
 */
package com.prisazo.samruthsarovar.activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.prisazo.samruthsarovar.Adapter.MessageCenterStaffAdapter;
import com.prisazo.samruthsarovar.R;
import com.prisazo.samruthsarovar.database.DatabaseHelper;
import com.prisazo.samruthsarovar.database.DatabaseManager;
import com.prisazo.samruthsarovar.model.Message;
import com.prisazo.samruthsarovar.model.MessageCenterStaffPost;
import com.prisazo.samruthsarovar.model.MessageResponse;
import com.prisazo.samruthsarovar.model.Messagestaff;
import com.prisazo.samruthsarovar.rest.ApiClient;
import com.prisazo.samruthsarovar.rest.ApiInterface;
import com.prisazo.samruthsarovar.utils.NetworkUtil;
import com.prisazo.samruthsarovar.utils.PrefUtils;
import com.pkmmte.view.CircularImageView;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MessageCenterActivitystaff extends AppCompatActivity {
    /**
     * Null until setAdapter finds stored rows; each setAdapter call that finds rows replaces it.
     */
    private MessageCenterStaffAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * Static, so one field is shared by all instances of this class and reachable from other
     * classes; each onCreate overwrites it with the current screen's view.
     */
    public static EditText toolBarEditTextSearch;
    TextView toolbarStudentPhotoName,tvblank;
    private CircularImageView toolbarProfile;
    ImageView composeMessage;
    DatabaseHelper databaseHelper;
    /**
     * Set from preferences in onCreate and used by the request, the search and setAdapter.
     */
    private String staffid;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_notice_board);
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView toolBarTitle= toolbar.findViewById(R.id.toolbar_title);
        View toolBarSearchImage = toolbar.findViewById(R.id.toolbar_serach);
        View toolBarEditTextSearchView = toolbar.findViewById(R.id.toolbar_editTextSearch);
        toolBarSearchImage.setVisibility(View.GONE);
        toolBarEditTextSearchView.setVisibility(View.GONE);

        composeMessage= toolbar.findViewById(R.id.toolbar_ComposeNewMessage);
        PrefUtils.getString("satffdes", "").trim();

        recyclerView = findViewById(R.id.recycler_view);
        tvblank=findViewById(R.id.tvblank);
        this.toolBarEditTextSearch = findViewById(R.id.editTextSearch);

        // The compose icon starts ComposeMessageActivity without finishing this screen, so the
        // user comes back here afterwards.
        composeMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MessageCenterActivitystaff.this,ComposeMessageActivity.class);
                startActivity(intent);
            }
        });


        // DatabaseManager gets its own helper instance; all queries and writes here go through the
        // second instance in databaseHelper.
        DatabaseManager.initializeInstance(new DatabaseHelper(this));
        databaseHelper = new DatabaseHelper(this);

        toolbarProfile=  toolbar.findViewById(R.id.toolbar_student_photo_id);
        toolbarProfile.setVisibility(View.GONE);
        toolbarStudentPhotoName = toolbar.findViewById(R.id.toolbar_student_photo_name);
        toolBarTitle.setText("Message Center");

        try {

            staffid=PrefUtils.getString("staffid","");

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            recyclerView.setLayoutManager(linearLayoutManager);

            if(NetworkUtil.isNetworkAvailable(MessageCenterActivitystaff.this)){
                final ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);

                // The start date is fixed, so every load asks from the same date instead of from
                // the newest stored message.
                String minDateQuery ="2018-06-08";

                // enqueue runs the request off the main thread, and on Android Retrofit delivers
                // the callbacks on the main thread.
                Call<MessageResponse> messageResponseCall = apiInterface.staffMessage(new MessageCenterStaffPost(staffid,minDateQuery));
                messageResponseCall.enqueue(new Callback<MessageResponse>() {
                    @Override
                    public void onResponse(Call<MessageResponse> call, Response<MessageResponse> response) {
                        try {

                            // A null body throws on this line; the catch prints the message and no
                            // list is built for this load.
                            if (response.body().getMessage().size() >= 1) {

                                // The ids collected here are the messages kept by the pruning step
                                // below.
                                ArrayList<Long> messageNumbers =new ArrayList<>();
                                for (int i = 0; i < response.body().getMessage().size(); i++) {
                                    Message message = response.body().getMessage().get(i);
                                    messageNumbers.add(message.getMessageNo());
                                    // Each message is stored against the staff id with the fixed
                                    // type text "Academictype".
                                    databaseHelper.insertMessagestaff(message,PrefUtils.getString("staffid",""),"Academictype");
                                }
                                // drop stored messages the server no longer returns
                                Cursor cursor = databaseHelper.selectMessagesIds();
                                for (int i = 0; i < cursor.getCount(); i++) {
                                    cursor.moveToPosition(i);
                                    // Ids are compared as Long values; for example, a reply with
                                    // ids 4 and 7 against stored ids 4, 5 and 7 deletes only 5.
                                    if(!messageNumbers.contains(cursor.getLong(cursor.getColumnIndex("message_id")))) {
                                        databaseHelper.deleteMessageID(cursor.getString(cursor.getColumnIndex("message_id")));
                                    }
                                }
                                cursor.close();
                                // The list is rebuilt only after the deletions, so removed
                                // messages no longer appear.
                                setAdapter();


                            }
                            else {


                                // An empty reply skips the pruning, so every stored message stays
                                // and is listed.
                                setAdapter();

                            }
                        } catch (Exception e) {
                            System.out.println("Result: " + e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<MessageResponse> call, Throwable t) {
                        // The error is logged and, as offline, the stored messages are shown.
                        Log.e("ContentValues", t.toString());
                        setAdapter();
                    }

                });


            }
            else {
                // Offline, only the stored messages are listed.
                setAdapter();
            }


        }catch (Exception e)
        {
            System.out.println("Result: " + e.getMessage());
        }
        // The watcher is attached in its own try block, so it is set up even when the load above
        // throws.
        try {
            toolBarEditTextSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Runs on every edit and matches the typed text against the stored rows for
                    // this staff id.
                    Cursor cursor = databaseHelper.getMessagesstaff(s, staffid);
                    // Clearing the box makes the list visible again; if nothing matches, the else
                    // branch below hides it.
                    if (s.length() == 0) {
                        tvblank.setVisibility(View.GONE);
                        tvblank.setText("No results found");
                        recyclerView.setVisibility(View.VISIBLE);
                    }
                    ArrayList<Messagestaff> messagesstaff = new ArrayList<Messagestaff>();
                    if (cursor.getCount() >= 1) {
                        tvblank.setVisibility(View.GONE);
                        tvblank.setText("No results found");
                        recyclerView.setVisibility(View.VISIBLE);

                        for (int i = 0; i < cursor.getCount(); i++) {

                            cursor.moveToPosition(i);


                            // Unlike the student screen, message_id stays a string here, so no
                            // number parsing is involved.
                            Messagestaff message = new Messagestaff(cursor.getString(cursor.getColumnIndex("message_id")), cursor.getString(cursor.getColumnIndex("message_description")), cursor.getString(cursor.getColumnIndex("message_date")));
                            messagesstaff.add(message);
                        }
                        // With no adapter yet, setAdapter first builds one from all stored rows,
                        // and resetData then replaces its contents with the matches.
                        if (adapter == null)
                            setAdapter();
                        adapter.resetData(messagesstaff,s.toString());
                        adapter.notifyDataSetChanged();
                    }
                    else
                    {
                        // With no match, the list is hidden and "No results found" is shown.
                        tvblank.setVisibility(View.VISIBLE);
                        tvblank.setText("No results found");
                        recyclerView.setVisibility(View.GONE);
                    }


                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count,
                                              int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }catch (Exception e)
        {
            e.getMessage();
        }
    }


    /**
     * Has the public void (View) signature that a layout's android:onClick attribute needs; it
     * only closes the screen.
     */
    public void OnBackButtonPressed(View view) {
        finish();
    }
    /**
     * Rebuilds the list from the stored messages for staffid using a fresh
     * MessageCenterStaffAdapter. It first makes the list visible and hides the blank text, which
     * clears an earlier empty state. When no rows come back, it shows "No message available." and
     * leaves adapter as it was.
     */
    private void setAdapter()
    {
        tvblank.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        ArrayList<Messagestaff> messagestaff=new ArrayList<Messagestaff>();


        if(staffid.equals(""))
        {
            staffid = PrefUtils.getString(staffid, "Null");}

        Cursor cursor = databaseHelper.selectMessagesstaff(staffid);
        if (cursor.getCount() >= 1) {
            for (int i = 0; i < cursor.getCount(); i++) {

                cursor.moveToPosition(i);


                Messagestaff message = new Messagestaff(cursor.getString(cursor.getColumnIndex("message_id")), cursor.getString(cursor.getColumnIndex("message_description")), cursor.getString(cursor.getColumnIndex("message_date")));
                messagestaff.add(message);
            }
            adapter = new MessageCenterStaffAdapter(MessageCenterActivitystaff.this, messagestaff);
            recyclerView.setAdapter(adapter);
        }
        else
        {
            tvblank.setVisibility(View.VISIBLE);
            tvblank.setText("No message available.");
            recyclerView.setVisibility(View.GONE);
        }

    }
}
