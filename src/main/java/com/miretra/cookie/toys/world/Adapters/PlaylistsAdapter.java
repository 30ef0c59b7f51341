/*
 * Binds playlists to rows that show the title, the playlist's item count twice (once with a "
 * Videos" suffix and once bare) and a Glide thumbnail that prefers the medium size over the
 * default. Tapping a row passes its plItem to the PlayListToVideos callback supplied at
 * construction; that callback may be null, which disables taps. The list is kept by reference, so
 * its owner changes rows by editing the list and notifying the adapter.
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
import com.miretra.cookie.toys.world.Models.PlaylistModels.plItem;
import com.miretra.cookie.toys.world.PlayListToVideos;
import com.miretra.cookie.toys.world.R;

import java.util.List;

//===================================================================================//
//=============================PLAYLISTS ADAPTER=====================================//
//===================================================================================//

public class PlaylistsAdapter extends RecyclerView.Adapter<PlaylistsAdapter.PlaylistsViewHolder> {

    private Context mContext;
    private List<plItem> plModelList;

    /**
     * Tap receiver; when null, rows ignore taps.
     */
    PlayListToVideos playListToVideos;

    public PlaylistsAdapter(Context mContext, List<plItem> plModelList, PlayListToVideos playListToVideos) {
        this.mContext=mContext;
        this.plModelList = plModelList;
        this.playListToVideos = playListToVideos;
    }

    @NonNull
    @Override
    public PlaylistsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(mContext).inflate(R.layout.row_playlist,parent,false);
        return new PlaylistsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PlaylistsViewHolder holder, int position) {

        // Loaded and attached on every bind, so the scale animation replays whenever a row is
        // rebound.
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.rv_scale_animation);
        holder.playlistContainer.setAnimation(animation);

        // Final so the click listener reports the playlist bound at this position.
        final plItem playItem = plModelList.get(position);

        holder.title.setText(plModelList.get(position).getSnippet().getTitle());
        // The item count comes from contentDetails; for a count of 12, the two views read "12
        // Videos" and "12".
        int total = plModelList.get(position).getContentDetails().getItemCount();
        holder.totalVideos1.setText(String.valueOf(total)+" Videos");
        holder.totalVideos2.setText(String.valueOf(total));

        // No image load happens when thumbnails is null, so the image view keeps its previous
        // content; otherwise medium is preferred, and default is used when medium is absent.
        if(plModelList.get(position).getSnippet().getThumbnails()!=null){
            if(plModelList.get(position).getSnippet().getThumbnails().getMedium()!=null){
                Glide.with(mContext).load(plModelList.get(position).getSnippet().getThumbnails().getMedium().getUrl()).into(holder.playlistImage);
            }else{
                Glide.with(mContext).load(plModelList.get(position).getSnippet().getThumbnails().getDefault().getUrl()).into(holder.playlistImage);
            }
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (playListToVideos!= null) {
                    playListToVideos.getPlayListData(playItem);
                }
            }

        });

    }

    @Override
    public int getItemCount() {
        // The row count is the shared list's size at the moment of the call.
        return plModelList.size();
    }

    public class PlaylistsViewHolder extends RecyclerView.ViewHolder{

        LinearLayout playlistContainer;
        TextView title,totalVideos1,totalVideos2;
        ImageView playlistImage;

        /**
         * Looks up the row's views once so every bind can reuse them.
         */
        public PlaylistsViewHolder(View itemView) {
            super(itemView);

            playlistContainer = itemView.findViewById(R.id.playlist_container);
            title=itemView.findViewById(R.id.tvPlaylistTitle);
            totalVideos1=itemView.findViewById(R.id.playlistVid1);
            totalVideos2=itemView.findViewById(R.id.playlistVid2);
            playlistImage = itemView.findViewById(R.id.playlistImg);

        }
    }
}
