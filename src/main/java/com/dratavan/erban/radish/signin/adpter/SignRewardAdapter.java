/*
 * Binds a list of SignSevenRewardList items to grid cells. Each cell shows the day count with 天
 * and the reward amount through the reward_num format string, and is fully opaque only while
 * isReceive is 0.
 */
package com.dratavan.erban.radish.signin.adpter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dratavan.erban.R;
import com.dratavan.xchat_android_core.radish.signin.bean.SignSevenRewardList;

import java.util.List;

/**
 * The sign-in days' rewards in a grid: the day, its reward, and half alpha once received.
 */
public class SignRewardAdapter extends RecyclerView.Adapter<SignRewardAdapter.Holder> {

    private final Context context;
    /**
     * Held, not copied. A null list counts as no items, and changes to it need the usual notify
     * calls.
     */
    private final List<SignSevenRewardList> data;

    public SignRewardAdapter(Context context, List<SignSevenRewardList> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_sign_reward, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        SignSevenRewardList item = data.get(position);
        // For example, day 3 shows as 3天.
        holder.tvDay.setText(item.getRewardDays() + "天");
        holder.tvReward.setText(context.getString(R.string.reward_num, item.getRewardNum()));
        // Set on every bind because cells are reused. An item with isReceive 1, drawn into a cell
        // that last showed an unreceived day, still turns to 0.5.
        holder.itemView.setAlpha(item.getIsReceive() == 0 ? 1f : 0.5f);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView tvDay;
        final TextView tvReward;

        Holder(View itemView) {
            super(itemView);
            tvDay = itemView.findViewById(R.id.tv_sign_day);
            tvReward = itemView.findViewById(R.id.tv_sign_reward);
        }
    }
}
