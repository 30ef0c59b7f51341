/*
 * Binds a list of video Items into row_item_home rows and opens PlayingCurrent when a row is
 * tapped. Each bind fills the date, title and video id text views from the item's snippet. When
 * thumbnails exist, it loads the medium thumbnail with Glide. It also attaches a click listener
 * that copies those values and the thumbnail url into the intent extras. The list is kept by
 * reference, so whoever changes it must call a notify method before the rows update.
 */
package com.miretra.cookie.toys.world.Adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.miretra.cookie.toys.world.Activities.PlayingCurrent;
import com.miretra.cookie.toys.world.Models.VideoModels.Item;
import com.miretra.cookie.toys.world.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class VideosAdapter extends RecyclerView.Adapter<VideosAdapter.VideosViewHolder>{

    private Context context;
    private List<Item> videosModelList;
    /**
     * Holds the last successful convertDate result, and convertDate returns it unchanged after a
     * parse failure.
     */
    private String formated_date;

    public VideosAdapter(Context context, List<Item> videosModelList) {
        this.context = context;
        this.videosModelList = videosModelList;
    }

    @Override
    public VideosViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_item_home,parent,false);
        return new VideosViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final VideosViewHolder holder, final int position) {
        // The scale animation is assigned again on every bind, not only when the row view is
        // created.
        holder.homeContainer.setAnimation(AnimationUtils.loadAnimation(context, R.anim.rv_scale_animation));
        // Shows the publishedAt string exactly as the API sent it.
        holder.publishedAt.setText(videosModelList.get(position).getSnippet().getPublishedAt());
        holder.title.setText(videosModelList.get(position).getSnippet().getTitle());
        holder.vidId.setText(videosModelList.get(position).getSnippet().getResourceId().getVideoId());

        // The chain assumes a medium thumbnail is present whenever the thumbnails object is
        // non-null.
        if(videosModelList.get(position).getSnippet().getThumbnails() != null){
            Glide.with(context)
                    .load(videosModelList.get(position).getSnippet().getThumbnails().getMedium().getUrl())
                    .into(holder.thumbnail);
        }

        // At click time, title and videoId are read back from the holder's text views. The url and
        // publishDate come from the list at the position captured when this row was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent gotoPlayCurrent = new Intent(context, PlayingCurrent.class);
                gotoPlayCurrent.putExtra("title",holder.title.getText());
                gotoPlayCurrent.putExtra("videoId",holder.vidId.getText());
                // An item without thumbnails, such as a private or deleted video, passes an empty
                // url, as bind skips its image.
                gotoPlayCurrent.putExtra("url",videosModelList.get(position).getSnippet().getThumbnails() != null ? videosModelList.get(position).getSnippet().getThumbnails().getMedium().getUrl() : "");
                gotoPlayCurrent.putExtra("publishDate",videosModelList.get(position).getSnippet().getPublishedAt());
                context.startActivity(gotoPlayCurrent);
            }
        });
    }

    /**
     * Parses an ISO-8601 timestamp with milliseconds and an X zone offset, and reformats it as
     * year/month/day with a 12-hour clock and AM/PM marker. On a ParseException it shows the
     * message in a long toast and returns the previous formated_date, which is null if no call has
     * succeeded yet.
     */
    private String convertDate(String dateTime){
        try {
            DateFormat pFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSX", Locale.getDefault());
            Date date= pFormat.parse(dateTime);
            SimpleDateFormat sFormat = new SimpleDateFormat("YYYY/MM/dd hh:mm a");
            formated_date = sFormat.format(date);


        } catch (ParseException e) {
            Toast.makeText(context,e.getMessage(),Toast.LENGTH_LONG).show();
        }
        return formated_date;
    }



    @Override
    public int getItemCount() {
        // The count follows the list's live size, so the fragment's appends only appear after it
        // notifies the adapter.
        return videosModelList.size();
    }

    /**
     * Looks each row view up by id once, when the holder is created, so binding does not search
     * the layout again.
     */
    public class VideosViewHolder extends RecyclerView.ViewHolder{

        LinearLayout homeContainer;
        TextView publishedAt,title,vidId;
        ImageView thumbnail;

        public VideosViewHolder(View itemView) {
            super(itemView);
            homeContainer = itemView.findViewById(R.id.home_container);
            publishedAt = itemView.findViewById(R.id.home_publishedat);
            title = itemView.findViewById(R.id.home_videoTitle);
            vidId = itemView.findViewById(R.id.home_vidID);
            thumbnail = itemView.findViewById(R.id.home_thumbnail);

        }
    }
}
