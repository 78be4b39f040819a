package com.renritor.instavideo.photosaver.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;

import java.util.Arrays;
import java.util.List;

import unnamed.StyleableAttrs;

public class CustomTextView extends AppCompatTextView {

   public List<String> fontPaths =
           Arrays.asList("fonts/Quicksand-Regular.ttf","fonts/Quicksand-Medium.ttf","fonts/Quicksand-Bold.ttf");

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

   public final void applyAttributes(Context context, AttributeSet attrs) {
      try {
         TypedArray custom = context.obtainStyledAttributes(attrs, StyleableAttrs.CustomTextView);
         int font = custom.getInt(5, 1);
         boolean selected = custom.getBoolean(4, false);
         Drawable start = null;
         Drawable end = null;
         Drawable top = null;
         Drawable bottom = null;
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            start = custom.getDrawable(2);
            end = custom.getDrawable(1);
            bottom = custom.getDrawable(0);
            top = custom.getDrawable(3);
         } else {
            int idStart = custom.getResourceId(2, -1);
            int idEnd = custom.getResourceId(1, -1);
            int idTop = custom.getResourceId(0, -1);
            int idBottom = custom.getResourceId(3, -1);
            if (idStart != -1) start = AppCompatResources.getDrawable(context, idStart);
            if (idEnd != -1) end = AppCompatResources.getDrawable(context, idEnd);
            if (idTop != -1) bottom = AppCompatResources.getDrawable(context, idTop);
            if (idBottom != -1) top = AppCompatResources.getDrawable(context, idBottom);
         }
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
