/*
 * Binds search results to rows that show the title, raw publish time, video id and a Glide
 * thumbnail that prefers the medium size over the default. Unlike the other adapters, it takes no
 * callback: a tap starts PlayingCurrent itself, passing the title, video id, thumbnail URL and
 * publish date as intent extras. convertDate reformats an ISO-style timestamp and keeps its last
 * result in a field.
 */
package com.miretra.cookie.toys.world.Adapters;

import android.content.Context;
import android.content.Intent;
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
import com.miretra.cookie.toys.world.Activities.PlayingCurrent;
import com.miretra.cookie.toys.world.Models.SearchVideosModel.SearchItem;
import com.miretra.cookie.toys.world.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SearchVideosAdapter extends RecyclerView.Adapter<SearchVideosAdapter.SearchVideosViewHolder> {

    private Context searchContext;
    private List<SearchItem> searchItemList;
    /**
     * Last convertDate output; a failed parse returns it again, and it stays null until one parse
     * succeeds.
     */
    private String formated_date;

    public SearchVideosAdapter(Context searchContext, List<SearchItem> searchItemList) {
        this.searchContext = searchContext;
        this.searchItemList = searchItemList;
    }

    @NonNull
    @Override
    public SearchVideosViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(searchContext).inflate(R.layout.search_items, parent, false);
        return new SearchVideosViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final SearchVideosViewHolder holder, final int position) {
        // The scale animation is reloaded and attached on every bind, so rebound rows replay it.
        Animation animation = AnimationUtils.loadAnimation(searchContext, R.anim.rv_scale_animation);
        holder.searchContainer.setAnimation(animation);

        holder.searchTitle.setText(searchItemList.get(position).getSnippet().getTitle());
        holder.searchPublishedAt.setText(searchItemList.get(position).getSnippet().getPublishedAt());
        // The video id is read from the result's id object rather than from the snippet.
        holder.searchVidId.setText(searchItemList.get(position).getSearchId().getVideoId());
        if (searchItemList.get(position).getSnippet().getThumbnails() != null) {
            if (searchItemList.get(position).getSnippet().getThumbnails().getMedium() != null) {
                Glide.with(searchContext).load(searchItemList.get(position).getSnippet().getThumbnails().getMedium().getUrl()).into(holder.searchThumbnail);
            } else {
                Glide.with(searchContext).load(searchItemList.get(position).getSnippet().getThumbnails().getDefault().getUrl()).into(holder.searchThumbnail);
            }
        }

        // Builds the launch intent from this row. title and videoId are taken from the holder's
        // TextViews, so they carry the displayed text as CharSequence extras, while url and
        // publishDate are read from the bound item. The activity is started from the adapter's
        // context.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(searchContext, PlayingCurrent.class);
                intent.putExtra("title", holder.searchTitle.getText());
                intent.putExtra("videoId", holder.searchVidId.getText());
                intent.putExtra("url", searchItemList.get(position).getSnippet().getThumbnails().getMedium().getUrl());
                intent.putExtra("publishDate", searchItemList.get(position).getSnippet().getPublishedAt());
                searchContext.startActivity(intent);
            }
        });
    }

    /**
     * Parses a timestamp with milliseconds and a zone offset or Z, using the device locale, then
     * formats it as year/month/day with a 12-hour clock and an AM/PM marker in the default time
     * zone. On a ParseException it shows the message as a toast and returns the previous
     * formated_date.
     */
    private String convertDate(String date) {
        try {
            SimpleDateFormat date_format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSX", Locale.getDefault());
            Date newDate = date_format.parse(date);

            date_format = new SimpleDateFormat("yyyy/MM/dd hh:mm a");
            formated_date = date_format.format(newDate);
        } catch (ParseException e) {
            Toast.makeText(searchContext, e.getMessage(), Toast.LENGTH_LONG).show();
        }
        return formated_date;
    }

    @Override
    public int getItemCount() {
        // The count follows the shared search list, so the owner must notify the adapter after
        // changing it.
        return searchItemList.size();
    }

    public class SearchVideosViewHolder extends RecyclerView.ViewHolder {

        ImageView searchThumbnail;
        TextView searchPublishedAt, searchTitle, searchVidId;
        LinearLayout searchContainer;

        /**
         * Child views are found once per holder and reused across binds.
         */
        public SearchVideosViewHolder(@NonNull View itemView) {
            super(itemView);

            searchContainer = itemView.findViewById(R.id.search_container);
            searchPublishedAt = itemView.findViewById(R.id.search_publishedat);
            searchTitle = itemView.findViewById(R.id.search_videoTitle);
            searchVidId = itemView.findViewById(R.id.search_vidID);
            searchThumbnail = itemView.findViewById(R.id.search_thumbnail);

        }
    }
}
