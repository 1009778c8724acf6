/*
 * Shows one expandable row per month of a student's college attendance, with the month name and
 * total percentage. Tapping a row collapses any other open row, expands this one, and fills it
 * with one child row per day, each with seven period cells marked P or A. Day data comes from the
 * server when the network is available and is then cached per student and month in the local
 * database. Offline, the cached copy is shown instead. selectedItem is the shared state: it
 * records which single position is expanded, and every bind reads it.
 */
package com.prisazo.samruthsarovar.Adapter;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prisazo.samruthsarovar.R;
import com.prisazo.samruthsarovar.database.DatabaseHelper;
import com.prisazo.samruthsarovar.database.DatabaseManager;
import com.prisazo.samruthsarovar.model.Attendance;
import com.prisazo.samruthsarovar.model.AttendancePost;
import com.prisazo.samruthsarovar.model.CollegeAttendanceViewResponse;
import com.prisazo.samruthsarovar.model.Status;
import com.prisazo.samruthsarovar.model.Viewattendancecollege;
import com.prisazo.samruthsarovar.rest.ApiClient;
import com.prisazo.samruthsarovar.rest.ApiInterface;
import com.prisazo.samruthsarovar.utils.DateUtil;
import com.prisazo.samruthsarovar.utils.NetworkUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.cachapa.expandablelayout.ExpandableLayout;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;


/**
 * Adapter listing college attendance per month, expandable to the daily period details.
 */
public class CollegeViewAttendanceAdapter extends RecyclerView.Adapter<CollegeViewAttendanceAdapter.ViewHolder> {
    /**
     * The constant ASSIGNMENTID.
     */
    public static String ASSIGNMENTID = "assignmentid";
    /**
     * Sentinel for selectedItem meaning no row is expanded; at most one position is expanded at a
     * time.
     */
    private static final int UNSELECTED = -1;
    private RecyclerView recyclerView;
    /**
     * Holds only the most recently inflated row view; each ViewHolder keeps its own reference
     * through its constructor.
     */
    private android.view.View itemView = null;
    private Context mContext;
    private int selectedItem = UNSELECTED;
    private DatabaseHelper databaseHelper;
    private Cursor cursorDraftAssignments;
    private static final String IMAGE_PATTERN = "([^\\s]+(\\.(?i)(jpg|png|gif|bmp))$)";
    private Pattern pattern;
    private Matcher matcher;

    DownloadManager downloadManager;
    List<Attendance> attendance;
    String rollNo;
    /**
     * Stored by the constructor; the rows read their month names from attendance instead.
     */
    String [] allMonth;
    /**
     * Both are reassigned each time onClick expands a row.
     */
    Calendar month,itemmonth;
    /**
     * These fields are overwritten for every child row setMonthwiseAttendance inflates, so after a
     * load they point only at the last day's cells.
     */
    TextView tvPeriod1,tvPeriod2,tvPeriod3,
                            tvPeriod4,tvPeriod5,tvPeriod6,tvPeriod7,tvChildDate;

    /**
     * attendance sets the number of rows, and rollNo is sent with every request and used as part
     * of the cache key.
     */
    public CollegeViewAttendanceAdapter(RecyclerView recyclerView, Context mContext,
                                        String [] allMonth, List<Attendance> attendance, String rollNo) {


        this.recyclerView = recyclerView;
        this.attendance = attendance;
        this.rollNo = rollNo;
        this.mContext = mContext;
        this.allMonth = allMonth;
        // DatabaseManager is initialised with one helper, while the adapter does its own cache
        // reads and writes through the separate helper created next.
        DatabaseManager.initializeInstance(new DatabaseHelper(mContext));
        databaseHelper = new DatabaseHelper(mContext);
    }

    private String[] documents = new String[]{"ERG1A1.png", "daksha1.pdf"};



