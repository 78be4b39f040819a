package unnamed;

import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.renritor.instavideo.photosaver.R;

/**
 * Base of the consent screens: layouts and views are found by their resource names, and the status
 * bar colour and back icon are applied only when they name a real resource.
 */
public class ConsentBaseActivity extends AppCompatActivity {

    public void setContentViewByName(String name) throws NoSuchFieldException, IllegalAccessException {
        setContentView(ResourceUtils.getResourceId(R.layout.class, name));
    }

    public View findViewByName(String name) throws NoSuchFieldException, IllegalAccessException {
        return findViewById(ResourceUtils.getId(name));
    }

    public void applyStatusBarColor(int colorId) {
        if (ResourceUtils.isValidResource(this, colorId)) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, colorId));
        }
    }

    public void applyBackIcon(int iconId) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar == null) {
            return;
        }
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(true);
        if (ResourceUtils.isValidResource(this, iconId)) {
            actionBar.setHomeAsUpIndicator(iconId);
        }
    }
}
