package com.calrevel;

import android.content.Context;

/**
 * One network's ad for one ad unit: the workers load it and report to their listener, tagged
 * with the channel the mediation gave them.
 */
public abstract class GenericAd<L> {

    public final Context context;
    public final String adUnitId;
    public final boolean isEnabled;
    public L listener;
    public Channel channel;

    public GenericAd(Context context, String adUnitId, boolean isEnabled, L listener) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.isEnabled = isEnabled;
        this.listener = listener;
    }

    public Context getContext() {
        return context;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    public L getListener() {
        return listener;
    }

    public Channel getChannel() {
        return channel;
    }

    public void setChannel(Channel channel) {
        this.channel = channel;
    }

    public abstract void load();

    /** Late callbacks of a destroyed ad reach no listener. */
    public void destroy() {
        listener = null;
    }
}
