/*
 * Shows an update dialog whose content view is inflated from the theme's layout id and wrapped in
 * an AlertDialog while the constructor runs. Subclasses fill in the views in onInitView and apply
 * styling in customizeTheme. Both are called from this constructor, so field initializers in the
 * subclass have not run yet when they execute. show and dismiss act only when the stored context
 * is an Activity, and the version info for the running app is built lazily and then cached.
 */
package net.valvinex.common.latestrelease;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.lang.ref.WeakReference;

import net.valvinex.common.internal.logger.ASLogger;

import unnamed.AppInfo;

public abstract class BaseDialog<T extends BaseTheme> implements DialogInterface.OnDismissListener {

    public WeakReference<Context> contextWeakReference;
    public Context context;
    public T theme;
    public final String TAG = "LatestReleaseDialog";
    public AlertDialog dialog;
    public AppInfo latestReleaseInfo = null;

    /**
     * The theme is assigned before the builder calls onCreateView, so customizeTheme receives a
     * non-null theme. The dismiss listener is attached once, here, for the life of the dialog.
     */
    public BaseDialog(Context context, T theme) {
        this.contextWeakReference = new WeakReference<>(context);
        this.context = this.contextWeakReference.get();
        this.theme = theme;
        this.dialog = new AlertDialog.Builder(this.context)
                .setView(
                        this.onCreateView(theme.getLayoutId())
                ).create();
        this.dialog.setOnDismissListener(this);
    }

    @TargetApi(Build.VERSION_CODES.N)
    public void setHtmlText(TextView textView, String content) {
        // On API 24 and later the flag overload with compact mode is used; older versions fall
        // back to the single-argument fromHtml, which is the only form they have.
        textView.setText(MarketPlace.isNougat() ?
                Html.fromHtml(content, Html.FROM_HTML_MODE_COMPACT)
                : Html.fromHtml(content)
        );
    }

    public abstract void customizeTheme(T theme);

    public void dismiss() {
        // Returns without acting when there is no dialog, when it is not showing, or when the
        // context is not an Activity; all three cases log the same message.
        if (this.dialog == null || !this.dialog.isShowing() || !(context instanceof Activity)) {
            ASLogger.e("(onShow) Not Activity Instance!");
            return;
        }
        this.dialog.dismiss();
    }

    public AppInfo getRequestVersionInfo() {
        // Built on first call and reused afterwards, so later calls return the same AppInfo
        // object.
        if (this.latestReleaseInfo == null) {
            this.latestReleaseInfo = LatestRelease.buildCurrentInfo(this.context);
        }
        return this.latestReleaseInfo;
    }

    public boolean isAlwaysShow() {
        return this.theme.isAlwaysShow();
    }

    public boolean isForceUpdate() {
        return this.theme.isForceUpdate();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // do nothing
    }

    public View onCreateView(int layoutId) {
        // Inflated with no parent, so the root's XML layout params are not resolved against a
        // container before the view is handed to the dialog builder.
        View view = LayoutInflater.from(this.context).inflate(layoutId, null, false);
        this.onInitView(view);
        this.customizeTheme(this.theme);
        return view;
    }

    public abstract void onInitView(View view);

    public void show() {
        // Refuses to show a dialog that is already visible or one built on a non-Activity context;
        // any exception thrown by show is logged and not rethrown.
        if ((this.dialog != null && this.dialog.isShowing()) || !(context instanceof Activity)) {
            ASLogger.e("(onShow) Not Activity Instance!");
            return;
        }
        try {
            this.dialog.show();
        } catch (Exception e) {
            ASLogger.e(e);
        }
    }
}
