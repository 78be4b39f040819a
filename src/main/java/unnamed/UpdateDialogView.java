package unnamed;

import android.content.Context;

/** An update offer shown as a dialog, driven by its presenter. */
public interface UpdateDialogView extends UpdateView {
    void setPresenter(UpdatePresenter presenter);

    AppInfo getRequestVersionInfo();

    Context getContext();

    boolean isShowing();

    void show();

    void showLoading();

    void onFetchCompleted();

    void showFetchError();

    void showMessage(String message);

    void showUpdate(String recentChangesHtml, String updateUrl);
}
