package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.Locale;

/**
 * The download folder and the file-type checks by name.
 */
public final class FileUtils {

    private FileUtils() {
    }

    /**
     * The app's folder under the public Download directory, created when missing.
     */
    public static String getDownloadDir() {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "PhotoSaver");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * The content URI through which other apps may read the file (the manifest's FileProvider).
     */
    public static Uri getUri(Context context, File file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
    }

    /**
     * Whether a file of this name is in the download folder.
     */
    public static boolean exists(String name) {
        return name != null && new File(getDownloadDir(), name).exists();
    }

    public static boolean isImage(String name) {
        return hasExtension(name, ".jpg", ".jpeg", ".png", ".gif", ".webp");
    }

    public static boolean isVideo(String name) {
        return hasExtension(name, ".mp4", ".3gp", ".webm", ".mkv", ".mov");
    }

    private static boolean hasExtension(String name, String... extensions) {
        if (name == null) {
            return false;
        }
        String lower = name.toLowerCase(Locale.US);
        for (String extension : extensions) {
            if (lower.endsWith(extension)) {
                return true;
            }
        }
        return false;
    }
}
