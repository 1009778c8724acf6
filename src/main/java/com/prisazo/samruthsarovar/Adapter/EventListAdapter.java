/*
 * Serves an empty list. getItemCount returns zero, so RecyclerView never needs to create or bind a
 * holder. It borrows the ViewHolder type from SingleStudentAttendenceListViewAdapter.
 */
package com.prisazo.samruthsarovar.Adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

public class EventListAdapter extends RecyclerView.Adapter<SingleStudentAttendenceListViewAdapter.ViewHolder> {
    public EventListAdapter() {
    }

    @NonNull
    @Override
    public SingleStudentAttendenceListViewAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull SingleStudentAttendenceListViewAdapter.ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return 0;
    }
}
