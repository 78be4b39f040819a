package io.data;

import io.data.instagram.InstaRequest;
import io.data.model.FileDownloadLink;
import io.data.twitter.TwitterDownloader;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Turns a shared or copied text into the links of the media it names: an Instagram post link goes
 * to InstaRequest, a Twitter link to TwitterDownloader; any other text ends in an error.
 */
public class LinkDownloadParser {
    public static final Pattern URL = Pattern.compile("https?://\\S+");
    private static LinkDownloadParser instance;

    public static synchronized LinkDownloadParser getInstance() {
        if (instance == null) {
            instance = new LinkDownloadParser();
        }
        return instance;
    }

    public Single<List<FileDownloadLink>> parseLinkCopy(String text) {
        String link = text == null ? "" : text.trim();
        Matcher matcher = URL.matcher(link);
        while (matcher.find()) {
            if (matcher.group().contains("instagram.com") || matcher.group().contains("twitter.com")) {
                link = matcher.group();
                break;
            }
        }
        if (link.contains("instagram.com")) {
            return InstaRequest.getInstance().parseLinkDownload(link, "", "");
        }
        if (link.contains("twitter.com")) {
            try {
                return TwitterDownloader.getInstance().parseLinkDownload(link, "", "").subscribeOn(Schedulers.io());
            } catch (LinkageError e) {
                // TwitterDownloader's string table is blank, so the class fails to load.
                return Single.error(e);
            }
        }
        return Single.error(new IllegalArgumentException("Not a supported link: " + text));
    }
}
