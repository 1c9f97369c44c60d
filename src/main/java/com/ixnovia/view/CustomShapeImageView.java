/*
 * Adds nothing to AppCompatImageView; with only the (Context, AttributeSet) constructor, it can be
 * inflated from layout XML.
 */
package com.ixnovia.view;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * Goods image of the specification dialog.
 */
public class CustomShapeImageView extends AppCompatImageView {

    public CustomShapeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
