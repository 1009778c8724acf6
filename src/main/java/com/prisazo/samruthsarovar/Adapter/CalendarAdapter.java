/*
 * Builds a month grid of attendance days for a grid view. refreshDays fills dayString with
 * maximumNumberOfWeek × 7 consecutive "yyyy-MM-dd" strings, starting far enough back that the
 * first of the month lands in its weekday column when the calendar passed in holds the 1st.
 * getView draws each cell from its string: spill-over days from the neighbouring months are
 * greyed, and days of the month are matched by day number against the Viewattendance list to mark
 * them present, absent or red. setSelected moves a highlight between cells.
 */
package com.prisazo.samruthsarovar.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.prisazo.samruthsarovar.R;
import com.prisazo.samruthsarovar.model.Viewattendance;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

public class CalendarAdapter extends BaseAdapter{

    private Context mContext;
    private java.util.Calendar month;
    private int maximumNumberOfWeek;
    private GregorianCalendar selectedDate;
    int firstDay;
    int maxWeeknumber;
    int maxP;
    int calMaxP;
    int mnthlength;
    String itemvalue;
    public GregorianCalendar pmonth;
    public GregorianCalendar pmonthmaxset;
    private List<String> dayString;
    private View previousView;
    private List<Viewattendance> listAttendance;
    /**
     * days with events in current month
     */
    private ArrayList<String> items;
    DateFormat df;
    String curentDateString;
    int listPosition = 0;
    /**
     * Turns true at the first cell drawn for day 1 and is not set back anywhere in this class, so
     * from then on every in-month cell gets an attendance lookup.
     */
    private Boolean monthStart = false;

    /**
     * curentDateString is fixed here from a copy of the given calendar, so later refreshDays calls
     * don't change which cell counts as the current date.
     */
    public CalendarAdapter(Context c, GregorianCalendar monthCalendar, List<Viewattendance> listAttendanceInfo, int a, int maximumNumberOfWeek1) {
        dayString = new ArrayList<>();
        this.month = monthCalendar;
        this.maximumNumberOfWeek=maximumNumberOfWeek1;
        selectedDate = (GregorianCalendar) monthCalendar.clone();
        mContext = c;
        this.listAttendance = listAttendanceInfo;
        items = new ArrayList<>();
        df = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        curentDateString = df.format(selectedDate.getTime());
        refreshDays(monthCalendar);
    }

    /**
     * Pads one-character entries with a leading zero, e.g. "7" becomes "07", editing the caller's
     * list in place and then keeping that same list.
     */
    public void setItems(ArrayList<String> items) {
        for (int i = 0; i != items.size(); i++) {
            if (items.get(i).length() == 1) {
                items.set(i, "0" + items.get(i));
            }
        }
        this.items = items;
    }

    public int getCount() {
        return dayString.size();
    }

    public Object getItem(int position) {
        return dayString.get(position);
    }

    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View v = convertView;

        if (v == null) {
            LayoutInflater vi = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = vi.inflate(R.layout.calender_item, null);
        }

        TextView dayView = (TextView) v.findViewById(R.id.date);
        // A reused cell drops the present/absent background of the day it showed before.
        dayView.setBackgroundResource(0);
        // Part 2 of the split is the day, and stripping leading zeros turns "05" into "5" for both
        // display and parsing; this local hides the field, which is why later lines write
        // this.dayString.
        String[] separatedTime = dayString.get(position).split("-");
        String dayString = separatedTime[2];
        String gridvalue = dayString.replaceFirst("^0*", "");
        int start_pos = Integer.parseInt(gridvalue);
        int start_posDate = 0;

