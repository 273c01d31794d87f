package com.prinolix.qrcode.hunan_xiangtan.net.getbean;

/** One preset question of the suggestion screen and whether it is ticked. */
public class MessageSelectBean {
    private final String message;
    private boolean select;

    public MessageSelectBean(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
