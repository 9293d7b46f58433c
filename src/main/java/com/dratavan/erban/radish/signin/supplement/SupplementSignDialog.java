/*
 * Builds and shows the dialog confirming a successful make-up sign-in. It inflates a fixed layout,
 * sets a title and an optional highlighted reward line, and hands the view to a CommonDialog.
 */
package com.dratavan.erban.radish.signin.supplement;

import android.content.Context;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.dratavan.erban.R;
import com.dratavan.erban.common.widget.dialog.CommonDialog;
import com.dratavan.erban.utils.SpanBuilder;

public class SupplementSignDialog {

    public static void showSupplementSuccess(Context context, CommonDialog dialog, String rewardText) {
        // When no dialog is passed, a new one is created, but only this method's copy of the
        // parameter is reassigned, so the caller keeps its null reference.
        if (dialog == null) {
            dialog = new CommonDialog(context);
        }
        View view = View.inflate(context, R.layout.dialog_supplement_sign_success, null);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setText("补签成功");
        TextView tvContent = view.findViewById(R.id.tv_content);
        if (!TextUtils.isEmpty(rewardText)) {
            tvContent.setVisibility(View.VISIBLE);
            SpanBuilder sb = new SpanBuilder();
            sb.append("获得 ")
                    .append(rewardText, new ForegroundColorSpan(context.getResources().getColor(R.color.app_main_color)));
            tvContent.setText(sb.build());
        } else {
            tvContent.setVisibility(View.GONE);
        }
        dialog.show(view, "确定", null, true, null);
    }

}
