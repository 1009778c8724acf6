/*
 * Shows one student's messages in a list that is always read back from the local database. When a
 * network is available, onCreate asks the server for messages after the newest stored date and
 * stores each reply item through DatabaseHelper. It then calls setAdapter, which rebuilds the list
 * from the stored rows. When offline, after a failure or after an empty reply, it calls setAdapter
 * directly. The search box's TextWatcher queries stored rows on every edit and swaps the matches
 * into the same adapter, creating one first if setAdapter never did.
 */
package com.prisazo.samruthsarovar.activity;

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
import android.widget.TextView;

import com.prisazo.samruthsarovar.Adapter.SingleStudentNoticeboardListViewAdapter;
import com.prisazo.samruthsarovar.R;
import com.prisazo.samruthsarovar.database.DatabaseHelper;
import com.prisazo.samruthsarovar.database.DatabaseManager;
import com.prisazo.samruthsarovar.model.Message;
import com.prisazo.samruthsarovar.model.MessageCenterPost;
import com.prisazo.samruthsarovar.model.MessageResponse;
import com.prisazo.samruthsarovar.rest.ApiClient;
import com.prisazo.samruthsarovar.rest.ApiInterface;
import com.prisazo.samruthsarovar.utils.DateUtil;
import com.prisazo.samruthsarovar.utils.NetworkUtil;
import com.prisazo.samruthsarovar.utils.PrefUtils;
import com.pkmmte.view.CircularImageView;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Message list for the student whose id is stored under "STUDENTUID". When online, it fetches
 * messages newer than a start date, stores them, and then lists them from the local database. When
 * offline or when the request fails, it lists only what is already stored. The search box filters
 * the stored rows.
 */
