// Stand-in for youth Banner's ImageLoader (com.youth.banner, not served): the app's loaders fill each banner page's ImageView.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    /** Shows the image (an element of the list given to Banner.setImages) in the page's view. */
    public abstract void displayImage(Context context, Object path, ImageView imageView);

    /** Makes the view of one page. */
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
