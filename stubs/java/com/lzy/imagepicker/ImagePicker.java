// Stand-in for lzy's ImagePicker (com.lzy.widget:imagepicker, not served): the picker's settings, read by its ImageGridActivity.
package com.lzy.imagepicker;

import com.lzy.imagepicker.loader.ImageLoader;

public class ImagePicker {

    /** Result code of ImageGridActivity when pictures were picked. */
    public static final int RESULT_CODE_ITEMS = 1004;
    /** Extra of that result: the picked pictures, an ArrayList of ImageItem. */
    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";

    private static ImagePicker instance;

    private ImageLoader imageLoader;
    private int selectLimit = 9;
    private boolean multiMode = true;

    public static synchronized ImagePicker getInstance() {
        if (instance == null) {
            instance = new ImagePicker();
        }
        return instance;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public int getSelectLimit() {
        return selectLimit;
    }

    /** How many pictures may be picked at most. */
    public void setSelectLimit(int selectLimit) {
        this.selectLimit = selectLimit;
    }

    public boolean isMultiMode() {
        return multiMode;
    }

    /** Several pictures, confirmed with 完成; otherwise the first tap picks one and returns. */
    public void setMultiMode(boolean multiMode) {
        this.multiMode = multiMode;
    }
}
