/*
 * Text view whose XML attributes pick one of three bundled Quicksand fonts, four compound
 * drawables and an initial selected state. Only the constructors that receive an AttributeSet
 * apply them, through one shared routine.
 */
package com.renritor.instavideo.photosaver.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;

import com.renritor.instavideo.photosaver.R;

import java.util.Arrays;
import java.util.List;

public class CustomTextView extends AppCompatTextView {

   /**
    * The ctvTypeface integer indexes this list, so 0 is Regular, 1 is Medium and 2 is Bold; the
    * default of 1 gives Medium.
    */
   public List<String> fontPaths =
           Arrays.asList("fonts/Quicksand-Regular.ttf","fonts/Quicksand-Medium.ttf","fonts/Quicksand-Bold.ttf");

   /**
    * Without attributes, nothing custom is applied, so the view keeps the platform font and has no
    * drawables.
    */
   public CustomTextView(Context context) {
      super(context);
   }

   public CustomTextView(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.applyAttributes(context, attrs);
   }

   public CustomTextView(Context context, AttributeSet attrs, int defStyle) {
      super(context, attrs, defStyle);
      this.applyAttributes(context, attrs);
   }

   /**
    * Reads the styled attributes, then sets the drawables, the selected state and the font in that
    * order; the TypedArray is recycled only after all reads.
    */
   public final void applyAttributes(Context context, AttributeSet attrs) {
      try {
         TypedArray custom = context.obtainStyledAttributes(attrs, R.styleable.CustomTextView);
         int font = custom.getInt(R.styleable.CustomTextView_ctvTypeface, 1);
         boolean selected = custom.getBoolean(R.styleable.CustomTextView_ctvSelected, false);
         Drawable start = null;
         Drawable end = null;
         Drawable top = null;
         Drawable bottom = null;
         // On API 21 and up, drawables come straight from the TypedArray. Older versions resolve a
         // resource id through AppCompatResources instead, treating -1 as "attribute not set".
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            start = custom.getDrawable(R.styleable.CustomTextView_ctvDrawableStart);
            end = custom.getDrawable(R.styleable.CustomTextView_ctvDrawableEnd);
            bottom = custom.getDrawable(R.styleable.CustomTextView_ctvDrawableBottom);
            top = custom.getDrawable(R.styleable.CustomTextView_ctvDrawableTop);
         } else {
            int idStart = custom.getResourceId(R.styleable.CustomTextView_ctvDrawableStart, -1);
            int idEnd = custom.getResourceId(R.styleable.CustomTextView_ctvDrawableEnd, -1);
            int idBottom = custom.getResourceId(R.styleable.CustomTextView_ctvDrawableBottom, -1);
            int idTop = custom.getResourceId(R.styleable.CustomTextView_ctvDrawableTop, -1);
            if (idStart != -1) start = AppCompatResources.getDrawable(context, idStart);
            if (idEnd != -1) end = AppCompatResources.getDrawable(context, idEnd);
            if (idBottom != -1) bottom = AppCompatResources.getDrawable(context, idBottom);
            if (idTop != -1) top = AppCompatResources.getDrawable(context, idTop);
         }
         // The relative setter takes start, top, end, bottom, so start and end follow layout
         // direction, and any null side stays empty.
         setCompoundDrawablesRelativeWithIntrinsicBounds(start, top, end, bottom);
         setSelected(selected);
         Typeface customFont = Typeface.createFromAsset(context.getAssets(), fontPaths.get(font));
         super.setTypeface(customFont);
         custom.recycle();
      } catch (Exception e) {
         e.printStackTrace();
      }
   }
}
