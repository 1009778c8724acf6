/*
 * Shows Gallery albums as a grid of rows from album_thumbnail. Each row holds the album title and
 * a cover image that Glide fetches by adding the album's first image path to a fixed base address.
 */
package com.prisazo.samruthsarovar.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.prisazo.samruthsarovar.R;
import com.prisazo.samruthsarovar.model.Gallery;

import java.util.List;

public class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.MyViewHolder> {

    /**
     * The caller's list, read by reference for both binding and counting.
     */
    private List<Gallery> images;

    private Context mContext;


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView caption;
        public ImageView thumbnail;

        public MyViewHolder(View view) {
            super(view);
            thumbnail = (ImageView) view.findViewById(R.id.thumbnail);
            caption = (TextView) view.findViewById(R.id.tvCaption);
        }
    }


    public AlbumAdapter(Context mContext, List<Gallery> images) {
        this.mContext = mContext;
        this.images = images;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.album_thumbnail, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // Row data for this position. The list must hold at least position+1 entries.
        Gallery imageAlbum = images.get(position);

        // The cover load below uses getImagePath().get(0). An album with an empty path list makes
        // it throw IndexOutOfBoundsException, and nothing here catches it.
        holder.caption.setText(images.get(position).getImageTitle());

        // loading album cover using Glide library
        Glide.with(mContext).load("http://media.example/" + imageAlbum.getImagePath().get(0)).thumbnail(0.5f).into(holder.thumbnail);
    }

    @Override
    public int getItemCount() {
        // The live size of the stored list.
        return images.size();
    }
}
