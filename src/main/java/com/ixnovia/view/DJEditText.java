package com.ixnovia.view;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * Input box of the register and forget-password screens.
 */
public class DJEditText extends AppCompatEditText {

    public DJEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
