package com.tordefen.flowmall.bean;

import java.util.List;

/**
 * One VIP level's rights (mbsRights): a description and its groups of gifts.
 */
public class VipBean {

    private String info;
    private List<ContentBean> content;

    public String getInfo() {
        return info;
    }

    public List<ContentBean> getContent() {
        return content;
    }

    /**
     * One gift: its picture, name and count.
     */
    public static class RowsDTO {

        private String image;
        private String name;
        private String num;

        public String getImage() {
            return image;
        }

        public String getName() {
            return name;
        }

        public String getNum() {
            return num;
        }
    }
}
