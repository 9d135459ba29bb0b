/*
 * Model for the profile edit screen: info is the profile as last saved, and profession lists the
 * jobs the user may pick. InfoBean returns raw server strings except for two fields. getSex turns
 * the stored code into display text, and getHead_img prefixes the stored path with
 * Constants.IMG_URL.
 */
package com.seltetix.liaoqu.model.bean.member;

import com.seltetix.liaoqu.app.Constants;

import java.util.List;

/**
 * The profile as last saved (info) and the professions to pick from.
 */
public class ModifyInfoBean {
    private InfoBean info;
    private List<ProfessionBean> profession;

    public InfoBean getInfo() {
        return info;
    }

    public List<ProfessionBean> getProfession() {
        return profession;
    }

    /**
     * The saved profile. The locality is split into province and city, and profession comes both
     * as a title and as an id.
     */
    public static class InfoBean {
        private String nickname;
        private String introduce;
        private String sex;
        private String birthday;
        private String locality_province;
        private String locality_city;
        private String profession;
        private String profession_id;
        private String head_img;

        public String getNickname() {
            return nickname;
        }

        public String getIntroduce() {
            return introduce;
        }

        public String getSex() {
            // The server keeps "1" for 男 and "2" for 女, the codes saveInfo sends; an unset sex
            // shows blank.
            return "1".equals(sex) ? "男" : ("2".equals(sex) ? "女" : "");
        }

        public String getBirthday() {
            return birthday;
        }

        public String getLocality_province() {
            return locality_province;
        }

        public String getLocality_city() {
            return locality_city;
        }

        public String getProfession() {
            return profession;
        }

        public String getProfession_id() {
            return profession_id;
        }

        public String getHead_img() {
            // The path is appended as it is. A missing head_img gives the prefix followed by
            // "null", by Java string concatenation.
            return Constants.IMG_URL + head_img;
        }
    }

    /**
     * One profession choice: its id and its display title.
     */
    public static class ProfessionBean {
        private String id;
        private String title;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
