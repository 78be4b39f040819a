package unnamed;

/**
 * Posted on the EventBus. The download service posts type 1 when a file is finished (with its link
 * and file name), 4 when a download starts and 5 when it stops.
 */
public class DownloadEvent {
    public final int type;
    public String thumbnailUrl;
    public String videoName;

    public DownloadEvent(int type) {
        this.type = type;
    }

    public DownloadEvent(int type, String thumbnailUrl, String videoName) {
        this.type = type;
        this.thumbnailUrl = thumbnailUrl;
        this.videoName = videoName;
    }

    public int getType() {
        return type;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getVideoName() {
        return videoName;
    }

    /** Set by the subscriber that has handled this event. */
    public boolean consumed;

    public void consume() {
        consumed = true;
    }
}
