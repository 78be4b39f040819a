/*
 * Looks up app resources by name. The Context methods ask Resources.getIdentifier within the app's
 * package; the one-argument methods read static fields of the compiled R classes by reflection;
 * obtainStyledAttributes finds a styleable array by field name. The Context lookups return 0 when
 * no resource matches.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.renritor.instavideo.photosaver.R;

import java.lang.reflect.Field;

public class ResourceUtils {

    public static int getColor(Context context, String colorName) {
        // An unknown name gives id 0, and ContextCompat.getColor then throws
        // Resources.NotFoundException instead of returning a color.
        int colorId = getColorId(context, colorName);
        return ContextCompat.getColor(context, colorId);
    }

    public static int getColorId(Context context, String colorName) {
        return context.getResources().getIdentifier(colorName, "color", context.getPackageName());
    }

    public static Drawable getDrawable(Context context, String drawableName) {
        int drawableId = getDrawableId(context, drawableName);
        return ContextCompat.getDrawable(context, drawableId);
    }

    public static int getDrawableId(Context context, String drawableName) {
        return context.getResources().getIdentifier(drawableName, "drawable", context.getPackageName());
    }

    public static int getResourceId(Context context, String resName) {
        return context.getResources().getIdentifier(resName, "", context.getPackageName());
    }

    public static int getId(Context context, String idName) {
        return context.getResources().getIdentifier(idName, "id", context.getPackageName());
    }

    public static int getDimenId(Context context, String dimenName) {
        return context.getResources().getIdentifier(dimenName, "dimen", context.getPackageName());
    }

    public static int getStyleId(Context context, String styleName) {
        return context.getResources().getIdentifier(styleName, "style", context.getPackageName());
    }

    public static int getAnimId(Context context, String animName) {
        return context.getResources().getIdentifier(animName, "anim", context.getPackageName());
    }

    public static int getLayoutId(Context context, String layoutName) {
        return context.getResources().getIdentifier(layoutName, "layout", context.getPackageName());
    }

    public static String getString(Context context, String stringName) {
        int stringId = getStringId(context, stringName);
        // As with getColor, an unknown name gives id 0, and getString throws rather than returning
        // null.
        return context.getString(stringId);
    }

    public static int getStringId(Context context, String stringName) {
        return context.getResources().getIdentifier(stringName, "string", context.getPackageName());
    }

    /** The value of the resource id field with this name in an R-like class. */
    public static int getResourceId(Class<?> resources, String name) throws NoSuchFieldException, IllegalAccessException {
        // getField finds only public fields, and getInt(null) reads a static one; an unknown name
        // throws NoSuchFieldException.
        return resources.getField(name).getInt(null);
    }

    public static int getId(String name) throws NoSuchFieldException, IllegalAccessException {
        return getResourceId(R.id.class, name);
    }

    public static int getColorId(String name) throws NoSuchFieldException, IllegalAccessException {
        return getResourceId(R.color.class, name);
    }

    /** The id of the string resource with this name. */
    public static int getStringByName(String name) throws NoSuchFieldException, IllegalAccessException {
        return getResourceId(R.string.class, name);
    }

    public static boolean isValidResource(Context context, int resId) {
        try {
            // getResourceName throws NotFoundException for an id the resources do not know, and
            // this method turns that into false; any other exception still propagates.
            context.getResources().getResourceName(resId);
            return true;
        } catch (Resources.NotFoundException e) {
            return false;
        }
    }

    public static TypedArray obtainStyledAttributes(Context activity, String name, AttributeSet attrs, int defStyle) {
        Class<?> clz;
        try {
            // The class name is built from the package name, so the class is found only when R
            // sits in a package of that same name; otherwise the catch below leads to null.
            clz = Class.forName(activity.getPackageName() + ".R$styleable");

            for (Field field : clz.getFields()) {
                String fName = field.getName();
                // The first field whose name matches exactly is used; no match, or any error, ends
                // in null.
                if (fName.equals(name)) {
                    int[] array = (int[]) field.get(null);
                    // A positive defStyle is passed as the default style attribute, with no
                    // default style resource; 0 or less uses the two-argument overload, which
                    // applies neither.
                    return defStyle > 0 ? activity.obtainStyledAttributes(attrs, array, defStyle, 0) : activity.obtainStyledAttributes(attrs, array);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    public static TypedArray obtainStyledAttributes(Context activity, String name, AttributeSet attrs) {
        // Passing 0 selects the overload without a default style.
        return obtainStyledAttributes(activity, name, attrs, 0);
    }

}
