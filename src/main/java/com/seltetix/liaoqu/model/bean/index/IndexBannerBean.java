package com.seltetix.liaoqu.model.bean.index;

import com.seltetix.liaoqu.app.Constants;

/**
 * One home banner: image path, title and the page it links to (empty for none).
 */
public class IndexBannerBean {
    private String img;
    private String title;
    private String link;

    public String getImg() {
        return Constants.IMG_URL + img;
    }

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }
}