    @Override
    public CollegeViewAttendanceAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_item_college_view_attendance, parent, false);
        return new CollegeViewAttendanceAdapter.ViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(final CollegeViewAttendanceAdapter.ViewHolder holder, final int position) {


        // bind takes its position from getAdapterPosition rather than the position argument.
        holder.bind();

    }


    @Override
    public int getItemCount() {
        // One row per Attendance entry.
        return attendance.size();
    }

    /**
     * Validate.
     *
     * @param ext the ext
     * @return the boolean
     */

    public boolean validate(final String ext) {

        matcher = pattern.matcher(ext);
        return matcher.matches();

    }


    /**
     * Each holder listens to its own header button for taps and to its ExpandableLayout for
     * animation progress.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, ExpandableLayout.OnExpansionUpdateListener {

        private LinearLayout linearLayoutListview;
        private LinearLayout linearLayoutDocumnt;
        private LinearLayout file_layout;
        private TextView tvAssignmentName;
        private TextView tvsubject;
        private TextView tvteachername;
        private TextView tvassigndate;
        private TextView tvDraft;
        private TextView tvClickToOpen;
        private TextView tvAssignmentDetails;
        private TextView tvAssignmentDueDate;
        private ImageView imgDownload;
        private ImageView imageViewDoc;
        private LinearLayout viewAttendance;
        private TextView tvFileName;

        private ExpandableLayout expandableLayout ;
        private LinearLayout linearChildLayout ;
        private LinearLayout expandButton ;
        private TextView tvParentMonth;
        private TextView tvParentPercentage;


        /**
         * Instantiates a new View holder.
         *
         * @param itemView the item view
         */
        public ViewHolder(View itemView) {
            super(itemView);

            viewAttendance = (LinearLayout) itemView.findViewById(R.id.college_view_attendance_layout);
            expandableLayout = (ExpandableLayout) itemView.findViewById(R.id.expandable_layout);
            // Gives the expand animation a slight overshoot at its end.
            expandableLayout.setInterpolator(new OvershootInterpolator());
            // Lets the list scroll to this row while it opens; see onExpansionUpdate.
            expandableLayout.setOnExpansionUpdateListener(this);
            linearChildLayout = (LinearLayout) itemView.findViewById(R.id.linearLayoutChild);


            expandButton = (LinearLayout) itemView.findViewById(R.id.layout_expandButton);
            tvParentMonth = (TextView) itemView.findViewById(R.id.tv_parentMonth);
            tvParentPercentage = (TextView) itemView.findViewById(R.id.tv_parentPercentage);

                // Only the header button toggles expansion, not the rest of the row.
                expandButton.setOnClickListener(this);
        }

        /**
         * Bind.
         */
        public void bind() {
            int pos = getAdapterPosition();
            // The tag stores the position so onClick can read it back to pick the month.
            expandButton.setTag(pos);
            // A recycled view that last showed the expanded row is collapsed here without
            // animation unless its new position is the selected one.
            boolean isExpanded = pos == selectedItem;
            try {
                expandButton.setSelected(isExpanded);
                expandableLayout.setExpanded(isExpanded, false);
                tvParentMonth.setText(attendance.get(pos).getMonth().toString());
                // "%.0f" rounds to a whole number using half-up rounding, for example 87.5 becomes
                // "88 %".
                tvParentPercentage.setText(String.format("%.0f",attendance.get(pos).getTotalPercentage())+" %");
            } catch (Exception e) {
                e.getMessage();
            }

            expandButton.setSelected(isExpanded);
            expandableLayout.setExpanded(isExpanded, false);

            // Backgrounds repeat every eight rows. Even positions 0, 2, 4 and 6 get list_item1 to
            // list_item4, and odd positions are white. For example, position 10 gives 10 % 8 = 2,
            // so list_item2.
            switch (pos % 8) {
                case 0:
                    viewAttendance.setBackgroundColor((ContextCompat.getColor(mContext, R.color.list_item1)));
                    break;
                case 1:
                case 3:
                case 5:
                case 7:
                    viewAttendance.setBackgroundColor((ContextCompat.getColor(mContext, R.color.white)));
                    break;
                case 2:
                    viewAttendance.setBackgroundColor(ContextCompat.getColor(mContext, R.color.list_item2));
                    break;
                case 4:
                    viewAttendance.setBackgroundColor(ContextCompat.getColor(mContext, R.color.list_item3));
                    break;
                case 6:
                    viewAttendance.setBackgroundColor(ContextCompat.getColor(mContext, R.color.list_item4));
                    break;
            }

        }


        @Override
        public void onClick(View view) {
            // Check for an expanded view, collapse if you find one
            ViewHolder holder = (ViewHolder) recyclerView.findViewHolderForAdapterPosition(selectedItem);
            if (holder != null) {
                holder.expandButton.setSelected(false);
                holder.expandableLayout.collapse();

            }
            int pos = getAdapterPosition();
                        // Tapping the open row again only clears the selection, because the block
                        // above has already collapsed it.
                        if (pos == selectedItem) {
                            selectedItem = UNSELECTED;
                        } else {

                            try {

                                expandButton.setSelected(true);
                                expandableLayout.expand();

                                selectedItem = pos;
                                // The tag holds the same position as pos. The month name becomes 1
                                // to 12 through getMonth, for example "March" gives 3.
                                int months = getMonth(attendance.get(Integer.parseInt(view.getTag().toString())).getMonth());
                                month = Calendar.getInstance();
                                month.set(2018, months, 1);
                                itemmonth = (Calendar) month.clone();
                                // The same number is sent to the server as the month and used as
                                // the cache key, so the day rows load into this holder's child
                                // layout.
                                getAttendance(linearChildLayout,months);
                            } catch (Exception e) {
                                // Any exception is swallowed, leaving the row expanded with
                                // whatever it showed before.
                                e.getStackTrace();
                                e.getMessage();
                            }
                        }

            }

        @Override
        public void onExpansionUpdate(float expansionFraction, int state) {
            Log.d("ExpandableLayout", "State: " + state);
            // The scroll happens only while the row is opening, so the newly opened row comes into
            // view.
            if(state == ExpandableLayout.State.EXPANDING){
                recyclerView.smoothScrollToPosition(getAdapterPosition());
            }
        }
    }


    /**
     * i is the month number from getMonth, and the result is written into linearChildLayout, which
     * belongs to the tapped row.
     */
    private void getAttendance(final LinearLayout linearChildLayout, final int i){

        try {
            Gson gson = new Gson();
            // Connectivity decides whether to fetch from the server or read the cached copy.
            if (NetworkUtil.isNetworkAvailable(mContext)){
                final ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
                // The month is sent as text, for example "3", with the student's roll number.
                Call<CollegeAttendanceViewResponse> call = apiService.viewAttendanceCollege(new AttendancePost(rollNo,String.valueOf(i)));
                // Runs asynchronously; Retrofit on Android delivers these callbacks on the main
                // thread, so views can be changed inside them.
                call.enqueue(new Callback<CollegeAttendanceViewResponse>() {
                    @Override
                    public void onResponse(Call<CollegeAttendanceViewResponse> call, Response<CollegeAttendanceViewResponse> response) {
                        try {

                            // Earlier day rows are cleared first so that expanding the same month
                            // twice does not duplicate them.
                            linearChildLayout.removeAllViews();
                            // If the body is null, the exception is caught below and the layout
                            // stays empty because it was already cleared.
                            List<Viewattendancecollege> viewattendancecollege = response.body().getViewattendancecollege();

                            // Inserts when no row exists for this student and month, otherwise
                            // updates, so the cache keeps one JSON array per student-month.
                            if (databaseHelper.selectAllOfflineMonthWise(rollNo, String.valueOf(i)).getCount() < 1) {
                                databaseHelper.insertMonthWiseAtendance(rollNo,String.valueOf(i),gson.toJson(viewattendancecollege));
                            } else {
                                databaseHelper.updateMonthwiseAttendance(rollNo,String.valueOf(i),gson.toJson(viewattendancecollege));
                            }

                            setMonthwiseAttendance(linearChildLayout,viewattendancecollege);
                        } catch (Exception e) {
                            System.out.println("Result: " + e.getMessage());
                        }
                    }
                    @Override
                    public void onFailure(Call<CollegeAttendanceViewResponse> call, Throwable t) {
                        // A failed call is only logged; there is no fallback to the cache, and the
                        // layout keeps its earlier content.
                        Log.e("ContentValues", t.toString());
                    }
                });
            }else {

                // TypeToken keeps the generic element type so that Gson builds
                // Viewattendancecollege objects rather than generic maps.
                Type listType = new TypeToken<ArrayList<Viewattendancecollege>>() {}.getType();
                Cursor attendance = databaseHelper.selectAllOfflineMonthWise(rollNo,String.valueOf(i));
                // Offline with no cached row for this month, the child layout is left as it was
                // and no request is made. A cached month replaces the day rows shown before.
                if (attendance.getCount() >= 1){

                    attendance.moveToFirst();
                    linearChildLayout.removeAllViews();
                    // The JSON is read from the attendancestatus column of the first matching row.
                    setMonthwiseAttendance(linearChildLayout,gson.fromJson(attendance.getString(attendance.getColumnIndex("attendancestatus")),listType));
                }



            }
        }catch (Exception e){
            // Exceptions, such as malformed cached JSON, are swallowed, and the row stays as it
            // was.
            e.getMessage();
        }
    }

    /**
     * Appends one child row per day in list order; an empty list adds nothing.
     */
    private void setMonthwiseAttendance(LinearLayout linearChildLayout, List<Viewattendancecollege> attendanceMonthwise){
        for( int j = 0; j < attendanceMonthwise.size(); j++ ) {


            // With a null parent, the layout_* attributes on the child's root element are not
            // applied, and addView uses LinearLayout's default parameters.
            View child = LayoutInflater.from(mContext).inflate(R.layout.layout_expandable_child_college_viewattendance,
                    null, false);

            tvPeriod1 = (TextView) child.findViewById(R.id.tv_period1);
            tvPeriod2 = (TextView) child.findViewById(R.id.tv_period2);
            tvPeriod3 = (TextView) child.findViewById(R.id.tv_period3);
            tvPeriod4 = (TextView) child.findViewById(R.id.tv_period4);
            tvPeriod5 = (TextView) child.findViewById(R.id.tv_period5);
            tvPeriod6 = (TextView) child.findViewById(R.id.tv_period6);
            tvPeriod7 = (TextView) child.findViewById(R.id.tv_period7);
            tvChildDate = (TextView) child.findViewById(R.id.tv_dateOfMonth);

            tvChildDate.setText(DateUtil.dateCollegeAttendance(attendanceMonthwise.get(j).getDate()));
            // Each period starts as "A", so any status other than 1 shows as absent.
            String pd1 ="A",pd2 ="A",pd3 = "A",pd4 = "A",pd5="A",pd6="A",pd7="A";
            // Statuses are read by position: entry k carries period k+1. With fewer than seven
            // entries an IndexOutOfBoundsException reaches the caller's catch, and the days
            // already added stay on screen.
            List<Status> statuses  = attendanceMonthwise.get(j).getStatus();
            System.out.println("list of status count: "+statuses.size());
            long status1 = statuses.get(0).getPeriod1();
            long status2 = statuses.get(1).getPeriod2();
            long status3 = statuses.get(2).getPeriod3();
            long status4 = statuses.get(3).getPeriod4();
            long status5 = statuses.get(4).getPeriod5();
            long status6 = statuses.get(5).getPeriod6();
            long status7 = statuses.get(6).getPeriod7();

            // A present period gets "P" and the present background; an absent one keeps the
            // layout's default background.
            if (status1==1){
                pd1 ="P";
                tvPeriod1.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.background_present));

            }
            if (status2==1){
                pd2 ="P";
                tvPeriod2.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.background_present));
            }
            if (status3==1){
                pd3 ="P";
                tvPeriod3.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.background_present));

            }
            if (status4==1){
                pd4="P";
                tvPeriod4.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.background_present));
            }
            if (status5==1){
                pd5 ="P";
                tvPeriod5.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.background_present));
            }
            if (status6==1){
                pd6 ="P";
                tvPeriod6.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.background_present));
            }
            if (status7==1){
                pd7="P";
                tvPeriod7.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.background_present));
            }
            tvPeriod1.setText(pd1);
            tvPeriod2.setText(pd2);
            tvPeriod3.setText(pd3);
            tvPeriod4.setText(pd4);
            tvPeriod5.setText(pd5);
            tvPeriod6.setText(pd6);
            tvPeriod7.setText(pd7);


            // Appended in list order, so days appear in the order the server or cache supplied
            // them.
            linearChildLayout.addView(child);
        }
    }

    /**
     * Maps English month names to 1 to 12. Any other string, including different case such as
     * "march", falls to the default of 1; a null name throws, and onClick catches it.
     */
    private int getMonth(String month){
        int months = 1;
        switch (month){
            case "January":
                months = 1;
                break;
            case "February":
                months = 2;
                break;
            case "March":
                months = 3;
                break;
            case "April":
                months = 4;
                break;
            case "May":
                months = 5;
                break;
            case "June":
                months = 6;
                break;
            case "July":
                months = 7;
                break;
            case "August":
                months = 8;
                break;
            case "September":
                months = 9;
                break;
            case "October":
                months = 10;
                break;
            case "November":
                months = 11;
                break;
            case "December":
                months = 12;
                break;
            default:
                months = 1;
        }
        return months;
    }
 }
