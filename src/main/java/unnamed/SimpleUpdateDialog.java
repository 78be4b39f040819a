/*
 * The presenter drives the screen through a fixed order of calls. showLoading shows the checking
 * row and hides the changes. onFetchCompleted or showFetchError then hides the row, and the second
 * also toasts a network error. showUpdate stores the store URL, reveals the changes and fills them
 * from HTML.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.renritor.instavideo.photosaver.R;

import net.valvinex.common.latestrelease.BaseDialog;
import net.valvinex.common.latestrelease.MarketPlace;

/**
 * The update dialog: the app's icon and name, a checking row while the request runs, then the
 * release's changes with an update button that opens its store page. Closing it drops the request.
 * Its fields have no initializers: BaseDialog's constructor fills them through onInitView.
 */
public class SimpleUpdateDialog extends BaseDialog<SimpleTheme> implements UpdateDialogView {
    /**
     * Set through setPresenter and may stay null, so onDismiss checks it before disposing.
     */
    public UpdatePresenter presenter;
    public ImageView ivAppIcon;
    public TextView tvHeaderTitle;
    public View checkingView;
    public View updateContainer;
    public TextView tvUpdateContent;
    public TextView btnUpdate;
    /**
     * Written only by showUpdate and read only when the update button is clicked.
     */
    public String updateUrl;

    public SimpleUpdateDialog(Context context, SimpleTheme theme) {
        super(context, theme);
    }

    @Override
    public void onInitView(View view) {
        ivAppIcon = view.findViewById(R.id.ivAppIcon);
        tvHeaderTitle = view.findViewById(R.id.tvHeaderTitle);
        checkingView = view.findViewById(R.id.pbChecking);
        updateContainer = view.findViewById(R.id.updateContainer);
        tvUpdateContent = view.findViewById(R.id.tvUpdateContent);
        btnUpdate = view.findViewById(R.id.btnUpdate);
        // The lambda reads updateUrl at click time, not now, so it uses the URL from the latest
        // showUpdate.
        btnUpdate.setOnClickListener(v -> {
            MarketPlace.openMarketPlace(context, updateUrl);
            dismiss();
        });
        view.findViewById(R.id.btnCancelRequest).setOnClickListener(v -> dismiss());
    }

    @Override
    public void customizeTheme(SimpleTheme theme) {
        // Needs ivAppIcon and tvHeaderTitle to have been found by onInitView first.
        ivAppIcon.setImageDrawable(MarketPlace.getAppIcon(context));
        tvHeaderTitle.setText(MarketPlace.getAppLabel(context));
    }

    @Override
    public void setPresenter(UpdatePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public boolean isShowing() {
        // Asks the dialog held by BaseDialog rather than keeping a flag of its own.
        return dialog.isShowing();
    }

    @Override
    public void showLoading() {
        checkingView.setVisibility(View.VISIBLE);
        // Hides the changes of an earlier check so they don't show under the checking row.
        updateContainer.setVisibility(View.GONE);
    }

    @Override
    public void onFetchCompleted() {
        checkingView.setVisibility(View.GONE);
    }

    @Override
    public void showFetchError() {
        checkingView.setVisibility(View.GONE);
        showMessage(context.getString(R.string.all_network_error_message));
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showUpdate(String recentChangesHtml, String updateUrl) {
        // Stored before the container becomes visible, so the update button already has its target
        // once it can be tapped.
        this.updateUrl = updateUrl;
        updateContainer.setVisibility(View.VISIBLE);
        // The changes arrive as HTML, so they go through BaseDialog's setHtmlText rather than
        // plain setText.
        setHtmlText(tvUpdateContent, recentChangesHtml);
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // Disposing the presenter here drops a request that is still running when the dialog
        // closes.
        if (presenter != null) {
            presenter.dispose();
        }
    }
}
