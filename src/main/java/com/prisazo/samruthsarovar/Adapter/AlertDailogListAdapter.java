/*
 * A RecyclerView adapter that sizes its rows from a database Cursor but does not read the cursor's
 * contents. Each row from layout_alertdailog_list_item only shows "title" followed by its
 * position. Most steps are wrapped in try blocks, and a failed count becomes zero rows.
 */
package com.prisazo.samruthsarovar.Adapter;

import android.content.Context;
import android.database.Cursor;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prisazo.samruthsarovar.R;
import com.prisazo.samruthsarovar.model.Image;

import java.util.List;

public class AlertDailogListAdapter extends RecyclerView.Adapter<AlertDailogListAdapter.MyViewHolder> {

    private Context mContext;
    private List<Image> images;
    /**
     * Set only by the two-argument constructor.
     */
    private Cursor cursorAllFavoriteImages = null;
    /**
     * The cursor used for counting rows. It stays null if a null cursor is passed in.
     */
    private Cursor cursor;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title;

        public MyViewHolder(View view) {
            super(view);

            // If R.id.title is absent, title stays null and onBindViewHolder's catch absorbs the
            // resulting NullPointerException.
            try {
                title = (TextView) view.findViewById(R.id.title);

            }
            catch (Exception ex)
            {
                ex.getMessage();
            }
        }
    }


    /**
     * The cursor given here is also the one getItemCount reads.
     */
    public AlertDailogListAdapter(Context mContext, Cursor cursorAllFavoriteImages) {
        try {
            this.mContext = mContext;
            this.cursorAllFavoriteImages = cursorAllFavoriteImages;
            this.cursor = cursorAllFavoriteImages;
        }
        catch (Exception ex)
        {

            ex.getMessage();
        }
    }

    /**
     * Sets only the cursor that getItemCount reads.
     */
    public AlertDailogListAdapter(Cursor _cursor) {

        cursor=_cursor;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_alertdailog_list_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {


        try {
            // The row text comes from the position alone, so row 2 shows "title2".
            holder.title.setText("title"+position);

        }
        catch (Exception ex)
        {
            ex.getMessage();
        }

    }

    @Override
    public int getItemCount() {

        try {
            // A null cursor throws NullPointerException here, and the catch then returns 0. A
            // closed cursor that throws is turned into 0 rows in the same way.
            return cursor.getCount();

        }
        catch (Exception ex)
        {
            ex.getMessage();
        }
        return 0;

    }
}
