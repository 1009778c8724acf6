/*
 * Shows image thumbnails, loading each with Glide from one of two sources chosen by the
 * constructor: a cursor of favourite images read through its favourite_url column, or a list of
 * image URL strings. getItemCount and onBindViewHolder must agree on the source. The list wins for
 * counting whenever it is set, while binding prefers a cursor that has at least one row.
 */
package com.prisazo.samruthsarovar.Adapter;

import android.content.Context;
import android.database.Cursor;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.prisazo.samruthsarovar.R;

import java.util.ArrayList;

public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.MyViewHolder> {

    private Context mContext;
    private ArrayList<String> images;
    private Cursor cursorAllFavoriteImages = null;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;

        public MyViewHolder(View view) {
            super(view);
            try {
                thumbnail = (ImageView) view.findViewById(R.id.thumbnail);
            } catch (Exception e) {
                e.getMessage();
            }
        }
    }


    public GalleryAdapter(Context context, Cursor cursor) {
        try {
            mContext = context;
            cursorAllFavoriteImages = cursor;
        } catch (Exception e) {
            e.getMessage();
        }
    }

    public GalleryAdapter(Context context, ArrayList<String> images) {
        try {
            mContext = context;
            this.images = images;
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public GalleryAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.gallery_thumbnail, parent, false);

        return new GalleryAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final GalleryAdapter.MyViewHolder holder, int position) {

        try {
            // The cursor is moved to the row's position before it is read, so rows map one-to-one
            // onto cursor rows; a missing or empty cursor falls through to the URL list.
            if (cursorAllFavoriteImages != null && cursorAllFavoriteImages.getCount() >= 1) {
                cursorAllFavoriteImages.moveToPosition(position);
                Glide.with(mContext)
                        .load(cursorAllFavoriteImages.getString(cursorAllFavoriteImages.getColumnIndex("favourite_url")))
                        .thumbnail(0.5f)
                        .into(holder.thumbnail);
            } else {
                Glide.with(mContext).load(images.get(position))
                        .thumbnail(0.5f)
                        .into(holder.thumbnail);
            }
        } catch (Exception e) {
            e.getMessage();
        }

    }

    @Override
    public int getItemCount() {
        try {
            // If neither source is set, the failing call is caught and 0 is returned, so the list
            // shows no rows.
            return images != null ? images.size() : cursorAllFavoriteImages.getCount();
        } catch (Exception e) {
            e.getMessage();
        }
        return 0;
    }

    /**
     * Only replaces the cursor reference; this method sends no change notification and does not
     * close the previous cursor.
     */
    public void refreshFavoriteItem(Cursor cursor) {
        this.cursorAllFavoriteImages = cursor;
    }

}
