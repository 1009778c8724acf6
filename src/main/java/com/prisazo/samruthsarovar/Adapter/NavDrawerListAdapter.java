/*
 * Lists student names with their roll numbers in a simple list, taking the name and the roll
 * number at the same position from two parallel lists. The row count comes from the names list
 * alone, so the roll list must be at least as long. Views are inflated once and then reused
 * whenever a recycled view is handed back.
 */
package com.prisazo.samruthsarovar.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.prisazo.samruthsarovar.R;

import java.util.ArrayList;

public class NavDrawerListAdapter extends BaseAdapter {

    private Context context;
    ArrayList<String> studentName;
    ArrayList<String> rollNumber;
    public TextView txtTitle;
    public TextView txtRollNumber;
    private int isMainCategory;

    public NavDrawerListAdapter(Context context, ArrayList<String> name, ArrayList<String> roll, int isMainCatagory) {
        this.context = context;
        this.studentName = name;
        this.rollNumber = roll;
        this.isMainCategory = isMainCatagory;
    }

    @Override
    public int getCount() {
        return studentName.size();
    }

    @Override
    public Object getItem(int position) {
        return studentName.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids can't tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view arrives as convertView, so inflating happens only when none is given.
        if (convertView == null) {
            LayoutInflater mInflater = (LayoutInflater)
                    context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = mInflater.inflate(R.layout.layout_alertdailog_list_item, null);
        }
        // These public fields are overwritten on each call, so they always point at the views of
        // the row built most recently.
        txtTitle = (TextView) convertView.findViewById(R.id.title);
        txtRollNumber = (TextView) convertView.findViewById(R.id.tvRollNo);
        txtTitle.setText(getItem(position).toString());
        txtRollNumber.setText(rollNumber.get(position));
        return convertView;
    }
}
