package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class SiteItemListTypeToken extends TypeToken<List<SiteItem>> {
        public final AdHelper source;

        public SiteItemListTypeToken(AdHelper source) {
            this.source = source;
        }
    }
