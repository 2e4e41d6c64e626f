// Stand-in for PhotoView (com.github.chrisbanes.photoview), written for this project.
// The callers use it as the ImageView of a full-screen picture pop-up (Picasso loads into it, a
// click closes the pop-up): an ImageView that fits the whole picture in the view.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PhotoView extends ImageView {

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }
}
