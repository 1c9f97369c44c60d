// Stand-in for ImagePicker's view.CropImageView: only the members this app calls (the crop style).
package com.lzy.imagepicker.view;

public class CropImageView {
    public enum Style {
        RECTANGLE, CIRCLE
    }
}
