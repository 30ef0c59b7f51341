/*
 * Binds saved favourite videos to rows that show the video id, title, publish date and a thumbnail
 * loaded by Glide. A tap on a row forwards that row's model to the FavouriteToPlayCurrent callback
 * given at construction. The list is held by reference, so the row count follows whatever the
 * owner puts in it.
 */
package com.miretra.cookie.toys.world.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.miretra.cookie.toys.world.FavouriteToPlayCurrent;
import com.miretra.cookie.toys.world.Models.FavouriteModel.FavouriteModel;
import com.miretra.cookie.toys.world.R;

import java.util.List;

public class FavouriteAdapter extends RecyclerView.Adapter<FavouriteAdapter.FavouriteViewHolder> {

    private Context favContext;
    private List<FavouriteModel> favouriteModelList;

    /**
     * Receiver of row taps; it may be null, in which case taps do nothing.
     */
    FavouriteToPlayCurrent favouriteToPlayCurrent;

    public FavouriteAdapter(Context favContext, List<FavouriteModel> favouriteModelList, FavouriteToPlayCurrent favouriteToPlayCurrent) {
        this.favContext = favContext;
        this.favouriteModelList = favouriteModelList;
        this.favouriteToPlayCurrent = favouriteToPlayCurrent;
    }

    @NonNull
    @Override
    public FavouriteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(favContext).inflate(R.layout.row_item_favourite, parent, false);
        return new FavouriteViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FavouriteViewHolder holder, int position) {
        // The scale animation is loaded and attached on every bind, so a row replays it each time
        // it is rebound while scrolling.
        Animation animation = AnimationUtils.loadAnimation(favContext, R.anim.rv_scale_animation);
        holder.favouriteContainer.setAnimation(animation);

        // Captured as final so the click listener passes the model bound at this position.
        final FavouriteModel favModel = favouriteModelList.get(position);

        holder.favVidId.setText(favouriteModelList.get(position).getVideoID());
        holder.favTitle.setText(favouriteModelList.get(position).getVideoTitle());
        holder.publishedAt.setText(favouriteModelList.get(position).getPublishDate());
        // The thumbnail comes from the model's video URL; Glide loads it asynchronously into the
        // holder's ImageView, replacing the image from any earlier bind.
        Glide.with(favContext).load(favouriteModelList.get(position).getVideoUrl()).into(holder.favThumbnail);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (favouriteToPlayCurrent != null) {
                    favouriteToPlayCurrent.goToPlayCurrent(favModel);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts the shared list directly, so the owner must call a notify method after changing
        // the list.
        return favouriteModelList.size();
    }

    public class FavouriteViewHolder extends RecyclerView.ViewHolder {

        ImageView favThumbnail, favFilled, favBlank;
        TextView publishedAt, favTitle, favVidId;
        LinearLayout favouriteContainer;

        /**
         * Child views are looked up once per holder and reused for every later bind.
         */
        public FavouriteViewHolder(@NonNull View itemView) {
            super(itemView);

            favouriteContainer = itemView.findViewById(R.id.favourite_container);
            publishedAt = itemView.findViewById(R.id.favourite_publishedat);
            favTitle = itemView.findViewById(R.id.fav_videoTitle);
            favVidId = itemView.findViewById(R.id.fav_vidID);
            favThumbnail = itemView.findViewById(R.id.fav_thumbnail);

        }

    }

}
