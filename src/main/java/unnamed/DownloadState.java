package unnamed;

/** The browser screen's download state; it holds nothing yet. */
public class DownloadState {
}
