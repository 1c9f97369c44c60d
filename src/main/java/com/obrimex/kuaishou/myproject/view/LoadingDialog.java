/*
 * Builds a centred loading dialog in the dialog style from the loadingdialog layout, which outside
 * touches do not dismiss. Only the one-argument constructor adds this content and window setup.
 */
package com.obrimex.kuaishou.myproject.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.obrimex.kuaishou.myproject.R;

public class LoadingDialog extends Dialog {

	private LayoutInflater inflater;
	private WindowManager.LayoutParams lp;
	private Context mContext;

	public LoadingDialog(Context context) {
		this(context, R.style.dialog);
		mContext = context;
		inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.loadingdialog, null);
		setContentView(layout);
		// Only outside touches are blocked; the back key can still cancel the dialog.
		setCanceledOnTouchOutside(false);
		lp = getWindow().getAttributes();
		lp.gravity = Gravity.CENTER;
		lp.alpha = 1f;
		getWindow().setAttributes(lp);
	}

	public LoadingDialog(Context context, int theme) {
		super(context, theme);
	}
}
