/*
 * Stand-in for Cipher.so's generated CipherClient (not served by any registry): each method
 * gives the value set for its name in the stand-in's own settings file, the class-path resource
 * net/idik/lib/cipher/so/cipher.properties, or "" when none is set. It holds no ad-unit ids.
 */
package net.idik.lib.cipher.so;

import java.io.InputStream;
import java.util.Properties;

public final class CipherClient {

    private static Properties values;

    private CipherClient() {
    }

    /**
     * Unlike Cipher.so's generated class, which returns values built into a native library, this
     * stub reads a properties file on the first call. A missing file or a failed read is never
     * retried, so later lookups of unset names give "".
     */
    private static synchronized String get(String name) {
        if (values == null) {
            values = new Properties();
            try (InputStream in = CipherClient.class.getResourceAsStream("cipher.properties")) {
                if (in != null)
                    values.load(in);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return values.getProperty(name, "");
    }

    public static String admob_it_browser() {
        return get("admob_it_browser");
    }

    public static String admob_nt_bt_download() {
        return get("admob_nt_bt_download");
    }

    public static String admob_nt_exit_ad() {
        return get("admob_nt_exit_ad");
    }

    public static String admob_nt_home() {
        return get("admob_nt_home");
    }

    public static String admob_nt_splash() {
        return get("admob_nt_splash");
    }

    public static String dfp_it_browser() {
        return get("dfp_it_browser");
    }

    public static String dfp_nt_download_found() {
        return get("dfp_nt_download_found");
    }

    public static String dfp_nt_exit_app() {
        return get("dfp_nt_exit_app");
    }

    public static String dfp_nt_gallery() {
        return get("dfp_nt_gallery");
    }

    public static String dfp_nt_home() {
        return get("dfp_nt_home");
    }

    public static String dfp_nt_splash() {
        return get("dfp_nt_splash");
    }

    public static String fan_it_browser() {
        return get("fan_it_browser");
    }

    public static String fan_nt_download_found() {
        return get("fan_nt_download_found");
    }

    public static String fan_nt_exit_app() {
        return get("fan_nt_exit_app");
    }

    public static String fan_nt_gallery() {
        return get("fan_nt_gallery");
    }

    public static String fan_nt_home() {
        return get("fan_nt_home");
    }

    public static String fan_nt_splash() {
        return get("fan_nt_splash");
    }
}
