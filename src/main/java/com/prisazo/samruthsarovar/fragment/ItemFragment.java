/*
 * Lists the periods of one day in a RecyclerView. It reads them from the static map
 * TimeTableActivity.timetableWeek, using the day name stored in the arguments as the key. The map
 * must be filled before the view is created, because the list is read only once, in onCreateView.
 */
package com.prisazo.samruthsarovar.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prisazo.samruthsarovar.Adapter.MyItemRecyclerViewAdapter;
import com.prisazo.samruthsarovar.R;
import com.prisazo.samruthsarovar.activity.TimeTableActivity;
import com.prisazo.samruthsarovar.model.TimeTablePeriod;

import java.util.ArrayList;
import java.util.List;

/**
 * One day's periods of TimeTableActivity.timetableWeek, the day given to newInstance.
 */
public class ItemFragment extends Fragment {

    private static final String ARG_DAY = "day";

    public interface OnListFragmentInteractionListener {
    }

    /**
     * The day string becomes the key looked up in timetableWeek.
     */
    public static ItemFragment newInstance(String day) {
        ItemFragment fragment = new ItemFragment();
        Bundle args = new Bundle();
        args.putString(ARG_DAY, day);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_item_list, container, false);
        List<TimeTablePeriod> periods = TimeTableActivity.timetableWeek.get(getArguments().getString(ARG_DAY));
        // A day missing from the map gives an empty list instead of handing null to the adapter.
        if (periods == null) {
            periods = new ArrayList<>();
        }
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.list_timetable_periods);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new MyItemRecyclerViewAdapter(periods, null, getContext()));
        return view;
    }
}