public class MessageCenterActivity extends AppCompatActivity {
    /**
     * Null until setAdapter finds stored rows or a search with matches creates one; each
     * setAdapter call that finds rows replaces it with a new instance.
     */
    private SingleStudentNoticeboardListViewAdapter adapter;
    private RecyclerView recyclerView;
    private EditText toolBarEditTextSearch;
    private String messageId;
    /**
     * Read from preferences only when the launching intent has extras; otherwise both stay null
     * and go as null into the request, insertMessage and the search query.
     */
    private String standardName,divisionName;
    TextView toolbarStudentPhotoName,tvblank;
    private CircularImageView toolbarProfile;
    DatabaseHelper databaseHelper;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_notice_board);
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView toolBarTitle= toolbar.findViewById(R.id.toolbar_title);
        View toolBarSearchImage = toolbar.findViewById(R.id.toolbar_serach);
        View toolBarEditTextSearchView = toolbar.findViewById(R.id.toolbar_editTextSearch);
        // The toolbar's own search icon and field are hidden; searching goes through the
        // editTextSearch view found below.
        toolBarSearchImage.setVisibility(View.GONE);
        toolBarEditTextSearchView.setVisibility(View.GONE);

        recyclerView = findViewById(R.id.recycler_view);
        tvblank=findViewById(R.id.tvblank);
        this.toolBarEditTextSearch = findViewById(R.id.editTextSearch);
        // DatabaseManager gets its own helper instance; every query and insert in this activity
        // goes through the second instance kept in databaseHelper.
        DatabaseManager.initializeInstance(new DatabaseHelper(this));
        databaseHelper = new DatabaseHelper(this);

        toolbarProfile=  toolbar.findViewById(R.id.toolbar_student_photo_id);
        toolbarProfile.setVisibility(View.GONE);
        toolbarStudentPhotoName = toolbar.findViewById(R.id.toolbar_student_photo_name);
        toolbarStudentPhotoName.setVisibility(View.GONE);

        ProfileActivity.setToolBarSiblingProfile(this,toolbarProfile,toolbarStudentPhotoName);

        try {
            if (getIntent().getExtras() != null) {

                // "Null" is the fallback when nothing is stored, so that literal text then travels
                // in the request and the stored rows.
                standardName=PrefUtils.getString("student_Standard","Null");
                divisionName =PrefUtils.getString("student_Division","Null");
                toolBarTitle.setText("Message Center");
            }
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            recyclerView.setLayoutManager(linearLayoutManager);

            if(NetworkUtil.isNetworkAvailable(MessageCenterActivity.this)){
                final ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);

                // Start date used when nothing is stored yet for this student.
                String minDateQuery ="2018-06-03";
                try {

                    // Takes the date of the most recent stored message for this student and
                    // formats it as the request's start date. With no stored rows, moveToFirst
                    // returns false and getString throws, so the catch keeps the default date.
                    Cursor cursorminDate = databaseHelper.selectRecentMessagesDate(PrefUtils.getString("STUDENTUID", ""));
                    cursorminDate.moveToFirst();
                    minDateQuery = DateUtil.FormatDateMessageStartDate(cursorminDate.getString(cursorminDate.getColumnIndex("message_date")));
                    cursorminDate.close();
                }
                catch (Exception e)
                {
                    // keep the default start date
                }

                // The request carries standard, division, start date and student id. enqueue runs
                // it off the main thread, and on Android Retrofit delivers the callback on the
                // main thread, so the views can be touched there.
                Call<MessageResponse> messageResponseCall = apiInterface.message(new MessageCenterPost(standardName, divisionName, minDateQuery, PrefUtils.getString("STUDENTUID", "")));
                messageResponseCall.enqueue(new Callback<MessageResponse>() {
                    @Override
                    public void onResponse(Call<MessageResponse> call, Response<MessageResponse> response) {
                        // A null body makes the first call throw; the catch prints the message and
                        // no list is built for this load.
                        try {

                            if (response.body().getMessage().size() >= 1) {

                                ArrayList<Long> messageNumbers =new ArrayList<>();
                                for (int i = 0; i < response.body().getMessage().size(); i++) {
                                    Message message = response.body().getMessage().get(i);
                                    messageNumbers.add(message.getMessageNo());
                                    // Each returned message is stored with the standard, division
                                    // and student id it was fetched for.
                                    databaseHelper.insertMessage(message, standardName, divisionName, PrefUtils.getString("STUDENTUID", ""));
                                }


                                // The list is read back from the database rather than from the
                                // reply, so it also holds messages stored on earlier visits.
                                setAdapter();


                            }
                            else {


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
                    // Runs on every edit. The query filters by the typed text, standard and
                    // division, not by the student id used for the first list.
                    Cursor cursor = databaseHelper.getMessages(s, standardName, divisionName);
                    // Clearing the box makes the list visible again; if the query still finds
                    // nothing, the else branch below hides it.
                    if (s.length() == 0) {
                        tvblank.setVisibility(View.GONE);
                        tvblank.setText("No results found");
                        recyclerView.setVisibility(View.VISIBLE);
                    }
                    ArrayList<Message> messages = new ArrayList<Message>();
                    if (cursor.getCount() >= 1) {
                        tvblank.setVisibility(View.GONE);
                        tvblank.setText("No results found");
                        recyclerView.setVisibility(View.VISIBLE);

                        for (int i = 0; i < cursor.getCount(); i++) {

                            cursor.moveToPosition(i);

                            // message_id is read as text and parsed with Long.valueOf, so it must
                            // hold a decimal number.
                            Message message = new Message(Long.valueOf(cursor.getString(cursor.getColumnIndex("message_id"))), cursor.getString(cursor.getColumnIndex("message_description")), cursor.getString(cursor.getColumnIndex("message_date")));
                            messages.add(message);
                        }
                        // Before the first list, or when none was built, the results get their own
                        // adapter: the current student may have no stored rows of the class.
                        if (adapter == null) {
                            adapter = new SingleStudentNoticeboardListViewAdapter(MessageCenterActivity.this, new ArrayList<Message>());
                            recyclerView.setAdapter(adapter);
                        }
                        // resetData receives the matches and the query text; for example, typing
                        // "exam" with 2 matching rows leaves exactly those 2 messages in the list.
                        adapter.resetData(messages,s.toString());
                        adapter.notifyDataSetChanged();
                    }
                    else
                    {
                        // With no match, the list is hidden and "No results found" is shown in its
                        // place.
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
     * Rebuilds the list from every stored message for the current student and attaches a new
     * adapter. It is reached after a reply, after a failure and when offline. With no stored rows
     * it shows "No message available." and hides the list, leaving adapter as it was.
     */
    private void setAdapter()
    {
        ArrayList<Message> messages=new ArrayList<Message>();


        // Rows are chosen by the "STUDENTUID" preference, read again on each call.
        Cursor cursor = databaseHelper.selectMessages(PrefUtils.getString("STUDENTUID", ""));
        if (cursor.getCount() >= 1) {
            for (int i = 0; i < cursor.getCount(); i++) {

                cursor.moveToPosition(i);
                Message message = new Message(Long.valueOf(cursor.getString(cursor.getColumnIndex("message_id"))), cursor.getString(cursor.getColumnIndex("message_description")), cursor.getString(cursor.getColumnIndex("message_date")));
                messages.add(message);
            }
            adapter = new SingleStudentNoticeboardListViewAdapter(MessageCenterActivity.this, messages);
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
