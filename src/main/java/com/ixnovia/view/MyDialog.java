/*
 * Builds its whole layout in code: a padded message TextView above a row of two equal-width
 * buttons, with the window title removed. The setters change only the texts and the callback, so
 * they can be called before or after show. A single onClick serves both buttons and tells them
 * apart by identity. The dialog is dismissed first, even when no callback is set.
 */
package com.ixnovia.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Message with a cancel and a confirm button. Either button closes the dialog and then tells the
 * OnChekedClick.
 */
public class MyDialog extends Dialog implements View.OnClickListener {

    private TextView txtContent;
    private Button btnCancel;
    private Button btnConfirm;
    private OnChekedClick onChekedClick;

    public MyDialog(Context context) {
        super(context);
        // Must run before setContentView, because requesting a window feature after content has
        // been added throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Converts 16dp to pixels; at density 2.0 this gives 32 px of padding on each side.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        txtContent = new TextView(context);
        txtContent.setPadding(padding, padding, padding, padding);
        btnCancel = new Button(context);
        btnCancel.setText("取消");
        btnCancel.setOnClickListener(this);
        btnConfirm = new Button(context);
        btnConfirm.setText("确定");
        btnConfirm.setOnClickListener(this);
        LinearLayout buttons = new LinearLayout(context);
        // Width 0 with weight 1 on both buttons splits the row equally, whatever the button texts
        // are.
        buttons.addView(btnCancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(btnConfirm, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(txtContent);
        root.addView(buttons);
        setContentView(root);
    }

    public void setTxtContent(String content) {
        txtContent.setText(content);
    }

    public void setTxtCancel(String cancel) {
        btnCancel.setText(cancel);
    }

    public void setTxtConfirm(String confirm) {
        btnConfirm.setText(confirm);
    }

    public void setOnChekedClick(OnChekedClick onChekedClick) {
        this.onChekedClick = onChekedClick;
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (onChekedClick == null) {
            return;
        }
        // Any view other than btnConfirm counts as cancel; only the two buttons register this
        // listener.
        if (v == btnConfirm) {
            onChekedClick.onConfirmClick();
        } else {
            onChekedClick.onCancelClick();
        }
    }

    public interface OnChekedClick {
        void onCancelClick();

        void onConfirmClick();
    }
}
