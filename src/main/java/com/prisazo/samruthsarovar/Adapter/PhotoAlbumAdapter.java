/*
 * Shows photo albums with a cover image and title, optionally led by a "Favorite" entry. When
 * mHasFavoriteList is 1 or more, position 0 is the favorite entry, with mfavoriteURL as its cover,
 * and gallery entries move down one place. getItemCount, onBindViewHolder, getAlbumName and
 * getAlbumImages all apply this same offset. setRefreshedFavoriteItemCount switches the mode and
 * the favorite cover, and the new values take effect in rows bound afterwards.
 */
package com.prisazo.samruthsarovar.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.prisazo.samruthsarovar.R;
import com.prisazo.samruthsarovar.model.Gallery;
import com.prisazo.samruthsarovar.utils.ProportionalImageView;

import java.util.ArrayList;
import java.util.List;

public class PhotoAlbumAdapter extends RecyclerView.Adapter<PhotoAlbumAdapter.MyViewHolder> {
    private Context mContext = null;
    private List<Gallery> mListGallery = null;
    private int mHasFavoriteList;
    /**
     * Cover image URL for the favorite entry, used only while mHasFavoriteList is 1 or more.
     */
    private String mfavoriteURL = "";


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ProportionalImageView mThumbnail;
        public TextView mTvAlbumName;


        public MyViewHolder(View view) {
            super(view);
            try {
                mThumbnail = (ProportionalImageView) view.findViewById(R.id.img_thumbnail);
                mTvAlbumName = (TextView) view.findViewById(R.id.tvAlbumName);

            } catch (Exception e) {
                e.getMessage();
            }
        }
    }


    public PhotoAlbumAdapter(Context context, List<Gallery> listOfAlbums, int hasAlbumsAddedItem, String favoriteURL) {
        try {
            mContext = context;
            mListGallery = listOfAlbums;
            mHasFavoriteList = hasAlbumsAddedItem;
            mfavoriteURL = favoriteURL;
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_photo_album, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // E.g. with a favorite count of 2 and three albums, getItemCount is 4 and position 2 binds
        // gallery index 1.
        if (mHasFavoriteList >= 1) {
            if (position == 0) {
                // thumbnail(0.5f) has Glide show a half-resolution version first while the full
                // image loads.
                Glide.with(mContext).load(mfavoriteURL)

                        .thumbnail(0.5f)

                        .into(holder.mThumbnail);
                holder.mTvAlbumName.setText("Favorite");
            } else {
                // An album's cover is the first entry of its image path list.
                Glide.with(mContext).load(mListGallery.get(position - 1).getImagePath().get(0))

                        .thumbnail(0.5f)

                        .into(holder.mThumbnail);
                holder.mTvAlbumName.setText(mListGallery.get(position - 1).getImageTitle());
            }
        } else {
            // In the mode without favorites, a failing bind is swallowed and the row keeps its
            // previous image and title.
            try {
                Glide.with(mContext).load(mListGallery.get(position).getImagePath().get(0))

                        .thumbnail(0.5f)

                        .into(holder.mThumbnail);
                holder.mTvAlbumName.setText(mListGallery.get(position).getImageTitle());

            } catch (Exception e) {
                e.getMessage();
            }
        }
    }

    @Override
    public int getItemCount() {
        if (mHasFavoriteList >= 1) {

            // The extra count is the favorite entry at position 0.
            return mListGallery.size() + 1;
        } else {
            return mListGallery.size();
        }
    }

    /**
     * Returns the lowercase label "favorite" for the favorite entry, while its row displays
     * "Favorite".
     */
    public String getAlbumName(int position) {
        String albumName = "";
        if (mHasFavoriteList >= 1) {
            if (position == 0) {
                albumName = "favorite";
            } else {
                albumName = mListGallery.get(position - 1).getImageTitle();
            }
        } else {
            albumName = mListGallery.get(position).getImageTitle();
        }
        return albumName;
    }
    /**
     * Maps a list position to its album's image paths using the same offset as binding: in
     * favorite mode, position 1 gives gallery index 0. The path list is returned cast to
     * ArrayList.
     */
    public ArrayList<String> getAlbumImages(int position) {
        ArrayList<String> albumImages;
        if (mHasFavoriteList >= 1) {
            albumImages = (ArrayList<String>) mListGallery.get(position-1).getImagePath();
        } else {
            albumImages = (ArrayList<String>) mListGallery.get(position).getImagePath();
        }
        return albumImages;
    }

    /**
     * Any value of 1 or more means the favorite entry is shown at position 0.
     */
    public int getFavoriteItems(){
        return mHasFavoriteList;
    }
    /**
     * Changes the item count and the meaning of every position, so rows already on screen stay as
     * they are until the RecyclerView rebinds them.
     */
    public void setRefreshedFavoriteItemCount(int hasFavorite, String mFavoriteUrl) {
        mHasFavoriteList = hasFavorite;
        mfavoriteURL = mFavoriteUrl;
    }
}
