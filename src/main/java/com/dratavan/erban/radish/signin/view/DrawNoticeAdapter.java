/*
 * Feeds the marquee with draw-result notices, one row per DrawNoticeInfo, each shown as a single
 * line of coloured text. The marquee calls onCreateViewHolder and onBindViewHolder, which forward
 * to typed versions that inflate the row layout and build the spanned string. The three colour
 * spans are made once in the constructor and reused for every bound row.
 */
package com.dratavan.erban.radish.signin.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dratavan.erban.R;
import com.dratavan.erban.ui.widget.marqueeview.BetterMarqueeView;
import com.dratavan.xchat_android_core.radish.signin.bean.DrawNoticeInfo;

import java.util.List;

public class DrawNoticeAdapter extends BetterMarqueeView.Adapter {
    private Context context;
    private List<DrawNoticeInfo> notices;
    /**
     * These spans are created once per adapter and attached to each row's string, so colours are
     * resolved from the context only at construction.
     */
    private ForegroundColorSpan amountSpan;
    private ForegroundColorSpan textSpan;
    private ForegroundColorSpan exclamationSpan;

    public DrawNoticeAdapter(Context context, List<DrawNoticeInfo> notices) {
        this.context = context;
        this.notices = notices;
        amountSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.app_main_color));
        textSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.white));
        exclamationSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.white));
    }

    class NoticeViewHolder extends BetterMarqueeView.ViewHolder {
        TextView masterNameView;
        TextView apprenticeNameView;
        TextView noticeView;

        public NoticeViewHolder(View itemView) {
            super(itemView);
            masterNameView = itemView.findViewById(R.id.tv_master_name);
            apprenticeNameView = itemView.findViewById(R.id.tv_apprentice_name);
            noticeView = itemView.findViewById(R.id.tv_notice);
        }
    }

    public void bindViewHolder(NoticeViewHolder holder, int position) {
        DrawNoticeInfo info = notices.get(position);
        // A null entry returns before any text is set, so the row's text is left unchanged.
        if (info == null) {
            return;
        }
        String idStr = "ID" + info.getErbanNo() + "瓜分";
        String gold = String.valueOf(info.getGoldNum()) + "元币";
        String exclamationStr = "!";
        // Span offsets come from the lengths of the three pieces. For erbanNo 123 and goldNum 50
        // the ID part is 7 chars and the amount 4, so text colour covers 0–7, amount colour 7–11
        // and the exclamation 11–12.
        SpannableString spanString = new SpannableString(idStr + gold + exclamationStr);
        spanString.setSpan(textSpan, 0, idStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spanString.setSpan(amountSpan, idStr.length(), idStr.length() + gold.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spanString.setSpan(exclamationSpan, idStr.length() + gold.length(), idStr.length() + gold.length() + exclamationStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.noticeView.setText(spanString);
    }

    public NoticeViewHolder createViewHolder(ViewGroup viewGroup) {
        return new NoticeViewHolder(LayoutInflater.from(context).inflate(R.layout.item_carve_up_result, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, because its size is the row count reported to the marquee.
        return notices.size();
    }

    @Override
    public BetterMarqueeView.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        return createViewHolder(viewGroup);
    }

    @Override
    public void onBindViewHolder(BetterMarqueeView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only returns NoticeViewHolder instances.
        bindViewHolder((NoticeViewHolder) viewHolder, position);
    }
}
