/*
 * Shows friends in a RecyclerView as rows with avatar and name, with a letter header over the
 * first row of each initial letter. onBindViewHolder asks getSectionForPosition for the row's
 * letter and getPositionForSection for the first row holding that letter, and shows the header
 * only when the two positions match. A tapped row passes its UserInfo to the AdapterEvents given
 * to setEvents. The caller's list is kept by reference, not copied, so headers come out right only
 * while equal letters sit next to each other.
 */
package com.veltera.im.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltera.baseim.model.UserInfo;
import com.veltera.im.CustomEvents.AdapterEvents;
import com.veltera.im.R;
import com.veltera.im.utils.GlideLoader;

import java.util.List;

/**
 * Friend rows sorted by initial letter; the first row of each letter shows the letter above it.
 * A tap hands the friend to the events.
 */
public class MainFriendListAdapter extends RecyclerView.Adapter<MainFriendListAdapter.ViewHolder> {

    private Context mContext;
    private List<UserInfo> list;
    /**
     * Null until setEvents is called; until then taps do nothing.
     */
    private AdapterEvents events;

    public MainFriendListAdapter(Context context, List<UserInfo> list) {
        this.mContext = context;
        this.list = list;
    }

    public void setEvents(AdapterEvents events) {
        this.events = events;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_main_friend_list_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final UserInfo userInfo = list.get(position);
        int section = getSectionForPosition(position);
        // Example with letters A, A, B: position 1 gives 'A', whose first position is 0, so its
        // header is hidden; position 2 gives 'B', first found at 2, so its header shows.
        if (position == getPositionForSection((char) section)) {
            holder.catalog.setVisibility(View.VISIBLE);
            holder.catalog.setText(String.valueOf((char) section));
        } else {
            // Holders are recycled, so a holder that showed a header must be hidden again
            // explicitly.
            holder.catalog.setVisibility(View.GONE);
        }
        holder.name.setText(userInfo.getName());
        GlideLoader.LoderAvatar(mContext, userInfo.getIcon(), holder.icon, 100);
        // A new listener is set on every bind, so a recycled row reports the friend it shows now,
        // not an earlier one.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (events != null) {
                    events.Click(userInfo);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /** The initial letter of the friend at position, or -1 outside the list. */
    public int getSectionForPosition(int position) {
        // onBindViewHolder only passes positions inside the list, so the -1 case is for outside
        // callers.
        if (position < 0 || position >= list.size()) {
            return -1;
        }
        // The letter's char code is returned as an int, for example 'B' gives 66; an empty
        // initial-letter string makes charAt throw.
        return list.get(position).getInitialLetter().charAt(0);
    }

    /** The first position whose friend starts with section, or -1. */
    public int getPositionForSection(char section) {
        // A linear scan from the top, so the first match wins and each bound row costs a pass over
        // the list.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getInitialLetter().charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView catalog;
        ImageView icon;
        TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            catalog = (TextView) itemView.findViewById(R.id.catalog);
            icon = (ImageView) itemView.findViewById(R.id.friend_icon);
            name = (TextView) itemView.findViewById(R.id.friend_name);
        }
    }
}
