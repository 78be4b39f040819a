package unnamed;

import android.os.Environment;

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
