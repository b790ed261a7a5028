/*
 * Shows the receivers of a red envelope in a RecyclerView, one row per HongbaoReceive from the
 * list passed in. The adapter keeps that list itself rather than a copy, so callers that change it
 * must notify the adapter. Rows are inflated from item_hongbao_receive_list, and their views are
 * looked up once per holder.
 */
package com.veltera.im.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltera.baseim.utils.CommonUtil;
import com.veltera.im.R;
import com.veltera.im.model.HongbaoReceive;
import com.veltera.im.utils.GlideLoader;

import java.util.List;

/**
 * Receivers of a red envelope: avatar, name, time, amount and the best-luck mark.
 */
public class HongbaoReceiveAdapter extends RecyclerView.Adapter<HongbaoReceiveAdapter.ViewHolder> {

    private Context mContext;
    private List<HongbaoReceive> list;

    public HongbaoReceiveAdapter(Context context, List<HongbaoReceive> list) {
        this.mContext = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_hongbao_receive_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        HongbaoReceive item = list.get(position);
        // The 100 is passed through unchanged to GlideLoader.LoderAvatar.
        GlideLoader.LoderAvatar(mContext, item.getAvatarURL(), holder.avatar, 100);
        holder.name.setText(item.getName());
        holder.time.setText(item.getReceiveTime());
        // Amounts arrive in cents, as the envelope's own amounts do.
        holder.amount.setText(CommonUtil.setDouble(Double.parseDouble(item.getReceiveAmount()) / 100.0 + "") + "元");
        // Both branches set the visibility, so a recycled row never keeps the mark from an earlier
        // item.
        holder.best.setVisibility(item.isBest() ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the row's views so binding does not repeat the findViewById lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView avatar;
        TextView name;
        TextView time;
        TextView amount;
        TextView best;

        ViewHolder(View itemView) {
            super(itemView);
            avatar = (ImageView) itemView.findViewById(R.id.receive_avatar);
            name = (TextView) itemView.findViewById(R.id.receive_name);
            time = (TextView) itemView.findViewById(R.id.receive_time);
            amount = (TextView) itemView.findViewById(R.id.receive_amount);
            best = (TextView) itemView.findViewById(R.id.best_luck);
        }
    }
}
