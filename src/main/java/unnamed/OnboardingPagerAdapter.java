/*
 * ViewPager adapter that builds one onboarding page per list entry. Each page fills its image,
 * title and icon from the entry's resource ids. The page view itself is the key object returned to
 * the pager, which is why isViewFromObject compares identity and destroyItem removes that same
 * view.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.renritor.instavideo.photosaver.R;

import java.util.List;

public class OnboardingPagerAdapter extends PagerAdapter {

    public List<OnboardingPage> items;
    public Context context;

    public OnboardingPagerAdapter(Context context, List<OnboardingPage> items) {
        this.context = context;
        // The list is kept by reference, so changes to it must be followed by notifyDataSetChanged
        // for the pager to see them.
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated without attaching to the container, then added explicitly below, as
        // PagerAdapter expects; without that addView the page would not be shown.
        ViewGroup view = (ViewGroup) LayoutInflater.from(context).inflate(
                R.layout.onboarding_style, container, false);

        OnboardingPage item = items.get(position);

        ImageView iv = view.findViewById(R.id.iv_onboarding);
        TextView tv = view.findViewById(R.id.tv_title);
        ImageView iconView = view.findViewById(R.id.iv_icon_1);

        iv.setImageResource(item.imageRes);
        // The title is a string resource id resolved through the context.
        tv.setText(context.getString(item.titleRes));
        iconView.setImageResource(item.iconRes);

        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
