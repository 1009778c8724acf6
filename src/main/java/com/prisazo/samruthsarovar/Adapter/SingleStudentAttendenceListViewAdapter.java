/*
 * Shows one student's attendance as a list of month rows, each with the month name, a whole-number
 * percentage and present/total days on a rotating background colour. Tapping a row closes every
 * other row's panel. If the tapped row's own panel is closed, the handler works out the calendar
 * grid for that month in the current year and calls getAttendance. Online, getAttendance fetches
 * the month's records from the server, caches them as JSON in the local database and puts a
 * CalendarAdapter on the row's GridView; offline, it builds the grid from that cache. It opens the
 * panel once the grid is set. The click handler and the network callback share the month field, so
 * the grid is built from whichever month was tapped last.
 */
package com.prisazo.samruthsarovar.Adapter;

import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prisazo.samruthsarovar.R;
import com.prisazo.samruthsarovar.database.DatabaseHelper;
import com.prisazo.samruthsarovar.database.DatabaseManager;
import com.prisazo.samruthsarovar.model.AllStudent;
import com.prisazo.samruthsarovar.model.Attendance;
import com.prisazo.samruthsarovar.model.AttendanceDetails;
import com.prisazo.samruthsarovar.model.AttendancePost;
import com.prisazo.samruthsarovar.model.Viewattendance;
import com.prisazo.samruthsarovar.rest.ApiClient;
import com.prisazo.samruthsarovar.rest.ApiInterface;
import com.prisazo.samruthsarovar.utils.NetworkUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Binds one row per Attendance entry, so the row at position i shows attendance.get(i).
 */
public class SingleStudentAttendenceListViewAdapter extends RecyclerView.Adapter<SingleStudentAttendenceListViewAdapter.ViewHolder> {
    private Context mContext = null;
    private ArrayList<Integer> openedTabPosition = new ArrayList<>();
    /**
     * Each ViewHolder adds its child container here once, when it is created. The click handler
     * finds the tapped holder's own container among them and closes the others.
     */
    final ArrayList<LinearLayout> myAllLinearLayout = new ArrayList<>();
    private int row_index = -1;
    /**
     * Month summaries behind the rows. Their count is the item count, and each getMonth() must be
     * a full English month name for a tap to pick the right month.
     */
    List<Attendance> attendance;
    private String rollNo;
    /**
     * month holds the first day of the most recently tapped month in the current year.
     * getAttendance clones it only when its data is ready, not when the request is sent, so a
     * second tap before the reply changes which month the grid is built for. itemmonth is a copy
     * taken at tap time.
     */
    Calendar month, itemmonth;
    /**
     * Local store for per-month attendance JSON, keyed by roll number and the unpadded month
     * number.
     */
    private DatabaseHelper databaseHelper;

    /**
     * Initialises the DatabaseManager singleton with a helper of its own before creating the
     * separate helper this adapter uses.
     */
    public SingleStudentAttendenceListViewAdapter(Context mContext, String[] allMonth, List<Attendance> attendance, String rollNo) {
        this.mContext = mContext;
        this.attendance = attendance;
        this.rollNo = rollNo;
        DatabaseManager.initializeInstance(new DatabaseHelper(this.mContext));

        databaseHelper = new DatabaseHelper(this.mContext);

    }

