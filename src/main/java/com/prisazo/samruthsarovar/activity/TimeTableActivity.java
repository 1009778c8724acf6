/*
 * Shows a class timetable as six swipeable weekday tabs, Monday to Saturday, with the date of the
 * current page shown in the toolbar. On creation it reads the student's standard and division from
 * preferences and works out the Monday-to-Saturday range around today. getTimetable then fetches
 * that week from the API, or from the local database cache when offline, fills the static
 * timetableWeek map and tabItems array, and builds the pager. Swiping sets the toolbar date to
 * startDate plus the page index. Picking a date in the toolbar dialog refetches that date's week
 * and jumps to its weekday page. startDate, selectedMonth, selectedYear and todyDay are shared by
 * these paths, so setStartDate runs before any page change reads them.
 */
package com.prisazo.samruthsarovar.activity;

import android.app.DatePickerDialog;
import android.database.Cursor;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prisazo.samruthsarovar.R;
import com.prisazo.samruthsarovar.database.DatabaseHelper;
import com.prisazo.samruthsarovar.database.DatabaseManager;
import com.prisazo.samruthsarovar.fragment.ItemFragment;
import com.prisazo.samruthsarovar.model.TimeTablePeriod;
import com.prisazo.samruthsarovar.model.TimeTablePost;
import com.prisazo.samruthsarovar.model.TimeTableResponse;
import com.prisazo.samruthsarovar.rest.ApiClient;
import com.prisazo.samruthsarovar.rest.ApiInterface;
import com.prisazo.samruthsarovar.utils.NetworkUtil;
import com.prisazo.samruthsarovar.utils.PrefUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pkmmte.view.CircularImageView;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity for one student's weekly timetable, with one ItemFragment tab per weekday and a toolbar
 * date that follows the selected page.
 */
public class TimeTableActivity extends AppCompatActivity {
    TextView todayDay, toolBarDate, toolbarStudentPhotoName, tvblank;
    LinearLayout toolBarTodayDate;
    String standardName, divisionName, studentName, studentRollNo;
    ViewPagerAdapter adapter;
    /**
     * Tab titles in page order, index 0 = Monday to 5 = Saturday. The array is static, so every
     * instance of this activity shares it and it outlives any one instance.
     */
    public static String[] tabItems = new String[6];
    /**
     * Periods for each weekday, keyed by the English day names also used in tabItems. It is static
     * and shared like tabItems, and both the network and the cache paths overwrite its entries in
     * place.
     */
    public static HashMap<String, List<TimeTablePeriod>> timetableWeek = new HashMap<>();
    private int viewPagerPosition = 0;
    /**
     * Day-of-month strings for the first (Monday) and last (Saturday) day of the shown week, plus
     * the selected day and 1-based month. onCreate replaces these defaults before the pager can
     * report a page change.
     */
    private String startDate = "02", selectedDate = "02", endDate = "07", selectedMonth = "06";
    private int selectedYear = Calendar.getInstance().get(Calendar.YEAR);
    /**
     * todyDay starts as the real day of month, but setStartDate overwrites it with whatever day it
     * is given, including a day picked in the date dialog.
     */
    private int todyDay = 0, todayMonth = 0, todayYear = 0;
    private ViewPager viewPager;
    private CircularImageView toolbarProfile;
    String dayOfWeek = "";

