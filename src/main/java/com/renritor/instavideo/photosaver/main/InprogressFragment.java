/*
 * Shows the persisted download queue in a vertical list with a start/pause button and keeps it in
 * step with DownloadInstaService. onActivityCreated registers for EventBus events, binds to the
 * service if it is downloading, builds the list and loads the queue. onDestroyView unbinds the
 * service and unregisters from EventBus. DownloadEvent types decide whether the queue is reloaded,
 * polling starts or stops, and the service is bound or unbound. The service connection, the
 * one-second poll runnable and the item listener reach this fragment's state through the static
 * accessors at the end.
 */
package com.renritor.instavideo.photosaver.main;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renritor.instavideo.photosaver.HomeActivity;
import com.renritor.instavideo.photosaver.R;
import com.renritor.instavideo.photosaver.download.DownloadInstaService;
import com.renritor.instavideo.photosaver.download.model.DownloadInstaQueues;
import com.renritor.instavideo.photosaver.view.CustomTextView;

import io.data.model.FileDownloadLink;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.BaseFragment;
import unnamed.DownloadEvent;
import unnamed.DownloadServiceConnection;
import unnamed.InprogressAdapter;
import unnamed.ItemActionListener;
import unnamed.PollRunnable;

public class InprogressFragment extends BaseFragment {

    @BindView(R.id.recycle_view_inprogress)
    public RecyclerView recycleViewInprogress;
    @BindView(R.id.tv_pause_download)
    public CustomTextView tvPauseDownload;
    @BindView(R.id.layout_empty)
    public ConstraintLayout layoutEmpty;

    public DownloadInstaService downloadService;
    public DownloadInstaQueues queues;
    public InprogressAdapter adapter;
    public HomeActivity activity;

    /**
     * Becomes true only through setServiceBound; bindDownloadService just requests the bind. The
     * flag prevents a second bind and decides whether unbindDownloadService has anything to
     * release.
     */
    public boolean serviceBound = false;
    /**
     * Created with the looper of the thread that constructs the fragment; it runs pollRunnable
     * after a delay.
     */
    public Handler handler = new Handler();

    public ServiceConnection serviceConnection = new DownloadServiceConnection(this);
    public Runnable pollRunnable = new PollRunnable(this);

    public InprogressAdapter.InprogressActionListener actionListener;
    public InprogressAdapter.InprogressDeleteListener deleteListener;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_inprogress;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = (HomeActivity) getActivity();

        // EventBus throws if a subscriber registers twice, so registration is checked first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        bindDownloadService();

