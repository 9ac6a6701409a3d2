// Stand-in for Oppo's (Heytap) push SDK (com.heytap.msp.push), which no registry here serves: a data message.
package com.heytap.msp.push.mode;

public class DataMessage {

    private final String content;

    public DataMessage(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
