/*
 * Shows a dialog for entering a PK duration in minutes, with the field filled in from the
 * constructor value. onCreate binds the views and then calls initViews, which fills the field and
 * wires the two buttons. Confirm checks the text and passes the number to the listener set through
 * setOnConfirmListener. show and dismiss open and close the soft keyboard around the input field.
 */
package com.dratavan.erban.avroom.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dratavan.erban.R;
import com.dratavan.erban.ui.widget.dialog.BaseDialog;
import com.dratavan.xchat_android_library.utils.ToastUtil;

/**
 * 输入pk时间的弹窗
 **/

public class PKInputTimeDialog extends BaseDialog {


    ImageView mImageViewClose;

    EditText mEditText;


    TextView mTextView;

    /**
     * Minutes placed in the field when the views are first set up; it is read only in initViews.
     */
    private int initialTime;


    public PKInputTimeDialog(Context context, int time) {
        super(context, R.style.MyAlertDialogStyle);
        this.initialTime = time;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_input_pk_time);
        // Binding fills mImageViewClose, mEditText and mTextView, so initViews must run after it
        // or it hits null fields.
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        mEditText.setText(String.valueOf(initialTime));
        // Puts the cursor after the last character, e.g. an initial 30 gives text "30" and
        // selection index 2, so new digits are appended.
        mEditText.setSelection(mEditText.getText().toString().length());

        mTextView.setOnClickListener(this::onConfirmClicked);
        mImageViewClose.setOnClickListener(this::onCloseClicked);
    }


    //确认,输入内容不能为空且不超过60分钟
    private void onConfirmClicked(View v) {
        if (TextUtils.isEmpty(mEditText.getText().toString())) {
            ToastUtil.show("\u8f93\u5165\u65f6\u957f\u4e0d\u80fd\u4e3a\u7a7a");
            return;
        }
        // The limit is inclusive: 60 passes and 61 shows a toast; the text is parsed again for the
        // listener below.
        if (Integer.parseInt(mEditText.getText().toString()) > 60) {
            ToastUtil.show("\u8f93\u5165\u65f6\u957f\u4e0d\u5f97\u8d85\u8fc760\u5206\u949f");
            return;
        }
        // With no listener set, a valid confirm does nothing and the dialog stays open.
        if (listener != null) {
            listener.onConfirm(Integer.parseInt(mEditText.getText().toString()));
            dismiss();
        }
    }

    //点击关闭
    private void onCloseClicked(View v) {
        dismiss();
    }


    /**
     * Receives the minutes that passed the empty and 60-minute checks.
     */
    public interface OnConfirmListener {
        void onConfirm(int minutes);
    }

    private OnConfirmListener listener;


    @Override
    public void show() {
        super.show();
        // 弹出dialog同时弹出键盘的必备三连
        Window window = getWindow();
        // Clearing these two flags lets the dialog window take focus and show the input method
        // above it.
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // STATE_ALWAYS_VISIBLE asks for the keyboard each time the window gets focus, and
        // ADJUST_RESIZE shrinks the window to make room for it.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }


    @Override
    public void dismiss() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden with the input field's window token while the dialog is still
        // showing, and focus is dropped before the window closes.
        imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
        mEditText.clearFocus();
        super.dismiss();
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
    }
}