        // Lead-in days: with firstDay 4, positions 0 to 2 show 28, 29 and 30 and are greyed, while
        // position 3 shows 1 and fails start_pos > 1.
        if ((start_pos > 1) && (position < firstDay)) {
            dayView.setTextColor(Color.GRAY);
            dayView.setClickable(false);
            dayView.setFocusable(false);

        }else if ((Integer.parseInt(gridvalue) < 7) && (position > 28)) {
            dayView.setTextColor(Color.GRAY);
            dayView.setClickable(false);
            dayView.setFocusable(false);
        }else {
            int currentDate = Integer.parseInt(gridvalue);
            if (currentDate == 1) {
                monthStart = true;
            }
            // listPosition is looked up again for this day on every call, so a cell that the
            // grid asks for more than once, or out of order, finds the same entry.
            if (monthStart) {
                listPosition = 0;
                // Only the day part of each entry's date is compared, so an entry for the 5th of
                // any month matches day 5.
                while (listPosition < listAttendance.size() && Integer.parseInt(listAttendance.get(listPosition).getDate().split("-")[2]) != currentDate)
                    listPosition++;
                // With no match, start_posDate stays 0, which no day number equals, so the cell
                // falls to the white-text branch.
                if (listPosition < listAttendance.size())
                    start_posDate = Integer.parseInt(listAttendance.get(listPosition).getDate().split("-")[2]);
                if (start_posDate == currentDate) {
                    System.out.println("date value......."+ start_posDate + "  " + Integer.parseInt(listAttendance.get(listPosition).getStatus())+" "+listPosition);
                    dayView.setTextColor(Color.WHITE);
                    // Status 1 and 0 set the present and absent drawables under white text, status
                    // 2 only turns the text red, and any other value leaves plain white text.
                    if (Integer.parseInt(listAttendance.get(listPosition).getStatus()) == 1) {

                        // setBackground exists only from API 16, so older devices use
                        // setBackgroundDrawable.
                        if(Build.VERSION.SDK_INT<16) {
                            dayView.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.background_present));
                        }else{
                            dayView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.background_present));
                        }


                    }else if (Integer.parseInt(listAttendance.get(listPosition).getStatus()) == 0) {
                        if(Build.VERSION.SDK_INT<16) {
                            dayView.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.background_absent));
                        }else{
                            dayView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.background_absent));
                        }

                    }else if(Integer.parseInt(listAttendance.get(listPosition).getStatus()) == 2){
                        dayView.setTextColor(mContext.getResources().getColor(R.color.red));
                    }
                    listPosition++;
                }else{
                    dayView.setTextColor(mContext.getResources().getColor(R.color.white));
                }

            }
        }


        // The cell drawn for the construction date becomes previousView, so the first setSelected
        // call restores that cell's background.
        if (this.dayString.get(position).equals(curentDateString)) {
            previousView = v;
        }


        dayView.setText(gridvalue);

        // create date string for comparison
        String date = this.dayString.get(position);

        if (date.length() == 1) {
            date = "0" + date;
        }
        String monthStr = "" + (month.get(Calendar.MONTH) + 1);
        if (monthStr.length() == 1) {
            monthStr = "0" + monthStr;
        }

        return v;
    }


    public View setSelected(View view) {
        if (previousView != null) {
            previousView.setBackgroundResource(R.drawable.list_item_background);
        }
        previousView = view;
        view.setBackgroundResource(R.drawable.calendar_cel_select1);
        return view;
    }

    /**
     * Clears both lists first so a refresh replaces the grid. E.g. a month whose 1st is a
     * Wednesday (firstDay 4) after a 30-day month gives calMaxP = 30 − 3 = 27, so the first cell
     * is the 28th and the 1st falls at position 3.
     */
    public void refreshDays(GregorianCalendar monthCalendar) {
        // clear items
        this.month = monthCalendar;
        items.clear();
        dayString.clear();
        pmonth = (GregorianCalendar) month.clone();
        // month start day. ie; sun, mon, etc
        firstDay = month.get(GregorianCalendar.DAY_OF_WEEK);
        String currentMonth = android.text.format.DateFormat.format("MMMM", month).toString();
        // number of weeks shown for the current month
        maxWeeknumber=maximumNumberOfWeek;
        mnthlength = maxWeeknumber * 7;
        maxP = getMaxP(); // previous month maximum day 31,30....
        calMaxP = maxP - (firstDay - 1);// calendar offday starting 24,25 ...
        // When firstDay is 1, day calMaxP + 1 is maxP + 1, which the lenient calendar rolls over
        // to the 1st of the shown month.
        pmonthmaxset = (GregorianCalendar) pmonth.clone();
        // calendar offday maximum date.
        pmonthmaxset.set(Calendar.DAY_OF_MONTH, calMaxP + 1);
        for (int n = 0; n < mnthlength; n++) {

            itemvalue = df.format(pmonthmaxset.getTime());
            pmonthmaxset.add(GregorianCalendar.DATE, 1);
            dayString.add(itemvalue);
        }
    }

    /**
     * Moves pmonth to the previous month and returns that month's day count; January goes to the
     * last month of the prior year. refreshDays clones pmonth only after this call, so it depends
     * on this side effect.
     */
    private int getMaxP() {
        int maxP;
        if (month.get(GregorianCalendar.MONTH) == month
                .getActualMinimum(GregorianCalendar.MONTH)) {
            pmonth.set((month.get(GregorianCalendar.YEAR) - 1),
                    month.getActualMaximum(GregorianCalendar.MONTH), 1);
        } else {
            pmonth.set(GregorianCalendar.MONTH,
                    month.get(GregorianCalendar.MONTH) - 1);
        }
        maxP = pmonth.getActualMaximum(GregorianCalendar.DAY_OF_MONTH);

        return maxP;
    }

}
