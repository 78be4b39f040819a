package io.data.twitter;

import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;

import io.data.base.BaseDownloader;
import io.data.model.FileDownloadLink;
import io.data.twitter.model.TwitterAudioItem;
import io.data.twitter.model.TwitterDownloadItem;
import io.data.twitter.model.TwitterVideoItem;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Pattern;

import com.rx2androidnetworking.Rx2AndroidNetworking;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

public class TwitterDownloader extends BaseDownloader {
    public static int flowFlag;
    public static final String[] encodedStrings;

    // Decodes the XOR-obfuscated string table
    static {
        String[] decoded = new String[23];
        String data = "";
        int offset = -1;
        char chunkLength = '\u0004';
        int count = 0;
        int limit = 232;
        outer:
        while (true) {
            int start = offset + 1;
            String chunk = data.substring(start, start + chunkLength);
            int pass = -1;
            while (true) {
                char[] chars = chunk.toCharArray();
                int length = chars.length;
                int index;
                int decodeNow;
                if (length <= 1) {
                    index = 0;
                    decodeNow = 1;
                } else {
                    index = 0;
                    decodeNow = 0;
                }
                while (true) {
                    if (decodeNow != 0) {
                        int keyIndex = index;
                        while (true) {
                            char original = chars[index];
                            int keyPosition = keyIndex % 7;
                            chars[index] = (char) ((keyPosition != 0
                                    ? keyPosition != 1 ? keyPosition != 2 ? keyPosition != 3 ? keyPosition != 4 ? keyPosition != 5 ? 38 : 4 : 79 : 66 : 114 : 110
                                    : 122) ^ original);
                            keyIndex++;
                            if (length != 0) {
                                break;
                            }
                            index = length;
                        }
                        index = keyIndex;
                        decodeNow = 0;
                        continue;
                    }
                    if (length <= index) {
                        String value = new String(chars).intern();
                        int next;
                        if (pass != 0) {
                            int nextCount = count + 1;
                            decoded[count] = value;
                            offset = start + chunkLength;
                            if (offset < limit) {
                                chunkLength = data.charAt(offset);
                                count = nextCount;
                                continue outer;
                            }
                            count = nextCount;
                            data = "";
                            next = -1;
                            chunkLength = '\u0006';
                            limit = 21;
                        } else {
                            int nextCount = count + 1;
                            decoded[count] = value;
                            next = start + chunkLength;
                            if (next >= limit) {
                                encodedStrings = decoded;
                                break outer;
                            }
                            chunkLength = data.charAt(next);
                            count = nextCount;
                        }
                        start = next + 1;
                        chunk = data.substring(start, start + chunkLength);
                        pass = 0;
                        break;
                    }
                    decodeNow = 1;
                }
            }
        }
    }

