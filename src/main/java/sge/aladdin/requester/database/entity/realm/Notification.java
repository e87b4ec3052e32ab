/*
 * Plain holder for one notification's title, message and read flag; each field starts as null or
 * false until its setter runs, and no setter checks its value.
 */
package sge.aladdin.requester.database.entity.realm;

public class Notification {

    private String title;
    private String message;
    private boolean read;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }
}
