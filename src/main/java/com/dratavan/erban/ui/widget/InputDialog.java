/*
 * Dialog with one text field and a confirm button that hands the trimmed input to a callback.
 */
package com.dratavan.erban.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.dratavan.erban.R;
import com.dratavan.erban.binding.InputDialogBinding;
import com.dratavan.erban.treasure_box.widget.dialog.BaseBindingDialog;
import com.dratavan.xchat_android_library.annotation.LayoutRes;

@LayoutRes(R.layout.dialog_edit_text)
public class InputDialog extends BaseBindingDialog<InputDialogBinding> {

    private OnTextConfirmListener listener;

    public InputDialog(Context context, OnTextConfirmListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void init() {
        binding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the callback runs; with no listener the click only
                // closes it.
                closeDialog();
                if (listener != null) {
                    listener.onConfirm(binding.etContent.getText().toString().trim());
                }
            }
        });
    }

    /**
     * Null or empty content is ignored, leaving whatever text the field already holds.
     */
    public void setInputText(String content) {
        if (!TextUtils.isEmpty(content)) {
            binding.etContent.setText(content);
        }
    }

    public interface OnTextConfirmListener {
        void onConfirm(String content);
    }
}