        setupRecycler();
        refreshQueues();
    }

    @Override
    public void onDestroyView() {
        unbindDownloadService();
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DownloadEvent event) {
        // Types 1, 2 and 6 only reload the queue; 5 stops polling and unbinds; 4 starts polling,
        // reloads and binds; any other type is ignored.
        switch (event.getType()) {
            case 1:
            case 2:
                refreshQueues();
                break;
            case 5:
                cancelRefresh();
                unbindDownloadService();
                break;
            case 4:
                scheduleRefresh();
                refreshQueues();
                bindDownloadService();
                break;
            case 6:
                refreshQueues();
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.tv_pause_download)
    public void onViewClicked() {
        // The service's static downloading flag, not the button label, decides whether a click
        // pauses or starts.
        if (DownloadInstaService.downloading) {
            stopDownload();
        } else {
            startDownload();
        }
    }

    public final void setupRecycler() {
        adapter = new InprogressAdapter(activity);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
        recycleViewInprogress.setLayoutManager(layoutManager);
        recycleViewInprogress.setHasFixedSize(true);
        recycleViewInprogress.setAdapter(adapter);

        if (tvPauseDownload != null) {
            // The label shows the service state at setup time and is changed again only by
            // startDownload and stopDownload.
            tvPauseDownload.setText(getString(DownloadInstaService.downloading ? R.string.in_progress_pause_download : R.string.in_progress_start_download));
        }

        // Removes the position from the queue loaded by the last refreshQueues and saves it. If no
        // queue has been loaded yet, queues is null and nothing is removed.
        deleteListener = position -> {
            if (queues != null) {
                queues.deleteItem(position);
                queues.save(activity);
            }
        };

        actionListener = new ItemActionListener(this);

        adapter.setActionListener(actionListener);
        adapter.setDeleteListener(deleteListener);
    }

    public final void refreshQueues() {
        // Reloads from storage on every call and replaces queues, so later deletes work on fresh
        // data. A null list shows the empty layout.
        queues = DownloadInstaQueues.load(activity);
        List<FileDownloadLink> list = queues.getList();
        if (adapter != null) {
            adapter.setItems(list);
        }

        if (layoutEmpty != null) {
            layoutEmpty.setVisibility(list != null && list.size() > 0 ? View.GONE : View.VISIBLE);
        }
    }

    public final void startDownload() {
        // Refreshing first means the head of the stored queue is sent. With three queued links,
        // only list.get(0) goes to the service as "download_model".
        refreshQueues();
        List<FileDownloadLink> list = adapter.getItems();
        if (list != null && list.size() > 0) {
            FileDownloadLink fileNew = list.get(0);
            if (fileNew == null) {
                return;
            }
            Intent intent = new Intent(getContext(), DownloadInstaService.class);
            intent.putExtra("download_model", fileNew);
            activity.startService(intent);

            if (tvPauseDownload != null) {
                tvPauseDownload.setText(getString(R.string.in_progress_pause_download));
            }
        }
        // Polling is scheduled even when the queue was empty and no service was started.
        scheduleRefresh();
    }

    public final void stopDownload() {
        // The label changes at once, without waiting for the service to stop.
        DownloadInstaService.requestStop(getContext());
        if (tvPauseDownload != null) {
            tvPauseDownload.setText(getString(R.string.in_progress_start_download));
        }
    }

    public final void bindDownloadService() {
        // Binding only while the service is downloading and not already bound avoids a second
        // connection for the same fragment.
        if (DownloadInstaService.downloading && !serviceBound) {
            Intent intent = new Intent(activity, DownloadInstaService.class);
            activity.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        }
    }

    public final void unbindDownloadService() {
        if (serviceBound) {
            activity.unbindService(serviceConnection);
            serviceBound = false;
        }
    }

    public final void scheduleRefresh() {
        if (handler != null) {
            // Posts one run after 1000 ms, and each call adds another run, so two calls before the
            // first run queue two.
            handler.postDelayed(pollRunnable, 1000);
        }
    }

    public final void cancelRefresh() {
        if (handler != null) {
            // Removes every pending post of pollRunnable, however many scheduleRefresh queued.
            handler.removeCallbacks(pollRunnable);
        }
    }

    // Accessors used by the service connection, poll runnable and item listener.
    public static DownloadInstaQueues getQueues(InprogressFragment fragment) {
        return fragment.queues;
    }

    public static HomeActivity getHostActivity(InprogressFragment fragment) {
        return fragment.activity;
    }

    /**
     * Returns the service it stored, so the caller can use the assignment in an expression.
     */
    public static DownloadInstaService setService(InprogressFragment fragment, DownloadInstaService service) {
        fragment.downloadService = service;
        return service;
    }

    public static DownloadInstaService getService(InprogressFragment fragment) {
        return fragment.downloadService;
    }

    /**
     * Returns the value it stored, in the same way as setService.
     */
    public static boolean setServiceBound(InprogressFragment fragment, boolean serviceBound) {
        fragment.serviceBound = serviceBound;
        return serviceBound;
    }

    public static boolean isServiceBound(InprogressFragment fragment) {
        return fragment.serviceBound;
    }

    public static InprogressAdapter getAdapter(InprogressFragment fragment) {
        return fragment.adapter;
    }

    public static Handler getHandler(InprogressFragment fragment) {
        return fragment.handler;
    }
}
