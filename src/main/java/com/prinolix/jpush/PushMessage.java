package com.prinolix.jpush;

import java.io.Serializable;

/**
 * A tapped notification as OpenClickActivity reads it (msg_id, n_title, n_content, n_extras); JPushUtil routes
 * by its extras and hands it on to the target screen as the extra "PushMessage".
 */
public class PushMessage implements Serializable {
    private String msgId;
    private String title;
    private String content;
    private String extras;

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getExtras() {
        return extras;
    }

    public void setExtras(String extras) {
        this.extras = extras;
    }

    @Override
    public String toString() {
        return "PushMessage{msgId='" + msgId + "', title='" + title + "', content='" + content + "', extras='" + extras + "'}";
    }
}
