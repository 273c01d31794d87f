/*
 * Serializable bean for a push message's extras JSON; toTargetActivity opens the news page when
 * newsContent is set, otherwise the card-review page when cardReview is set.
 */
package com.prinolix.jpush;

import java.io.Serializable;

public class Extras implements Serializable {
    private String cardReview;
    private String newsContent;

    public String getCardReview() {
        return cardReview;
    }

    public void setCardReview(String cardReview) {
        this.cardReview = cardReview;
    }

    public String getNewsContent() {
        return newsContent;
    }

    public void setNewsContent(String newsContent) {
        this.newsContent = newsContent;
    }
}
