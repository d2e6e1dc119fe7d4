// Stand-in for AndroidX WebMessageCompat's data: a string message (type 0) or an array buffer (type 1).
package app.messaging;

public final class MessageData {
    public String text;
    public int type;

    public MessageData() {
    }

    public MessageData(String text) {
        this.text = text;
    }
}