        private List<TwitterDownloadItem> parseDownloadItems(String str) {
            List<TwitterDownloadItem> items = new LinkedList<>();
            if (str != null) {

                    if (!TextUtils.isEmpty(str)) {
                        String startTag = TwitterDownloader.encodedStrings[10];
                        String endTag = TwitterDownloader.encodedStrings[19];
                        String content;
                        try {
                            content = TextUtils.substring(str, str.indexOf(startTag) + startTag.length(), str.indexOf(endTag)).replace("\n", "").replace("\t", "");
                        } catch (Exception e) {
                            e.printStackTrace();
                            return items;
                        }
                        String[] entries = TextUtils.split(content, TwitterDownloader.encodedStrings[15]);
                        if (entries.length > 0) {
                            for (String entry : entries) {
                                try {
                                    String trimmed = entry.trim();
                                if(trimmed.startsWith(TwitterDownloader.encodedStrings[0])) {
                                    trimmed = trimmed.replace(TwitterDownloader.encodedStrings[0], "").trim();
                                }

                                    if(TextUtils.isEmpty(trimmed)) {
                                    continue;
                                }

                                    TwitterDownloadItem item = this.parseItem(trimmed);
                                    if(item != null) {
                                        items.add(item);
                                    }
                                }
                                catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                        }
                    }
                }


            return items;
        }


        private TwitterDownloadItem parseItem(String str) {
            String startTag = TwitterDownloader.encodedStrings[14];
            String endTag = TwitterDownloader.encodedStrings[4];
            int flag = TwitterDownloader.flowFlag;
            Pattern compile = Pattern.compile(TwitterDownloader.encodedStrings[11]);

            int start = str.indexOf(startTag) + startTag.length();
            int end;
            if (flag == 0 && str.endsWith(endTag)) {
                end = str.indexOf(endTag);
            } else {
                end = str.length();
            }

            String[] parts = TextUtils.substring(str, start, end).split(TwitterDownloader.encodedStrings[2]);
            List<String> values = new LinkedList<>();
            String format = null;
            boolean formatTaken = false;
            for (String part : parts) {
                String trimmed = part.trim();
                if (flag != 0) {
                    // With the flag set, the first trimmed part is used as the format directly
                    format = trimmed;
                    formatTaken = true;
                    break;
                }
                if (!TextUtils.isEmpty(trimmed)) {
                    values.add(this.extractValue(part));
                }
            }

            try {
                if (!formatTaken) {
                    format = values.get(2);
                }
                String url = values.get(3);
                boolean matched = TextUtils.equals(format, TwitterDownloadItem.ItemFormat.MP3.getValue());
                if (flag == 0) {
                    if (matched) {
                        TwitterDownloadItem twitterAudioItem = new TwitterAudioItem();
                        twitterAudioItem.setUrl(new String(Base64.decode(TwitterDownloader.encodedStrings[17], 8)) + TextUtils.substring(url, url.indexOf(TwitterDownloader.encodedStrings[6]), url.indexOf(TwitterDownloader.encodedStrings[20])));
                        return twitterAudioItem;
                    }
                    matched = TextUtils.equals(format, TwitterDownloadItem.ItemFormat.MP4.getValue());
                }

                if (matched) {
                    TwitterVideoItem videoItem = new TwitterVideoItem();
                    String resolution = values.get(1);
                    if (flag == 0) {
                        if (compile.matcher(resolution).matches()) {
                            videoItem.setResolutionStr(resolution);
                            String[] dimensions = resolution.split("");
                            videoItem.setWidth(Integer.parseInt(dimensions[0]));
                            videoItem.setHeight(Integer.parseInt(dimensions[1]));
                        }
                        videoItem.setUrl(url);
                    }
                    return videoItem;
                }
                return null;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
    }

        private String extractValue(String str) {
            if (TextUtils.isEmpty(str)) {
                return "";
            }

            String trimmed = str.trim();
            String startTag = TwitterDownloader.encodedStrings[13];
            String endTag = TwitterDownloader.encodedStrings[16];
            if (trimmed.contains(TwitterDownloader.encodedStrings[9])) {
                startTag = TwitterDownloader.encodedStrings[1];
                endTag = TwitterDownloader.encodedStrings[12];
            } else if (trimmed.contains(TwitterDownloader.encodedStrings[21])) {
                startTag = TwitterDownloader.encodedStrings[7];
                endTag = TwitterDownloader.encodedStrings[18];
            }

            int startIndex = trimmed.contains(startTag) ? trimmed.indexOf(startTag) + startTag.length() : 0;
            int endIndex = trimmed.contains(endTag) ? trimmed.indexOf(endTag) : trimmed.length();
            return TextUtils.substring(trimmed, startIndex, endIndex).trim();
        }



        public static TwitterDownloader getInstance() {
            return new TwitterDownloader();
        }

        @Override
        public Single<List<FileDownloadLink>> parseLinkDownload(@NonNull String sourceLink, String title, String homepage) {
            String url = new String(Base64.decode(TwitterDownloader.encodedStrings[5], 8));
            String parameterName = new String(Base64.decode(TwitterDownloader.encodedStrings[3], 8));

            return Rx2AndroidNetworking.post(url).addUrlEncodeFormBodyParameter(parameterName, sourceLink).build().getStringSingle()
                    .flatMap((Function<String, SingleSource<? extends List<FileDownloadLink>>>) response -> observer -> {
                        List<FileDownloadLink> files = new ArrayList<>();
                        for (TwitterDownloadItem item : TwitterDownloader.this.parseDownloadItems(response)) {
                            if (item.getFormat() == TwitterDownloadItem.ItemFormat.MP4) {
                                TwitterVideoItem videoItem = (TwitterVideoItem) item;
                                String fileName = System.currentTimeMillis() + "" + videoItem.getResolutionStr() + TwitterDownloader.encodedStrings[22];
                                FileDownloadLink fileLink = TwitterDownloader.this.createFileDownload(videoItem.getUrl(), sourceLink, fileName);
                                if (fileLink != null) {
                                    files.add(fileLink);
                                }
                            }
                        }
                        if (files.isEmpty()) {
                            observer.onError(new Exception(TwitterDownloader.encodedStrings[8]));
                        } else {
                            observer.onSuccess(files);
                        }
                    });
        }
    }
