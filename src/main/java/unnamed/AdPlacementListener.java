/*
 * Declares callbacks for placing an ad by key on an activity or a view.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

public interface AdPlacementListener {

    void handleAdForActivity(String key, Activity activity);

    void handleAdForView(String key, View view);
}
