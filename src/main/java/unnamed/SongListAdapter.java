/*
 * Shows songs in a RecyclerView, one title per row, using the platform's single-line list item
 * layout. create returns an anonymous subclass that reads the given list itself rather than a
 * copy, so list changes appear only once the adapter is notified. A row click reports the song,
 * its position and create's type argument to the listener.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import robust.shared.SongModel;

public abstract class SongListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static SongListAdapter create(List<SongModel> songs, ItemClickListener<SongModel> listener, int type) {
        return new SongListAdapter() {
            @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false)) {
                };
            }

            @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(songs.get(position).title);
                // position is captured at bind time, so a click reports the position the row was
                // last bound at.
                holder.itemView.setOnClickListener(view -> listener.onItemClick(songs.get(position), position, type));
            }

            @Override public int getItemCount() {
                return songs.size();
            }
        };
    }
}
