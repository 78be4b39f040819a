/*
 * Holds the download queue as a list of FileDownloadLink and persists the whole object with Java
 * serialization to fragment_downloads.dat in the app's files directory. load returns the stored
 * queue, a new empty one when the file is missing, or a fresh empty one written back when reading
 * fails. Callers change the list and then call save themselves, except deleteItemFinishVideo,
 * which saves on its own. getValidName cleans a name and numbers it until it clashes with neither
 * a queued item nor a file in the download folder.
 */
package com.renritor.instavideo.photosaver.download.model;

import android.content.Context;
import android.text.TextUtils;

import io.data.model.FileDownloadLink;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

import unnamed.FileUtils;

/**
 * No serialVersionUID is declared, so the default one is derived from the class shape. A file
 * written under a different shape fails to read, and load treats that as corrupt.
 */
public class DownloadInstaQueues implements Serializable {
    public List<FileDownloadLink> downloads = new LinkedList<>();
    /**
     * Captured at construction and serialized with the queue, so a loaded queue keeps the folder
     * it was first created with.
     */
    public final String folderFileName;

    public DownloadInstaQueues() {
        folderFileName = FileUtils.getDownloadDir();
    }

    public List<FileDownloadLink> getList() {
        return downloads;
    }

    public void deleteItemFinishVideo(Context context, String videoKey) {
        try {
            int lenList = downloads.size();
            if (lenList > 0) {
                int i;
                // Stops at the first null entry or the first link equal to videoKey
                // (TextUtils.equals also matches two nulls), removes that index, then saves.
                for (i = 0; i < lenList; i++) {
                    if (downloads.get(i) == null) {
                        break;
                    }
                    if (TextUtils.equals(downloads.get(i).link, videoKey)) {
                        break;
                    }
                }
                downloads.remove(i);
                save(context);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static DownloadInstaQueues load(Context context) {
        File f = new File(context.getFilesDir(), "fragment_downloads.dat");
        DownloadInstaQueues result = new DownloadInstaQueues();
        // A missing file gives a new empty queue without writing it.
        if (f.exists()) {
            try (FileInputStream fis = new FileInputStream(f)) {
                ObjectInputStream is = new ObjectInputStream(fis);
                result = (DownloadInstaQueues) is.readObject();
                is.close();
                fis.close();
            } catch (ClassNotFoundException | IOException e) {
                e.printStackTrace();
                // Unreadable or incompatible data is deleted and replaced on disk by an empty
                // queue, so the queued links are lost.
                f.delete();
                result = new DownloadInstaQueues();
                result.save(context);
            }
        }
        return result;
    }
    public FileDownloadLink getTopVideo() {

        if (downloads.size() > 0) {
            return downloads.get(0);
        }
        // Null when the queue is empty.
        return null;
    }

    private boolean nameAlreadyExists(String name) {
        for (FileDownloadLink download : downloads) {
            if (download.name.equals(name)) return (true);
        }
        return (false);
    }

    private String getValidName(String name) {
        // Keeps word characters, spaces, parentheses, apostrophes, exclamation marks, square
        // brackets and hyphens, so "My:Clip?.mp4" becomes "MyClipmp4". A result over 127
        // characters is cut, and an empty one becomes "video".
        String valid = name.replaceAll("[^\\w ()'!\\[\\]\\-]","").trim();
        if(valid.length() > 127)
            valid = valid.substring(0,127);
        else if(valid.equals("")) {
            valid = "video";
        }

        File file = new File(folderFileName, valid);
        int i = 0;
        StringBuilder validBuilder = new StringBuilder(valid);
        // Appends " 1", " 2" and so on until no file exists in the download folder, then keeps
        // counting until neither a queued item nor a file has the name. Example: "clip" with file
        // "clip" and queued "clip 1" gives "clip 2".
        while (file.exists()) {
            i++;
            validBuilder = new StringBuilder(valid);
            validBuilder.append(" ").append(i);
            file = new File(folderFileName, String.valueOf(validBuilder));
        }
        while(nameAlreadyExists(validBuilder.toString()) || new File(folderFileName, String.valueOf(validBuilder)).exists()) {
            i++;
            validBuilder = new StringBuilder(valid);
            validBuilder.append(" ").append(i);
        }
        return validBuilder.toString();
    }

    public void renameItem(int i,String name) {

        FileDownloadLink fileDownload = downloads.get(i);
        // An unchanged name is kept without cleaning; a new name is not written to disk until save
        // is called.
        if(!fileDownload.name.equals(name)) {
            fileDownload.name = getValidName(name);
        }
    }

    public void addDownloadQueue(FileDownloadLink download) {
        downloads.add(download);
    }

    public void addDownloadQueues(List<FileDownloadLink> downloads) {
        this.downloads.addAll(downloads);
    }

    public void deleteItem(int i) {

        // An index at or past the end is ignored.
        if (downloads != null && downloads.size() > i) {
            downloads.remove(i);
        }
    }

    public void save(Context context) {
        File f = new File(context.getFilesDir(), "fragment_downloads.dat");
        // Overwrites the file with the full queue; write failures are only printed.
        try (FileOutputStream fos = new FileOutputStream(f)) {
            ObjectOutputStream os = new ObjectOutputStream(fos);
            os.writeObject(this);
            os.close();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
