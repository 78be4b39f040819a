package unnamed;

import io.data.model.FileDownloadLink;

import java.util.List;

/**
 * What the browser's helpers call back on: the found links to show, and a page to open.
 */
public interface BrowserCallbacks {
    void setLinks(List<FileDownloadLink> links);

    void loadUrl(String url);
}
