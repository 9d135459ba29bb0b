package com.seltetix.liaoqu.model.bean.im;

/**
 * A gift shown in the gift panels: id "1" to "6", name, price text, count and whether it is the
 * one picked.
 */
public class GiftBean {
    private String giftId;
    private String name;
    private String price;
    private int number;
    private boolean checked;

    public GiftBean(String giftId, String name, String price, int number, boolean checked) {
        this.giftId = giftId;
        this.name = name;
        this.price = price;
        this.number = number;
        this.checked = checked;
    }

    public String getGiftId() {
        return giftId;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public int getNumber() {
        return number;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
