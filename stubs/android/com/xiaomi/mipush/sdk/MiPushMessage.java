// Stand-in for Xiaomi's push SDK (com.xiaomi.mipush.sdk), which no registry here serves: a pushed message.
package com.xiaomi.mipush.sdk;

public class MiPushMessage {

    /**
     * Holds five fields only; Xiaomi's class also has a message id and extras.
     */
    private final String content, title, description, topic, alias;

    public MiPushMessage(String content, String title, String description, String topic, String alias) {
        this.content = content;
        this.title = title;
        this.description = description;
        this.topic = topic;
        this.alias = alias;
    }

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getTopic() {
        return topic;
    }

    public String getAlias() {
        return alias;
    }
}
