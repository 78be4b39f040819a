package unnamed;

import java.io.Serializable;

/**
 * A downloaded file as stored by DownloadStorage: row id, source link, page, short code, path on
 * disk, file name and content type; checked marks it in the gallery's multi-select.
 */
public class DownloadItem implements Serializable {
    public int id;
    public String link;
    public String pageUrl;
    public String shortCode;
    public String path;
    public String fileName;
    public String type;
    public boolean checked;

    public DownloadItem() {
    }

    public DownloadItem(String link, String path, String fileName, String type) {
        this(link, "", "", path, fileName, type);
    }

    public DownloadItem(String link, String pageUrl, String shortCode, String path, String fileName, String type) {
        this.link = link;
        this.pageUrl = pageUrl;
        this.shortCode = shortCode;
        this.path = path;
        this.fileName = fileName;
        this.type = type;
    }

    public int getId() {
        return id;
    }

    /**
     * The row id as text, the form DownloadStorage.getDownloadInfo takes.
     */
    public String getKey() {
        return String.valueOf(id);
    }

    public String getLink() {
        return link;
    }

    public String getPageUrl() {
        return pageUrl;
    }

    public String getShortCode() {
        return shortCode;
    }

    public String getPath() {
        return path;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getType() {
        return type;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
