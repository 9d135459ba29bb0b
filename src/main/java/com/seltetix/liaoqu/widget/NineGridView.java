/*
 * Shows a list of image URLs as a grid of square cells loaded with Glide, and hides itself when
 * the list is null or empty. The first onLayout, and any later setUrlList, post layoutChildren.
 * That method removes all child views, picks the grid shape from the count, sets the height and
 * places each ImageView by hand. onMeasure sizes the view from the rowCount and columnCount left
 * by the last layoutChildren. Tapping a cell reports its index, its URL and the whole list to the
 * ImageClickListener.
 */
package com.seltetix.liaoqu.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.BitmapFactory;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.seltetix.liaoqu.R;
import com.seltetix.liaoqu.util.DensityUtil;
import com.seltetix.liaoqu.util.ImageUtil;
import com.netease.nim.uikit.support.glide.GlideApp;

import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;

/**
 * 九宫格图片
 */

public class NineGridView extends ViewGroup {

    protected Context context;

    /**
     * In pixels. The spacing attribute overrides it, and setSpacing does not trigger a new
     * layout.
     */
    private float spacing = 4f;
    /**
     * True until the first onLayout, which posts the first layoutChildren. After that, setUrlList
     * posts it directly.
     */
    private boolean needsLayout = true;
    /**
     * Grid shape, set only by setGridSize during layoutChildren. It is read by onMeasure,
     * updateHeight and the cell math.
     */
    private int rowCount, columnCount;
    private int contentWidth;
    /**
     * Cell side from the last onMeasure, used by updateHeight. bindImage works out its own width.
     */
    private int itemSize;
    private RoundedBitmapDrawable placeholder;
    /**
     * This same list object is passed to the click listener.
     */
    ArrayList<String> imageUrls = new ArrayList<>();
    ImageClickListener listener;

    public interface ImageClickListener {
        /**
         * 图片点击监听器
         *
         * @param position 图片所在位置
         * @param url      图片URL
         * @param list     图片URL数组
         */
        void onImageClick(int position, String url, ArrayList<String> list);
    }


    public NineGridView(Context context) {
        super(context);
        init(context);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.NineGridView);
        spacing = ta.getDimension(R.styleable.NineGridView_spacing, 4f);
        ta.recycle();

        init(context);
    }

    public void setSpacing(float mSpacing) {
        spacing = mSpacing;
    }

    public void setUrlList(List<String> urlList) {
        // A null or empty list only hides the view, and imageUrls keeps its previous contents.
        if (countImages(urlList) == 0) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            imageUrls.clear();
            imageUrls.addAll(urlList);
            // Before the first onLayout, the layout that is already pending picks up the new URLs,
            // so nothing is posted here.
            if (!needsLayout) {
                scheduleLayout();
            }
        }
    }

    public void setNineGridViewInterface(ImageClickListener listener) {
        this.listener = listener;
    }

    private void init(Context context) {
        this.context = context;
        //加载图片失败时会出现的图片
        placeholder = RoundedBitmapDrawableFactory.create(context.getResources(), BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_load_img_error));
        placeholder.setCornerRadius(DensityUtil.dp(3f));

        if (countImages(imageUrls) == 0) {
            setVisibility(GONE);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        contentWidth = width - getPaddingLeft() - getPaddingRight();
        // For example, 300 px of content with 4 px spacing in 3 columns gives (300 - 8) / 3 = 97
        // px cells.
        itemSize = (int) ((contentWidth - spacing * (columnCount - 1)) / columnCount);
        itemSize = countImages(imageUrls) <= 1 ? contentWidth : itemSize;
        // For example, 3 rows of 97 px with 4 px spacing gives 291 + 8 = 299 px, plus the vertical
        // padding.
        int height = (int) (itemSize * rowCount + spacing * (rowCount - 1) + getPaddingTop() + getPaddingBottom());
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (needsLayout) {
            scheduleLayout();
            needsLayout = false;
        }
    }


    private void scheduleLayout() {
        // TimerTask implements Runnable, so post runs layoutChildren on the UI thread after the
        // current layout pass.
        post(new TimerTask() {
            @Override
            public void run() {
                layoutChildren();
            }
        });
    }

    private void layoutChildren() {
        // Each run drops the old ImageViews and starts fresh Glide loads.
        removeAllViews();
        int count = countImages(imageUrls);

        if (count > 0) {
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }

        setGridSize(count);
        // Uses the itemSize from the previous onMeasure together with the new row count.
        updateHeight();

        for (int i = 0; i < count; i++) {
            ImageView imageView = createImageView(i, imageUrls.get(i));
            bindImage(imageView, i, imageUrls.get(i));
        }
    }

    private void updateHeight() {
        ViewGroup.LayoutParams params = getLayoutParams();
        // For example, 2 rows of 97 px with 4 px spacing gives 198 px. setLayoutParams then
        // requests a new layout.
        params.height = (int) (itemSize * rowCount + spacing * (rowCount - 1));
        setLayoutParams(params);
    }

    private void bindImage(final ImageView imageView, int position, String url) {
        // With one image, columnCount is 1, so w equals the full content width.
        int w = (int) ((contentWidth - spacing * (columnCount - 1)) / columnCount);
        int[] p = getCellPosition(position);
        // Cells are placed from the top left corner inside the padding. Each child is positioned
        // here before addView.
        imageView.layout(getPaddingLeft() + (int) ((w + spacing) * p[1]),
                getPaddingTop() + (int) ((w + spacing) * p[0]),
                getPaddingLeft() + (int) ((w + spacing) * p[1]) + w,
                getPaddingTop() + (int) ((w + spacing) * p[0]) + w);

        GlideApp.with(context)
                .load(ImageUtil.processUrl(url))
                .transform(new jp.wasabeef.glide.transformations.RoundedCornersTransformation(DensityUtil.dp(3f), 0))
                .centerCrop()
                .error(placeholder)
                .into(imageView);
        addView(imageView);
    }

    private ImageView createImageView(final int index, final String url) {
        ImageView imageView = new ImageView(context);
        // index and url are captured for each view, while the list passed on is the current
        // imageUrls field.
        imageView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onImageClick(index, url, imageUrls);
            }
        });

        return imageView;
    }

    /**
     * For example, 1 gives 1x1, 2 gives 1x2, 4 gives 2x2, 3 gives 1x3, 5 gives 2x3, 7 gives 3x3,
     * and 0 gives 0 rows of 3.
     */
    private void setGridSize(int length) {
        if (length == 1) {
            rowCount = length;
            columnCount = length;
        } else if (length == 2 || length == 4) {
            rowCount = length / 2;
            columnCount = 2;
        } else {
            rowCount = length / 3;
            if (length % 3 > 0) {
                rowCount++;
            }
            columnCount = 3;
        }
    }

    /**
     * Finds row and column by search, using index = row * columnCount + column. For example, index
     * 5 in 3 columns gives row 1, column 2.
     */
    private int[] getCellPosition(int index) {
        int[] p = new int[2];

        for (int i = 0; i < rowCount; i++) {
            for (int k = 0; k < columnCount; k++) {
                if (columnCount * i + k == index) {
                    p[0] = i;
                    p[1] = k;
                    break;
                }
            }
        }

        return p;
    }

    /**
     * Treats null the same as an empty list and returns 0.
     */
    private int countImages(List<String> imageUrls) {
        if (imageUrls != null && !imageUrls.isEmpty()) {
            return imageUrls.size();
        } else {
            return 0;
        }
    }
}
