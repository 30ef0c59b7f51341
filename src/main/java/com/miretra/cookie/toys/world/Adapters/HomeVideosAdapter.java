/*
 * Binds home-feed items to rows that show the snippet's title, raw publish timestamp and video id,
 * with a Glide thumbnail that prefers the medium size and falls back to the default one. A tapped
 * row hands its HomeItem to the HomeToPlayCurrent callback, if one was supplied. convertDate
 * reformats an ISO-style timestamp into a shorter local form, keeping its result in a field that
 * persists between calls.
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
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.miretra.cookie.toys.world.HomeToPlayCurrent;
import com.miretra.cookie.toys.world.Models.HomeVideosModel.HomeItem;
import com.miretra.cookie.toys.world.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class HomeVideosAdapter extends RecyclerView.Adapter<HomeVideosAdapter.HomeVideosViewHolder> {

    private Context homeContext;
    private List<HomeItem> homeItemList;
    /**
     * Last string produced by convertDate; a failed parse returns it again, and it stays null
     * until the first successful parse.
     */
    private String formated_date;

    /**
     * Receives the bound item on a tap; when null, taps are ignored.
     */
    HomeToPlayCurrent homeToPlayCurrent;

    public HomeVideosAdapter(Context homeContext, List<HomeItem> homeItemList, HomeToPlayCurrent homeToPlayCurrent) {
        this.homeContext = homeContext;
        this.homeItemList = homeItemList;
        this.homeToPlayCurrent = homeToPlayCurrent;
    }

    @NonNull
    @Override
    public HomeVideosViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(homeContext).inflate(R.layout.row_item_home, parent, false);
        return new HomeVideosViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HomeVideosViewHolder holder, int position) {
        Animation animation = AnimationUtils.loadAnimation(homeContext, R.anim.rv_scale_animation);
        holder.homeContainer.setAnimation(animation);

        // Final copy for the listener, so a tap reports the item bound at this position.
        final HomeItem homeItem = homeItemList.get(position);

        holder.homeTitle.setText(homeItemList.get(position).getSnippet().getTitle());
        // The publish time is shown exactly as delivered, without passing through convertDate.
        holder.homePublishedAt.setText(homeItemList.get(position).getSnippet().getPublishedAt());
        holder.homeVidId.setText(homeItemList.get(position).getSnippet().getResourceId().getVideoId());
        // When the thumbnails object is null, no image load is made and the ImageView keeps what
        // it last showed; otherwise the medium URL is used, or the default URL when medium is
        // absent.
        if (homeItemList.get(position).getSnippet().getThumbnails() != null) {
            if(homeItemList.get(position).getSnippet().getThumbnails().getMedium()!=null) {
                Glide.with(homeContext).load(homeItemList.get(position).getSnippet().getThumbnails().getMedium().getUrl()).into(holder.homeThumbnail);
            }else{
                Glide.with(homeContext).load(homeItemList.get(position).getSnippet().getThumbnails().getDefault().getUrl()).into(holder.homeThumbnail);
            }
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(homeToPlayCurrent!=null){
                    homeToPlayCurrent.getVideoData(homeItem);
                }
            }
        });
    }

    /**
     * Parses a timestamp with milliseconds and a zone offset or Z, using the device locale, then
     * formats it as year/month/day with a 12-hour clock and an AM/PM marker in the device's
     * default time zone. On a ParseException it shows the exception message as a toast and returns
     * the previous formated_date.
     */
    private String convertDate(String date) {
        try {
            SimpleDateFormat date_format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSX", Locale.getDefault());
            Date newDate = date_format.parse(date);

            date_format = new SimpleDateFormat("yyyy/MM/dd hh:mm a");
            formated_date = date_format.format(newDate);
        } catch (ParseException e) {
            Toast.makeText(homeContext, e.getMessage(), Toast.LENGTH_LONG).show();
        }
        return formated_date;
    }

    @Override
    public int getItemCount() {
        // The count follows the shared list, so callers must notify the adapter after changing it.
        return homeItemList.size();
    }

    //------------------------Home Videos ViewHolder--------------------------------
    public class HomeVideosViewHolder extends RecyclerView.ViewHolder {

        ImageView homeThumbnail;
        TextView homePublishedAt, homeTitle, homeVidId;
        LinearLayout homeContainer;

        /**
         * Child views are found once here and reused across binds.
         */
        public HomeVideosViewHolder(View itemView) {
            super(itemView);

            homeContainer = itemView.findViewById(R.id.home_container);
            homePublishedAt = itemView.findViewById(R.id.home_publishedat);
            homeTitle = itemView.findViewById(R.id.home_videoTitle);
            homeVidId = itemView.findViewById(R.id.home_vidID);
            homeThumbnail = itemView.findViewById(R.id.home_thumbnail);

        }

    }


}
