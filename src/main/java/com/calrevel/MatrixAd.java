package com.calrevel;

import android.content.Context;

import androidx.annotation.NonNull;

import com.calrevel.options.GenericOptions;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * The mediation of one placement: tries the networks in the order of the priority string
 * ("fan,dfp,gad"), skips those without options or disabled, and moves on to the next when one
 * fails to load. The listener hears of a failure only when no network is left.
 */
public abstract class MatrixAd<A extends GenericAd, L extends MatrixAdListener<A>> implements MatrixAdListener<A> {

    public final Context context;
    public final Map<Channel, GenericOptions> options;
    public final List<Channel> priority = new ArrayList<>();
    public final String placementName;
    public L listener;

    public A ad;
    public Channel channel;
    public int channelIndex = -1;
    public boolean isAdLoaded = false;

    public MatrixAd(@NonNull Builder builder) {
        context = builder.context;
        options = builder.options;
        placementName = builder.placementName;
        listener = (L) builder.listener;
        if (builder.adPriority != null) {
            for (String name : builder.adPriority.split(",")) {
                Channel named = Channel.fromName(name);
                if (named != null && !priority.contains(named))
                    priority.add(named);
            }
        }
    }

    public Context getContext() {
        return context;
    }

    public Channel getChannel() {
        return channel;
    }

    public boolean isAdLoaded() {
        return isAdLoaded;
    }

    /** The worker of the current channel, or null when it has none. */
    public abstract A createAd();

    public abstract String getEventPrefix(boolean includeChannel);

    public abstract String getType();

    /**
     * Builds the current channel's worker by reflection: its constructor takes (Context, its
     * options class, listenerClass), and this mediation is the listener.
     */
    public A createAd(String adClassName, String optionsClassName, Class<?> listenerClass) {
        try {
            GenericOptions channelOptions = options.get(channel);
            if (channelOptions == null)
                return null;

            ClassLoader classLoader = getContext().getClassLoader();
            Class<?> optionsClass = classLoader.loadClass(optionsClassName);
            Constructor<?> constructor = classLoader.loadClass(adClassName)
                    .getDeclaredConstructor(Context.class, optionsClass, listenerClass);
            constructor.setAccessible(true);
            return (A) constructor.newInstance(getContext(), channelOptions, this);
        } catch (Exception e) {
            CalreVelLogger.getInstance(getContext()).log(e);
            return null;
        }
    }

    public void load() {
        reset();
        loadNext();
    }

    public void reload() {
        load();
    }

    /** Starts the next enabled network in the priority; false when none is left. */
    public boolean loadNext() {
        while (++channelIndex < priority.size()) {
            channel = priority.get(channelIndex);
            A created = createAd();
            if (created == null || !created.isEnabled()) {
                log("skip");
                if (created != null)
                    created.destroy();
                continue;
            }
            created.setChannel(channel);
            ad = created;
            log("request");
            created.load();
            return true;
        }
        channel = null;
        return false;
    }

    @Override
    public void onAdFailedToLoad(A basisAd, Channel fromChannel, String message, int errorCode) {
        // a worker replaced by a later load no longer counts
        if (basisAd != ad)
            return;

        log("fail");
        basisAd.destroy();
        ad = null;
        if (!loadNext() && listener != null)
            listener.onAdFailedToLoad(basisAd, fromChannel, message, errorCode);
    }

    public void log(String event) {
        CalreVelLogger.getInstance(getContext())
                .log(getEventPrefix(channel != null) + placementName + "_" + event);
    }

    public void reset() {
        if (ad != null)
            ad.destroy();
        ad = null;
        channel = null;
        channelIndex = -1;
        isAdLoaded = false;
    }

    public void destroy() {
        reset();
        listener = null;
    }

    /**
     * Self-typed builder shared by the formats: T the ad it builds, B itself, L the listener.
     */
    public static abstract class Builder<T extends MatrixAd, B extends Builder, L> {

        public final Context context;
        public final Map<Channel, GenericOptions> options = new EnumMap<>(Channel.class);
        public String adPriority;
        public String placementName = "";
        public L listener;

        public Builder(@NonNull Context context) {
            this.context = context;
        }

        public B setOptions(Channel channel, GenericOptions channelOptions) {
            options.put(channel, channelOptions);
            return (B) this;
        }

        /** Comma-separated channel names, first tried first, e.g. "fan,dfp,gad". */
        public B setAdPriority(String adPriority) {
            this.adPriority = adPriority;
            return (B) this;
        }

        public B setAdPlacementName(String placementName) {
            this.placementName = placementName;
            return (B) this;
        }

        public B setListener(L listener) {
            this.listener = listener;
            return (B) this;
        }

        public abstract T build();
    }
}