    @Override
    public SingleStudentAttendenceListViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so RecyclerView adds the row itself; each new holder
        // also registers its panel in myAllLinearLayout.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_single_student_attendence, parent, false);
        return new SingleStudentAttendenceListViewAdapter.ViewHolder(view);

    }

    // here we set the ids to our items to our views that can used in our Activity
    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Views of one month row. The panel linearLayout_childItems holds a single inflated
         * calendar layout, whose GridView gets a CalendarAdapter after a tap.
         */
        private TextView textView_parentMonth, textView_parentPercentage;
        private LinearLayout linearLayout_childItems, linearLayout_parentItems;
        private TextView textView_Date, textView_inTime, textView_OutTime;
        private Context context;
        private TextView textView_parentPresentdays;
        private GridView gridview;
        AllStudent studentDetails;

        public ViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            textView_parentMonth = (TextView) itemView.findViewById(R.id.tv_parentMonth);
            textView_parentPercentage = (TextView) itemView.findViewById(R.id.tv_parentPercentage);
            linearLayout_childItems = (LinearLayout) itemView.findViewById(R.id.ll_child_items);
            linearLayout_parentItems = (LinearLayout) itemView.findViewById(R.id.layout_parent);
            textView_parentPresentdays = (TextView) itemView.findViewById(R.id.tv_parentworkingDays);
            // initially setting invisible
            linearLayout_childItems.setVisibility(View.GONE);      //like by deault close the child

            // Inflated once per holder with no parent and then added to the panel, so rebinding a
            // recycled holder reuses the same GridView and only its adapter is swapped.
            View childView = LayoutInflater.from(context).inflate(R.layout.calender, null, false);
            gridview = (GridView) childView.findViewById(R.id.gridview);
            //Added childView
            linearLayout_childItems.addView(childView);
            myAllLinearLayout.add(linearLayout_childItems);

        }
    }

    @Override
    public void onBindViewHolder(SingleStudentAttendenceListViewAdapter.ViewHolder holder, int position) {
        try {
            // The text is the same in every case; only the background differs. Even positions
            // cycle through list_item1 to list_item4 and odd ones are white, so position 10 gives
            // 10 % 8 = 2 and list_item2.
            switch (position % 8) {
                case 0:
                    holder.textView_parentMonth.setText(attendance.get(position).getMonth());
                    // The cast to int drops the fraction, so 87.9 shows as "87%".
                    holder.textView_parentPercentage.setText(String.valueOf((int) attendance.get(position).getTotalPercentage()) + "%");

                    // Shown as present over total, for example "18/22".
                    holder.textView_parentPresentdays.setText(attendance.get(position).getTotalPresent() + "/" + attendance.get(position).getTotalCount());

                    holder.linearLayout_parentItems.setBackgroundColor(ContextCompat.getColor(mContext, R.color.list_item1));
                    break;

                case 1:
                    holder.textView_parentMonth.setText(attendance.get(position).getMonth());
                    holder.textView_parentPercentage.setText(String.valueOf((int) attendance.get(position).getTotalPercentage()) + "%");

                    holder.textView_parentPresentdays.setText(attendance.get(position).getTotalPresent() + "/" + attendance.get(position).getTotalCount());


                    holder.linearLayout_parentItems.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                    break;

                case 2:
                    holder.textView_parentMonth.setText(attendance.get(position).getMonth());
                    holder.textView_parentPercentage.setText(String.valueOf((int) attendance.get(position).getTotalPercentage()) + "%");

                    holder.textView_parentPresentdays.setText(attendance.get(position).getTotalPresent() + "/" + attendance.get(position).getTotalCount());


                    holder.linearLayout_parentItems.setBackgroundColor(ContextCompat.getColor(mContext, R.color.list_item2));
                    break;

                case 3:
                    holder.textView_parentMonth.setText(attendance.get(position).getMonth());
                    holder.textView_parentPercentage.setText(String.valueOf((int) attendance.get(position).getTotalPercentage()) + "%");

                    holder.textView_parentPresentdays.setText(attendance.get(position).getTotalPresent() + "/" + attendance.get(position).getTotalCount());


                    holder.linearLayout_parentItems.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                    break;

                case 4:
                    holder.textView_parentMonth.setText(attendance.get(position).getMonth());
                    holder.textView_parentPercentage.setText(String.valueOf((int) attendance.get(position).getTotalPercentage()) + "%");

                    holder.textView_parentPresentdays.setText(attendance.get(position).getTotalPresent() + "/" + attendance.get(position).getTotalCount());


                    holder.linearLayout_parentItems.setBackgroundColor(ContextCompat.getColor(mContext, R.color.list_item3));
                    break;

                case 5:
                    holder.textView_parentMonth.setText(attendance.get(position).getMonth());
                    holder.textView_parentPercentage.setText(String.valueOf((int) attendance.get(position).getTotalPercentage()) + "%");

                    holder.textView_parentPresentdays.setText(attendance.get(position).getTotalPresent() + "/" + attendance.get(position).getTotalCount());


                    holder.linearLayout_parentItems.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));

                    break;
                case 6:
                    holder.textView_parentMonth.setText(attendance.get(position).getMonth());
                    holder.textView_parentPercentage.setText(String.valueOf((int) attendance.get(position).getTotalPercentage()) + "%");

                    holder.textView_parentPresentdays.setText(attendance.get(position).getTotalPresent() + "/" + attendance.get(position).getTotalCount());


                    holder.linearLayout_parentItems.setBackgroundColor(ContextCompat.getColor(mContext, R.color.list_item4));

                    break;
                case 7:
                    holder.textView_parentMonth.setText(attendance.get(position).getMonth());
                    holder.textView_parentPercentage.setText(String.valueOf((int) attendance.get(position).getTotalPercentage()) + "%");

                    holder.textView_parentPresentdays.setText(attendance.get(position).getTotalPresent() + "/" + attendance.get(position).getTotalCount());

                    holder.linearLayout_parentItems.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                    break;

            }


            // Tags are reset on every bind because holders are recycled. The click handler reads
            // the current adapter position from them. A recycled holder starts closed.
            holder.linearLayout_childItems.setVisibility(View.GONE);
            holder.linearLayout_childItems.setTag(position);
            holder.linearLayout_parentItems.setTag(position);

            //  setOnClickListener when we click the parent name, it will expand
            holder.linearLayout_parentItems.setOnClickListener(new View.OnClickListener() {
                // A new listener is created on each bind and captures this holder, so it always
                // toggles the panel of the holder it was bound to, while the month comes from the
                // tag set on the latest bind.
                @RequiresApi(api = Build.VERSION_CODES.O)
                @Override
                public void onClick(View v) {
                    row_index = Integer.parseInt(v.getTag().toString());
                    // Walks every panel ever registered. The tapped holder's panel is found by
                    // identity and toggled, and every other panel is hidden, so at most one stays
                    // open.
                    for (int i1 = 0; i1 < myAllLinearLayout.size(); i1++) {

                        if (myAllLinearLayout.get(i1) == holder.linearLayout_childItems) {
                            if (myAllLinearLayout.get(i1).getVisibility() == View.VISIBLE) {
                                holder.linearLayout_childItems.setVisibility(View.GONE);

                            } else {
                                // The month name becomes a 0-based Calendar month. Opening does
                                // not make the panel visible here; getAttendance shows it only
                                // once data is available, so a failed request or an empty offline
                                // cache leaves it closed.
                                int imatemonth = getMonth(attendance.get(Integer.parseInt(v.getTag().toString())).getMonth());
                                month = Calendar.getInstance();
                                int currentYear = Calendar.getInstance().get(Calendar.YEAR);
                                // The year is always the current one; only the month name comes
                                // from the data.
                                month.set(currentYear, imatemonth, 1);
                                int noOfWeeks = 0;
                                try {
                                    Calendar cal = Calendar.getInstance();
                                    cal.set(Calendar.YEAR, currentYear);
                                    cal.set(Calendar.MONTH, imatemonth);
                                    cal.set(Calendar.DAY_OF_MONTH, 1);
                                    int maxDays = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
                                    // Default of 5 grid rows; if anything below throws, the empty
                                    // catch leaves this value in place.
                                    noOfWeeks = 5;
                                    System.out.println("no weeks..." + maxDays + " " + noOfWeeks);
                                    // The month is written 1-based and unpadded, which the
                                    // dd/MM/yyyy pattern still parses.
                                    String date = "01/" + (imatemonth + 1) + "/" + currentYear;
                                    Date date2 = new SimpleDateFormat("dd/MM/yyyy").parse(date);
                                    // Formats the first of the month as a weekday name, parses
                                    // that name back and reads Calendar.DAY_OF_WEEK, where Sunday
                                    // is 1 and Saturday is 7.
                                    DateFormat df = new SimpleDateFormat("EEEE");
                                    String dayOfTheWeek = df.format(date2);
                                    Calendar c2 = Calendar.getInstance();
                                    c2.setTime(df.parse(dayOfTheWeek));
                                    int day = c2.get(Calendar.DAY_OF_WEEK);
                                    System.out.println("no weeks..." + maxDays + " " + noOfWeeks + " " + day);
                                    // a month starting late in the week may span six calendar rows
                                    if ((day == 7 && cal.getActualMaximum(Calendar.DAY_OF_MONTH) >= 30) || (day == 6 && cal.getActualMaximum(Calendar.DAY_OF_MONTH) >= 31)) {
                                        // Worked case: a 30-day month starting on Saturday (7)
                                        // puts day 1 in row one, days 2 to 29 in rows two to five
                                        // and day 30 in row six. A 31-day month starting on Friday
                                        // (6) likewise spills day 31 into row six. Every other
                                        // case gets 5 rows.
                                        noOfWeeks = 6;
                                    } else {
                                        noOfWeeks = 5;
                                    }

                                } catch (Exception e) {

                                }
                                itemmonth = (Calendar) month.clone();
                                // Passes the 1-based month number, March as 3 for example, and the
                                // row count for the grid.
                                getAttendance(holder.linearLayout_childItems, holder.gridview, imatemonth + 1, noOfWeeks);
                            }
                        } else {
                            myAllLinearLayout.get(i1).setVisibility(View.GONE);
                        }
                    }

                }
            });
        } catch (Exception e) {
            e.getStackTrace();
            System.out.println("error:" + e.getMessage());
        }
    }

    @Override
    public int getItemCount() {
        return attendance.size();
    }

    /**
     * Loads one month of day-by-day records for rollNo and shows them in the given panel's grid;
     * monthNo is 1-based. Online, the reply is written to the local cache and then displayed;
     * offline, only a cached copy can be shown.
     */
    private void getAttendance(final LinearLayout linearLayout_childItems, final GridView gridview, final int monthNo, final int noofweek) {
        final Gson gs = new Gson();
        try {
            if (NetworkUtil.isNetworkAvailable(mContext)) {
                ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
                String mon = String.valueOf(monthNo);
                // The request takes a two-digit month, so 3 becomes "03", while the cache below is
                // keyed by the unpadded "3".
                if (mon.length() == 1) {
                    mon = "0" + mon;
                }
                Call<AttendanceDetails> call = apiService.viewAttendance(new AttendancePost(rollNo, mon));
                // Runs asynchronously, so the callback arrives after the click handler has
                // returned and reads the shared month field at that later point.
                call.enqueue(new Callback<AttendanceDetails>() {
                    @Override
                    public void onResponse(Call<AttendanceDetails> call, Response<AttendanceDetails> response) {
                        try {
                            // A reply without a body throws here and is caught below, so the panel
                            // stays closed and the cache is untouched.
                            List<Viewattendance> attendance = response.body().getViewattendance();

                            // Sorted before caching, so the stored JSON and the grid both see the
                            // records in date order.
                            Collections.sort(attendance, Viewattendance.COMPARE_BY_DATE);
                            Cursor result = databaseHelper.selectAllOfflineMonthWise(rollNo, String.valueOf(monthNo));
                            // If no cached row exists yet for this student and month, one is
                            // inserted; otherwise the existing row is overwritten, so the cache
                            // holds only the latest reply.
                            if (result.getCount() < 1) {
                                databaseHelper.insertMonthWiseAtendance(rollNo, String.valueOf(monthNo), gs.toJson(attendance));

                            } else {

                                databaseHelper.updateMonthwiseAttendance(rollNo, String.valueOf(monthNo), gs.toJson(attendance));
                            }
                            // month is cloned so the CalendarAdapter does not share the field that
                            // the next tap reassigns.
                            CalendarAdapter cal_adapter = new CalendarAdapter(mContext, (GregorianCalendar) month.clone(), attendance, monthNo, noofweek);
                            gridview.setAdapter(cal_adapter);
                            linearLayout_childItems.setVisibility(View.VISIBLE);

                        } catch (Exception e) {
                            System.out.println("Result: " + e.getMessage());
                        }
                    }

                    // A network failure is only logged. The panel stays closed, and the offline
                    // cache is not consulted.
                    @Override
                    public void onFailure(Call<AttendanceDetails> call, Throwable t) {
                        // Log error here since request failed
                        Log.e("ContentValues", t.toString());
                    }
                });
            } else {
                // Gson needs the TypeToken to rebuild the list's element type from the cached JSON
                // string.
                Type type = new TypeToken<ArrayList<Viewattendance>>() {
                }.getType();
                List<Viewattendance> viewattendance;
                Cursor result = databaseHelper.selectAllOfflineMonthWise(rollNo, String.valueOf(monthNo));
                // With nothing cached for this month, nothing is shown and the tap has no visible
                // effect.
                if (result.getCount() >= 1) {
                    result.moveToFirst();
                    // Reads the JSON from the attendancestatus column, the same text the insert or
                    // update above writes.
                    viewattendance = gs.fromJson(result.getString(result.getColumnIndex("attendancestatus")), type);

                    CalendarAdapter cal_adapter1 = new CalendarAdapter(mContext, (GregorianCalendar) month.clone(), viewattendance, monthNo, noofweek);
                    gridview.setAdapter(cal_adapter1);
                    linearLayout_childItems.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.getMessage();
        }

    }

    /**
     * Maps a full English month name to Calendar's 0-based month, January 0 through December 11.
     * Matching is case-sensitive; any other name returns 1 (February), and a null name throws
     * NullPointerException from the switch.
     */
    private int getMonth(String monthName) {
        int imonth = 1;
        switch (monthName) {
            case "January":
                imonth = 0;
                break;
            case "February":
                imonth = 1;
                break;
            case "March":
                imonth = 2;
                break;
            case "April":
                imonth = 3;
                break;
            case "May":
                imonth = 4;
                break;
            case "June":
                imonth = 5;
                break;
            case "July":
                imonth = 6;
                break;
            case "August":
                imonth = 7;
                break;
            case "September":
                imonth = 8;
                break;
            case "October":
                imonth = 9;
                break;
            case "November":
                imonth = 10;
                break;
            case "December":
                imonth = 11;
                break;
        }
        return imonth;
    }


}
