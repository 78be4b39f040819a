/*
 * TypeToken subclass that captures List<SiteItem>, so Gson can read the full generic type at
 * runtime despite erasure.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class SiteItemListTypeToken extends TypeToken<List<SiteItem>> {
        public final AppPreferences source;

        public SiteItemListTypeToken(AppPreferences source) {
            this.source = source;
        }
    }