    private int startMonth, startYear;
    private DatabaseHelper databaseHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.activity_time_table);
            // The shared DatabaseManager gets its own helper, while databaseHelper below is a
            // separate instance that this activity queries directly.
            DatabaseManager.initializeInstance(new DatabaseHelper(this));
            databaseHelper = new DatabaseHelper(this);

            Toolbar toolbar = findViewById(R.id.toolbar);
            ImageView backButton = toolbar.findViewById(R.id.toolbar_back_button);
            backButton.setVisibility(View.VISIBLE);
            TextView tvHeading = toolbar.findViewById(R.id.toolbar_title1);
            tvHeading.setVisibility(View.GONE);
            toolBarTodayDate = toolbar.findViewById(R.id.toolbar_todayDate1);
            toolBarTodayDate.setVisibility(View.VISIBLE);
            tvblank = findViewById(R.id.tvblank);
            toolBarDate = toolbar.findViewById(R.id.toolbar_date1);
            toolBarDate.setVisibility(View.VISIBLE);


            // The picker is offered only when the network is up, because dateSetListener fetches
            // the chosen week only from the API and has no cache fallback.
            toolBarDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (NetworkUtil.isNetworkAvailable(TimeTableActivity.this)) {
                        Calendar cal = Calendar.getInstance();
                        int year = cal.get(Calendar.YEAR);
                        int month = cal.get(Calendar.MONTH);
                        int day = cal.get(Calendar.DAY_OF_MONTH);

                        // Calendar.MONTH is 0-based, which is the same convention DatePickerDialog
                        // expects, so the dialog opens on today.
                        DatePickerDialog datePickerDialog = new DatePickerDialog(TimeTableActivity.this, dateSetListener, year, month, day);
                        datePickerDialog.show();
                    }
                }
            });

            todayYear = Calendar.getInstance().get(Calendar.YEAR);
            todayMonth = Calendar.getInstance().get(Calendar.MONTH);
            todyDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);

            toolbarProfile = toolbar.findViewById(R.id.toolbar_student_photo_id);
            toolbarProfile.setVisibility(View.GONE);
            toolbarStudentPhotoName = toolbar.findViewById(R.id.toolbar_student_photo_name);
            toolbarProfile.setVisibility(View.GONE);
            ProfileActivity.setToolBarSiblingProfile(this, toolbarProfile, toolbarStudentPhotoName);


            // The class preferences are read only when the launching intent has extras. Without
            // extras, standardName and divisionName stay null and are sent that way in the request
            // and the cache lookup.
            if (getIntent().getExtras() != null) {
                standardName = PrefUtils.getString("student_Standard", "Null");
                divisionName = PrefUtils.getString("student_Division", "Null");
                studentName = PrefUtils.getString("student_firstname", "");
                studentRollNo = PrefUtils.getString("STUDENTUID", "ERG1A1");
            }
            // Converts to a 1-based month for the "dd/MM/yyyy" strings passed to FormatDate. For
            // example, a todayMonth of 5 gives "6", which is June.
            selectedMonth = String.valueOf(todayMonth + 1);
            System.out.println("today date......" + FormatDate(todyDay + "/" + (todayMonth + 1) + "/" + todayYear));
            // FormatDate turns, for example, "5/6/2024" into "Jun 05, 2024".
            toolBarDate.setText(FormatDate(todyDay + "/" + (todayMonth + 1) + "/" + todayYear));
            toolBarTodayDate = toolbar.findViewById(R.id.toolbar_todayDate1);
            toolBarTodayDate.setVisibility(View.GONE);

            todayDay = toolbar.findViewById(R.id.todayDay1);
            // The deprecated Date constructor takes the year minus 1900 and a 0-based month.
            // "EEEE" gives the full weekday name in the default locale, and the switches below
            // match only the English names Monday to Sunday.
            dayOfWeek = new SimpleDateFormat("EEEE").format(new Date(todayYear - 1900, todayMonth, todyDay));

            todayDay.setText("today");
            todayDay.setBackgroundColor(getResources().getColor(R.color.background_color));

            // Fixes startDate and endDate for the week containing today, before the pager exists,
            // so onPageSelected always has a numeric startDate to add to.
            setStartDate(todyDay, dayOfWeek, todayMonth + 1, todayYear);

            // viewPager must be assigned before getTimetable, because the offline path builds and
            // positions the pager synchronously inside that call.
            viewPager = findViewById(R.id.viewpager);
            getTimetable();
            // The listener is attached after getTimetable, so the offline path's initial
            // setCurrentItem runs before it is registered. The network callback runs later on the
            // main thread, after the listener is in place.
            viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                int mLastFirstVisibleItem = 0;

                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {
                    // Derives the shown date from the Monday of the week. With startDate "10" and
                    // page 2 (Wednesday), selectedDate becomes "12". The month and year come from
                    // selectedMonth and selectedYear unchanged.
                    viewPagerPosition = i;
                    selectedDate = String.valueOf(Integer.parseInt(startDate) + i);
                    toolBarDate.setText(FormatDate(selectedDate + "/" + selectedMonth + "/" + selectedYear));
                    System.out.println("date in on page seleted..." + selectedDate + "  " + todyDay);
                    // The "today" label is highlighted only when the page's day number equals
                    // todyDay. After a date is picked, todyDay holds the picked day.
                    if (Integer.parseInt(selectedDate) != todyDay) {
                        todayDay.setBackgroundColor(getResources().getColor(R.color.white));
                    } else {
                        todayDay.setBackgroundColor(getResources().getColor(R.color.background_color));
                    }
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });

        } catch (Exception e) {
            e.getStackTrace();
            e.getMessage();
        }
    }

    /**
     * Loads the timetable for the week containing the device's current date, sending that date as
     * yyyy-MM-dd together with the standard and division. On success it also stores the result in
     * the cache. When offline it rebuilds the week from the cached row for the same date and
     * class. Either way, the pager and tabs are built only after the data is in timetableWeek and
     * tabItems.
     */
    private void getTimetable() {
        try {
            Date date = Calendar.getInstance().getTime();
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            final String tdate = dateFormat.format(date);
            if (NetworkUtil.isNetworkAvailable(TimeTableActivity.this)) {

                ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);

                retrofit2.Call<TimeTableResponse> call = apiInterface.timetable(new TimeTablePost(standardName, divisionName, tdate));

                // enqueue runs the request in the background and delivers the result on the main
                // thread, so the callbacks may touch views directly.
                call.enqueue(new Callback<TimeTableResponse>() {
                    @Override
                    public void onResponse(Call<TimeTableResponse> call, final Response<TimeTableResponse> response) {
                        try {
                            // A response without a body is treated like no data: the pager is
                            // hidden and the blank message is shown instead.
                            if (response != null && response.body() != null) {
                                timetableWeek.put("Monday", response.body().getMONDAY());
                                timetableWeek.put("Tuesday", response.body().getTUESDAY());
                                timetableWeek.put("Wednesday", response.body().getWEDNESDAY());
                                timetableWeek.put("Thursday", response.body().getTHURSDAY());
                                timetableWeek.put("Friday", response.body().getFRIDAY());
                                timetableWeek.put("Saturday", response.body().getSATURDAY());

                                // The titles are filled in the same order as the pager pages, so
                                // the page index matches the weekday index used by
                                // setViewPagerPosition.
                                tabItems[0] = "Monday";
                                tabItems[1] = "Tuesday";
                                tabItems[2] = "Wednesday";
                                tabItems[3] = "Thursday";
                                tabItems[4] = "Friday";
                                tabItems[5] = "Saturday";

                                try {
                                    // Upsert into the offline cache, keyed by date, standard and
                                    // division. A new row is inserted the first time and updated
                                    // on later fetches for the same key. A cache failure is
                                    // swallowed so the pager is still built.
                                    Cursor cursor = databaseHelper.selectAllOfflineTimetable(tdate, standardName, divisionName);
                                    if (cursor.getCount() < 1) {
                                        databaseHelper.insertTimeTable(standardName, divisionName, tdate, timetableWeek);
                                    } else {
                                        databaseHelper.updateTimeTable(standardName, divisionName, tdate, timetableWeek);
                                    }
                                } catch (Exception e) {
                                    e.getMessage();
                                }
                                // Rebuilds the adapter from tabItems, attaches the tab strip, and
                                // then moves to today's weekday page, which also recomputes
                                // startDate and endDate.
                                setupViewPager(viewPager);

                                TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
                                tabLayout.setupWithViewPager(viewPager);
                                setViewPagerPosition(dayOfWeek, todyDay);
                            } else {
                                viewPager.setVisibility(View.GONE);
                                tvblank.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {
                            System.out.println("Result: " + e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(retrofit2.Call<TimeTableResponse> call, Throwable t) {
                        Log.e("ContentValues", t.toString());
                        viewPager.setVisibility(View.GONE);
                        tvblank.setVisibility(View.VISIBLE);
                    }
                });

            } else {
                // The offline cache lookup uses the same date and class key that the online path
                // writes with.
                Cursor cursor = databaseHelper.selectAllOfflineTimetable(tdate, standardName, divisionName);
                if (cursor.getCount() >= 1) {
                    // Gson needs a TypeToken to keep the generic element type, so each weekday
                    // column, stored as a JSON array, is decoded into TimeTablePeriod objects.
                    Type listType = new TypeToken<ArrayList<TimeTablePeriod>>() {
                    }.getType();
                    Gson gson = new Gson();
                    // Each cached row rebuilds the whole pager. If more than one row matches, the
                    // last row's data ends up shown.
                    for (int i = 0; i < cursor.getCount(); i++) {
                        cursor.moveToPosition(i);
                        List MONDAY = gson.fromJson(cursor.getString(cursor.getColumnIndex("monday")), listType);
                        timetableWeek.put("Monday", MONDAY);
                        List TUESDAY = gson.fromJson(cursor.getString(cursor.getColumnIndex("tuesday")), listType);
                        timetableWeek.put("Tuesday", TUESDAY);
                        // The column names are read exactly as they are spelled here and must
                        // match the cache table's columns.
                        List WEDNESDAY = gson.fromJson(cursor.getString(cursor.getColumnIndex("wednsday")), listType);
                        timetableWeek.put("Wednesday", WEDNESDAY);
                        List THURSDAY = gson.fromJson(cursor.getString(cursor.getColumnIndex("thursady")), listType);
                        timetableWeek.put("Thursday", THURSDAY);
                        List FRIDAY = gson.fromJson(cursor.getString(cursor.getColumnIndex("friday")), listType);
                        timetableWeek.put("Friday", FRIDAY);
                        List SATURDAY = gson.fromJson(cursor.getString(cursor.getColumnIndex("saturday")), listType);
                        timetableWeek.put("Saturday", SATURDAY);

                        tabItems[0] = "Monday";
                        tabItems[1] = "Tuesday";
                        tabItems[2] = "Wednesday";
                        tabItems[3] = "Thursday";
                        tabItems[4] = "Friday";
                        tabItems[5] = "Saturday";

                        setupViewPager(viewPager);

                        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
                        tabLayout.setupWithViewPager(viewPager);
                        setViewPagerPosition(dayOfWeek, todyDay);
                    }
                } else {
                    viewPager.setVisibility(View.GONE);
                    tvblank.setVisibility(View.VISIBLE);
                    tvblank.setText("No internet Available");
                }
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Creates a fresh adapter holding one ItemFragment per tabItems entry. tabItems must already
     * be filled, or the pages get null titles.
     */
    private void setupViewPager(ViewPager viewPager) {
        adapter = new ViewPagerAdapter(getSupportFragmentManager());
        for (int i = 0; i < tabItems.length; i++) {
            ItemFragment tabFragment = ItemFragment.newInstance(tabItems[i]);
            adapter.addFragment(tabFragment, tabItems[i]);
        }
        viewPager.setAdapter(adapter);
    }

    /**
     * Selects the page for the given weekday and sets startDate and endDate to the Monday and
     * Saturday of that week. For example, a Thursday on day 18 gives page 3, startDate "15" and
     * endDate "20". Sunday has no case here, so on a Sunday the values from setStartDate stay and
     * the page is not moved.
     */
    private void setViewPagerPosition(String dayOfWeek, int daysOfMonth) {
        switch (dayOfWeek) {
            case "Monday":
                startDate = String.valueOf(daysOfMonth);
                endDate = String.valueOf(daysOfMonth + 5);
                viewPager.setCurrentItem(0);
                break;
            case "Tuesday":
                startDate = String.valueOf(daysOfMonth - 1);
                endDate = String.valueOf(daysOfMonth + 4);
                viewPager.setCurrentItem(1);
                break;
            case "Wednesday":
                startDate = String.valueOf(daysOfMonth - 2);
                endDate = String.valueOf(daysOfMonth + 3);
                viewPager.setCurrentItem(2);
                break;
            case "Thursday":
                startDate = String.valueOf(daysOfMonth - 3);
                endDate = String.valueOf(daysOfMonth + 2);
                viewPager.setCurrentItem(3);
                break;
            case "Friday":
                startDate = String.valueOf(daysOfMonth - 4);
                endDate = String.valueOf(daysOfMonth + 1);
                viewPager.setCurrentItem(4);
                break;
            case "Saturday":
                startDate = String.valueOf(daysOfMonth - 5);
                endDate = String.valueOf(daysOfMonth + 0);
                viewPager.setCurrentItem(5);
                break;
        }
    }

    /**
     * Pager adapter backed by two parallel lists. The fragment and its title at the same index
     * describe one page, and addFragment appends to both so they stay aligned.
     */
    class ViewPagerAdapter extends FragmentStatePagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    /**
     * Converts a "dd/MM/yyyy" string into "MMM dd, yyyy" for the toolbar, using the default
     * locale. Day and month may have one digit, as in "5/6/2024". An unparsable string returns
     * null after the stack trace is printed.
     */
    public static String FormatDate(String date) {
        try {
            SimpleDateFormat input = new SimpleDateFormat("dd/MM/yyyy");
            SimpleDateFormat output = new SimpleDateFormat("MMM dd, yyyy");
            Date parsedDate = input.parse(date);
            return output.format(parsedDate);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Handles a date picked in the toolbar dialog. i is the year, i1 the 0-based month and i2 the
     * day. It recomputes the week range locally, then fetches that date's timetable. Once the
     * response arrives it caches the data, moves to the picked weekday's page, and updates the
     * toolbar date and the today highlight. The existing adapter is kept; only the shared
     * timetableWeek map is refilled.
     */
    private DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
            selectedDate = datePicker.getDayOfMonth() + "/" + datePicker.getMonth() + "1/" + datePicker.getYear();
            SimpleDateFormat sdf2 = new SimpleDateFormat("EEEE");
            // The weekday name is found the same way as in onCreate: year minus 1900 and a 0-based
            // month.
            final String dayOfWeek = sdf2.format(new Date(i - 1900, i1, i2));
            setStartDate(datePicker.getDayOfMonth(), dayOfWeek, datePicker.getMonth() + 1, datePicker.getYear());


            // GregorianCalendar also takes the 0-based month, so tdate is the picked date in the
            // yyyy-MM-dd form the API and cache key use.
            Date date = new GregorianCalendar(i, i1, i2).getTime();
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            final String tdate = dateFormat.format(date);
            if (NetworkUtil.isNetworkAvailable(TimeTableActivity.this)) {
                try {

                    ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
                    retrofit2.Call<TimeTableResponse> call = apiInterface.timetable(new TimeTablePost(standardName, divisionName, tdate));
                    call.enqueue(new Callback<TimeTableResponse>() {
                        @Override
                        public void onResponse(Call<TimeTableResponse> call, final Response<TimeTableResponse> response) {
                            try {
                                timetableWeek.put("Monday", response.body().getMONDAY());
                                timetableWeek.put("Tuesday", response.body().getTUESDAY());
                                timetableWeek.put("Wednesday", response.body().getWEDNESDAY());
                                timetableWeek.put("Thursday", response.body().getTHURSDAY());
                                timetableWeek.put("Friday", response.body().getFRIDAY());
                                timetableWeek.put("Saturday", response.body().getSATURDAY());

                                try {
                                    Cursor cursor = databaseHelper.selectAllOfflineTimetable(tdate, standardName, divisionName);
                                    if (cursor.getCount() < 1) {
                                        databaseHelper.insertTimeTable(standardName, divisionName, tdate, timetableWeek);
                                    } else {
                                        databaseHelper.updateTimeTable(standardName, divisionName, tdate, timetableWeek);
                                    }
                                } catch (Exception e) {
                                }
                                // This repeats setViewPagerPosition's mapping from weekday to page
                                // and week range, but with the picked day of month. A Sunday
                                // matches no case and leaves the page and range unchanged.
                                switch (dayOfWeek) {
                                    case "Monday":
                                        viewPager.setCurrentItem(0);
                                        startDate = String.valueOf(datePicker.getDayOfMonth());
                                        endDate = String.valueOf(datePicker.getDayOfMonth() + 5);
                                        break;
                                    case "Tuesday":
                                        viewPager.setCurrentItem(1);
                                        startDate = String.valueOf(datePicker.getDayOfMonth() - 1);
                                        endDate = String.valueOf(datePicker.getDayOfMonth() + 4);
                                        break;
                                    case "Wednesday":
                                        viewPager.setCurrentItem(2);
                                        startDate = String.valueOf(datePicker.getDayOfMonth() - 2);
                                        endDate = String.valueOf(datePicker.getDayOfMonth() + 3);
                                        break;
                                    case "Thursday":
                                        viewPager.setCurrentItem(3);
                                        startDate = String.valueOf(datePicker.getDayOfMonth() - 3);
                                        endDate = String.valueOf(datePicker.getDayOfMonth() + 2);
                                        break;
                                    case "Friday":
                                        viewPager.setCurrentItem(4);
                                        startDate = String.valueOf(datePicker.getDayOfMonth() - 4);
                                        endDate = String.valueOf(datePicker.getDayOfMonth() + 1);
                                        break;
                                    case "Saturday":
                                        viewPager.setCurrentItem(5);
                                        startDate = String.valueOf(datePicker.getDayOfMonth() - 5);
                                        endDate = String.valueOf(datePicker.getDayOfMonth() + 0);
                                        break;
                                }
                                // selectedMonth and selectedYear are stored here so that later
                                // swipes in onPageSelected format dates in the picked month rather
                                // than today's.
                                selectedDate = String.valueOf(datePicker.getDayOfMonth());
                                selectedMonth = String.valueOf(datePicker.getMonth() + 1);
                                selectedYear = Integer.parseInt(String.valueOf(datePicker.getYear()));
                                toolBarDate.setText(FormatDate(selectedDate + "/" + selectedMonth + "/" + selectedYear));

                                System.out.println("date in on page seleted..." + selectedDate + "  " + todyDay);
                                if (Integer.parseInt(selectedDate) != todyDay) {
                                    todayDay.setBackgroundColor(getResources().getColor(R.color.white));
                                } else {
                                    todayDay.setBackgroundColor(getResources().getColor(R.color.background_color));
                                }
                            } catch (Exception e) {
                                System.out.println("Result: " + e.getMessage());
                            }
                        }

                        @Override
                        public void onFailure(retrofit2.Call<TimeTableResponse> call, Throwable t) {
                            Log.e("ContentValues", t.toString());
                        }
                    });

                } catch (Exception e) {
                    e.getMessage();
                }
            }
        }
    };

    public void OnBackButtonPressed(View view) {
        finish();
    }

    /**
     * Sets startDate and endDate to the day numbers bounding the Monday-to-Saturday week around
     * dayOfMonth. month is 1-based. On a Sunday the range is the following week: Sunday the 7th
     * gives 8 to 13. Monday to Saturday step back to that week's Monday: Friday the 12th gives 8
     * to 13. It also stores month, year, weekday and day, so todyDay afterwards is the given day.
     */
    private void setStartDate(int dayOfMonth, String dayOfWeek, int month, int year) {
        // Calendar months are 0-based, so month - 2 selects the month before the given one. For
        // month 6 this is index 4 (May), whose length, 31, is only logged.
        Calendar cal = new GregorianCalendar(year, month - 2, 1);
        int daysInMonth = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
        System.out.println("days of month...." + daysInMonth + " " + (month - 2) + " " + month);
        switch (dayOfWeek) {
            case "Sunday":
                startDate = String.valueOf(dayOfMonth + 1);
                endDate = String.valueOf(dayOfMonth + 6);
                break;
            case "Monday":
                startDate = String.valueOf(dayOfMonth);
                endDate = String.valueOf(dayOfMonth + 5);
                break;
            case "Tuesday":
                startDate = String.valueOf(dayOfMonth - 1);
                endDate = String.valueOf(dayOfMonth + 4);
                break;
            case "Wednesday":
                // For the first day of month 8, startDate is set to 30, a day in the previous
                // month. The Thursday, Friday and Saturday cases below do the same on days 2, 3
                // and 4 of month 8.
                if (dayOfMonth == 1 && month == 8) {
                    startDate = String.valueOf(30);
                    endDate = String.valueOf(4);
                } else {
                    startDate = String.valueOf(dayOfMonth - 2);
                    endDate = String.valueOf(4);
                }
                break;
            case "Thursday":
                if (dayOfMonth == 2 && month == 8) {
                    startDate = String.valueOf(30);
                    endDate = String.valueOf(4);
                } else {
                    startDate = String.valueOf(dayOfMonth - 3);
                    endDate = String.valueOf(dayOfMonth + 2);
                }
                break;
            case "Friday":
                if (dayOfMonth == 3 && month == 8) {
                    startDate = String.valueOf(30);
                    endDate = String.valueOf(4);
                } else {
                    startDate = String.valueOf(dayOfMonth - 4);
                    endDate = String.valueOf(dayOfMonth + 1);
                }
                break;
            case "Saturday":
                if (dayOfMonth == 4 && month == 8) {
                    startDate = String.valueOf(30);
                    endDate = String.valueOf(4);
                } else {
                    startDate = String.valueOf(dayOfMonth - 5);
                    endDate = String.valueOf(dayOfMonth + 0);
                }
                break;
        }
        // These fields are overwritten on every call, including the call from the date dialog, so
        // later code sees the most recently chosen day as todyDay.
        this.startMonth = month;
        this.startYear = year;
        this.dayOfWeek = dayOfWeek;
        this.todyDay = dayOfMonth;
    }
}
