/*
 * Lets a student or staff user send a feedback message and see their earlier feedback. onCreate
 * works out the user id from preferences. When online, it fetches past feedback from the server
 * and caches it as JSON in the local database. When offline, it reads that cached JSON back
 * instead. Both paths store the list in mFeedbackList and render it through setPastFeedBack. The
 * send button checks the two text fields before sendFeedBack posts them with the chosen category,
 * and the toolbar icon passes the current list to ShowAllFeedBackActivity.
 */
package com.prisazo.samruthsarovar.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.prisazo.samruthsarovar.Adapter.FeedDataDetailsAdapter;
import com.prisazo.samruthsarovar.R;
import com.prisazo.samruthsarovar.database.DatabaseHelper;
import com.prisazo.samruthsarovar.database.DatabaseManager;
import com.prisazo.samruthsarovar.model.FeedBackPost;
import com.prisazo.samruthsarovar.model.Feedback;
import com.prisazo.samruthsarovar.model.FeedbackDetailResponse;
import com.prisazo.samruthsarovar.model.FeedbackResponse;
import com.prisazo.samruthsarovar.model.UIDPost;
import com.prisazo.samruthsarovar.rest.ApiClient;
import com.prisazo.samruthsarovar.rest.ApiInterface;
import com.prisazo.samruthsarovar.utils.NetworkUtil;
import com.prisazo.samruthsarovar.utils.PrefUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pkmmte.view.CircularImageView;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeedbackActivity extends AppCompatActivity {
    AppCompatEditText feedBackName, feedBackDescription;
    SearchableSpinner dropdown;
    ProgressDialog loading;

    private Button buttonSend;
    private ImageView imgFeedback;
    private DatabaseHelper databaseHelper;
    private RecyclerView recyclerView;
    TextView toolbarStudentPhotoName;
    private CircularImageView toolbarProfile;
    /**
     * Extras key under which the feedback list is handed to ShowAllFeedBackActivity; the receiver
     * has to read it with the same key.
     */
    public static final String FEEDBACKDETAILS = "feedbackdetails";
    private String menuItem, standardName, divisionName;
    private LinearLayout layoutPastFeedBck;
    /**
     * Shared by the network callback, the offline cache read and the toolbar click; it starts
     * empty, so the click has a list to pass before any load finishes, and each load replaces it
     * rather than appending.
     */
    private List<Feedback> mFeedbackList = new ArrayList<>();
    /**
     * One id serves both the server fetch and the cache lookup, so cached feedback is kept per
     * user.
     */
    private String uid = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);

        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView titleView = toolbar.findViewById(R.id.toolbar_title);
        titleView.setText("Feedback");
        // Registers one helper with DatabaseManager's shared instance, while databaseHelper below
        // is a separate helper that this activity queries directly.
        DatabaseManager.initializeInstance(new DatabaseHelper(this));
        databaseHelper = new DatabaseHelper(this);
        View searchView = toolbar.findViewById(R.id.toolbar_serach);
        searchView.setVisibility(View.GONE);

        feedBackName = findViewById(R.id.feedback_name);
        imgFeedback = toolbar.findViewById(R.id.toolbar_showFeedback);
        feedBackDescription = findViewById(R.id.feedback_description);
        layoutPastFeedBck = findViewById(R.id.layoutPastFeedBck);
        // Standard and division fall back to the literal "Null" when unset and are stored next to
        // the cached feedback.
        standardName = PrefUtils.getString("student_Standard", "Null");
        divisionName = PrefUtils.getString("student_Division", "Null");
        // Students are identified by STUDENTUID (default "Null") and everyone else by staffid
        // (default empty); logintype itself defaults to "student".
        uid = PrefUtils.getString("logintype", "student").equals("student") ? PrefUtils.getString("STUDENTUID", "Null") : PrefUtils.getString("staffid", "");

        dropdown = findViewById(R.id.spinner);
        // These labels are exactly what the server receives as the category, because sendFeedBack
        // posts the selected item's toString().
        String[] items = new String[]{"Technical related", "School related"};
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, items);
        dropdown.setSelection(0);
        dropdown.setAdapter(adapter);
        recyclerView = findViewById(R.id.recycler_view);
        toolbarProfile = toolbar.findViewById(R.id.toolbar_student_photo_id);
        toolbarProfile.setVisibility(View.GONE);
        toolbarStudentPhotoName = toolbar.findViewById(R.id.toolbar_student_photo_name);
        ProfileActivity.setToolBarSiblingProfile(this, toolbarProfile, toolbarStudentPhotoName);
        buttonSend = findViewById(R.id.feedback_send);
        buttonSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // When either field is blank nothing is sent and no message is shown.
                if (validateFileds())
                    sendFeedBack();
            }
        });

        imgFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FeedbackActivity.this, ShowAllFeedBackActivity.class);
                Bundle args = new Bundle();
                // Passes whatever list was last loaded, or the initial empty list if no load has
                // finished yet.
                args.putParcelableArrayList(FEEDBACKDETAILS, (ArrayList<? extends Parcelable>) mFeedbackList);
                intent.putExtras(args);

                startActivity(intent);
            }
        });


        // One Gson instance writes the list into the cache and reads it back offline, so both
        // sides use the same JSON shape.
        final Gson gson = new Gson();
        if (NetworkUtil.isNetworkAvailable(this)) {

            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<FeedbackDetailResponse> call = apiService.getFeedBack(new UIDPost(uid));
            call.enqueue(new Callback<FeedbackDetailResponse>() {
                @Override
                public void onResponse(Call<FeedbackDetailResponse> call, Response<FeedbackDetailResponse> response) {
                    try {
                        // Only a non-empty server list replaces mFeedbackList and the cache; an
                        // empty list hides the past-feedback section and leaves the cached row as
                        // it was.
                        if (response != null && response.body().getFeedback().size() >= 1) {
                            mFeedbackList = response.body().getFeedback();
                            Cursor selectFeedback = databaseHelper.selectFeedbackDetails(uid);
                            // Works as an upsert keyed by uid: the first time it inserts, and
                            // afterwards it updates, so each user keeps a single cached row.
                            if (selectFeedback.getCount() < 1)
                                databaseHelper.insertFeedback(gson.toJson(mFeedbackList), standardName, divisionName, uid);
                            else
                                databaseHelper.updateFeedbackDetails(gson.toJson(mFeedbackList), standardName, divisionName, uid);

                            setPastFeedBack();
                            layoutPastFeedBck.setVisibility(View.VISIBLE);
                        }
                        else
                        {
                            layoutPastFeedBck.setVisibility(View.GONE);
                        }
                    } catch (Exception ex) {
                        // Any failure here, such as a null body, is swallowed and the section
                        // keeps its current visibility.
                        ex.getMessage();
                    }
                }

                // A network failure leaves the screen as laid out; this path does not fall back to
                // the cache.
                @Override
                public void onFailure(Call<FeedbackDetailResponse> call, Throwable t) {
                }
            });

        } else {
            // Offline: fall back to the feedback list cached in the local database
            Cursor feedbackDetails = databaseHelper.selectFeedbackDetails(uid);
            // With no cached row the section keeps its layout visibility and the list stays empty.
            if (feedbackDetails.getCount() >= 1) {
                feedbackDetails.moveToFirst();
                mFeedbackList = null;
                // The TypeToken keeps the generic element type, so Gson builds Feedback objects
                // rather than plain maps.
                Type type = new TypeToken<ArrayList<Feedback>>() {
                }.getType();
                mFeedbackList = gson.fromJson(feedbackDetails.getString(feedbackDetails.getColumnIndex("feedback")), type);
                setPastFeedBack();
                layoutPastFeedBck.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * Returns true only when both the title and the description contain non-whitespace text; a
     * title of "   " fails.
     */
    private boolean validateFileds() {
        boolean validate = false;
        if (!feedBackName.getText().toString().trim().isEmpty() && !feedBackDescription.getText().toString().trim().isEmpty())
            validate = true;
        return validate;
    }

    /**
     * Installs a vertical layout manager on every call but attaches an adapter only for a
     * non-null, non-empty list, so an empty list leaves any earlier adapter in place.
     */
    private void setPastFeedBack() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        if (mFeedbackList != null && mFeedbackList.size() >= 1)
            recyclerView.setAdapter(new FeedDataDetailsAdapter(recyclerView, this, mFeedbackList));
    }

    private void sendFeedBack() {
        // The dialog cannot be cancelled, so the user waits for the request; each path below
        // dismisses it.
        loading = new ProgressDialog(this);
        loading.setTitle("Sending Feedback");
        loading.setMessage("Please wait...");
        loading.show();
        loading.setCancelable(false);
        loading.setCanceledOnTouchOutside(false);
        if (NetworkUtil.isNetworkAvailable(this)) {
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            // Reads the id again into a local that shadows the uid field; here a missing student
            // id defaults to an empty string rather than "Null".
            String uid = PrefUtils.getString("logintype", "student");
            if (uid.equals("student"))
                uid = PrefUtils.getString("STUDENTUID", "");
            else
                uid = PrefUtils.getString("staffid", "");

            Call<FeedbackResponse> call = apiService.sendFeedback(new FeedBackPost(uid, feedBackName.getText().toString().trim(),
                    feedBackDescription.getText().toString().trim(), dropdown.getSelectedItem().toString()));
            call.enqueue(new Callback<FeedbackResponse>() {
                @Override
                public void onResponse(Call<FeedbackResponse> call, Response<FeedbackResponse> response) {
                    try {
                        loading.dismiss();
                        // The server reports success with the message "1"; either way the activity
                        // closes after the toast.
                        if (response.body().getMessage().equals("1")) {
                            Toast.makeText(FeedbackActivity.this, "Successfully feedback has been sent.", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(FeedbackActivity.this, "Server error.", Toast.LENGTH_SHORT).show();
                        }
                        FeedbackActivity.this.finish();

                    } catch (Exception ex) {
                        // A null body or message ends up here and closes the screen without any
                        // toast.
                        loading.dismiss();
                        FeedbackActivity.this.finish();
                    }
                }

                @Override
                public void onFailure(Call<FeedbackResponse> call, Throwable t) {
                    // On a transport failure the error is logged and the screen closes, so the
                    // typed text is lost.
                    Log.e("ContentValues", t.toString());
                    FeedbackActivity.this.loading.dismiss();
                    FeedbackActivity.this.finish();
                }
            });
        } else {
            // Offline, the dialog is only dismissed: the screen stays open with its text and
            // nothing is queued for later.
            loading.dismiss();
        }

    }

    /**
     * Finishes the activity; it takes a View so it has the shape of a click handler.
     */
    public void OnBackButtonPressed(View view) {
        FeedbackActivity.this.finish();
    }


}
