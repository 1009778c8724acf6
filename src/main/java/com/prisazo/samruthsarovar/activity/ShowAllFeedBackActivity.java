/*
 * Shows the feedback entries that the starting intent passes under "feedbackdetails" as a vertical
 * `RecyclerView` list. It reuses the exams layout, hides the toolbar search and photo, and titles
 * the toolbar "FeedBack". A database helper is given to `DatabaseManager` on each creation. The
 * adapter is attached only when the list has at least one entry.
 */
package com.prisazo.samruthsarovar.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.prisazo.samruthsarovar.Adapter.FeedDataDetailsAdapter;
import com.prisazo.samruthsarovar.R;
import com.prisazo.samruthsarovar.database.DatabaseHelper;
import com.prisazo.samruthsarovar.database.DatabaseManager;
import com.prisazo.samruthsarovar.model.Feedback;
import com.pkmmte.view.CircularImageView;

import java.util.ArrayList;
import java.util.List;

public class ShowAllFeedBackActivity extends AppCompatActivity {

    private RecyclerView recyclerView;
    private List<Feedback> mFeedbackList = new ArrayList<>();
    private TextView subjectName, assignedDate, submittedDate, teacherName, assignmentName, priority;
    private CircularImageView toolbarProfile;
    private String standardName, divisionName;
    private String menuItem;
    public DatabaseHelper databaseHelper;
    private String uid = "";
    TextView toolbarStudentPhotoName;
    TextView tvblank;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // `DatabaseManager` receives one `DatabaseHelper` instance, and the field below holds a
        // second, separate one.
        DatabaseManager.initializeInstance(new DatabaseHelper(this));
        databaseHelper =  new DatabaseHelper(this);

        setContentView(R.layout.activity_exams);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        TextView toolbarTitleName = (TextView) toolbar.findViewById(R.id.toolbar_title);
        View toolbarsearchName = toolbar.findViewById(R.id.toolbar_serach);
        toolbarsearchName.setVisibility(View.GONE);

        tvblank = (TextView) findViewById(R.id.tvblank);

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);

        toolbarProfile = (CircularImageView) toolbar.findViewById(R.id.toolbar_student_photo_id);
        toolbarProfile.setVisibility(View.GONE);

        toolbarStudentPhotoName = (TextView) toolbar.findViewById(R.id.toolbar_student_photo_name);
        toolbarTitleName.setText("FeedBack");

                // A missing key yields null, which the size check below handles. `getExtras()`
                // itself is dereferenced directly, so the intent must carry extras.
                mFeedbackList = getIntent().getExtras().getParcelableArrayList("feedbackdetails");

                RecyclerView.LayoutManager layoutManagerM = new LinearLayoutManager(this);
                recyclerView.setLayoutManager(layoutManagerM);

                // With a null or empty list no adapter is set and the list stays blank. `tvblank`
                // is looked up but not changed here.
                if (mFeedbackList != null && mFeedbackList.size() >= 1) {
                    FeedDataDetailsAdapter rcAdapter = new FeedDataDetailsAdapter(recyclerView, this, mFeedbackList);
                    recyclerView.setAdapter(rcAdapter);
                }
    }

    /**
     * Public with a single `View` parameter, the form an XML `onClick` attribute needs. It closes
     * this screen and returns to the previous one.
     */
    public void OnBackButtonPressed(View view) {
        finish();
    }
}
