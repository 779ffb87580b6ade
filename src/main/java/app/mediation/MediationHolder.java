/*
 * Bundles several small callback and factory roles into one class: the int kind picks a behaviour
 * and payload holds whatever that behaviour casts it to, such as a constructor, a generic type,
 * MediationExtras, an AtomicReference or a ViewState. Each method casts payload on every call, so
 * a holder must be built with the payload type its callers expect, or the call fails with
 * ClassCastException. Only the int constructor and createValue branch on kind.
 */
package app.mediation;

import ads.AdEvent;
import ads.MediationExtras;

import android.os.Bundle;

import com.facebook.ads.MediaView;
import com.facebook.ads.MediaViewListener;
import com.google.ads.mediation.admob.AdMobAdapter;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.concurrent.atomic.AtomicReference;

import handler.CompletionHandler;
import common.AdEventHandler;
import common.Callback;
import common.ValueCreator;
import errors.TypeException;
import ui.ViewState;
import binding.Sink;

/**
 * Shared implementation of several small callbacks; {@code kind} selects the
 * behaviour and {@code payload} holds the state it works on.
 */
public final class MediationHolder implements InstanceCreator, ValueCreator, Callback, MediaViewListener, Sink {
    /**
     * Fixed at construction; createValue treats 7 as a constructor payload and any other value as
     * a Type payload.
     */
    public final int kind;
    public Object payload;

    public MediationHolder(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * Kind 5 leaves payload null, kind 9 gets fresh extras with one test device id registered, and
     * any other kind gets an empty map that iterates from least to most recently accessed entry.
     */
    public MediationHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 5:
                return;
            case 9:
                MediationExtras extras = new MediationExtras();
                payload = extras;
                extras.testDeviceIds.add("B3EEABB8EE11C2BE770B684D95219ECB");
                return;
            default:
                // Access-ordered map
                payload = new LinkedHashMap(0, 0.75f, true);
                return;
        }
    }

    @Override // app.mediation.InstanceCreator
    public Object createInstance() {
        // payload must be a Config whose settings field is itself a Config; each call builds a new
        // ConfiguredInstance from those settings.
        return new ConfiguredInstance((Config) ((Config) this.payload).settings);
    }

    @Override // binding.Sink
    public void setListener(Listener listener) {
        ((AtomicReference) this.payload).set(listener);
    }

    public void putExtras(Bundle bundle) {
        MediationExtras mediationExtras = (MediationExtras) this.payload;
        // getClass throws NullPointerException here when payload is null, before the bundle is
        // touched.
        mediationExtras.getClass();
        // Keyed by the adapter's fully qualified class name, so a second call replaces the earlier
        // bundle.
        mediationExtras.bundle.putBundle(AdMobAdapter.class.getName(), bundle);
        // With the flag set, the id added by the int constructor is removed; without it the id
        // stays.
        if (bundle.getBoolean("_emulatorLiveAds")) {
            mediationExtras.testDeviceIds.remove("B3EEABB8EE11C2BE770B684D95219ECB");
        }
    }

    @Override // common.ValueCreator
    public Object createValue() {
        switch (this.kind) {
            case 7:
                Constructor constructor = (Constructor) this.payload;
                try {
                    // A null varargs array means no arguments, so the constructor must take none.
                    return constructor.newInstance(null);
                } catch (InstantiationException e) {
                    throw new RuntimeException("Failed to invoke " + constructor + " with no args", e);
                } catch (InvocationTargetException e) {
                    // Passes the exception the constructor itself threw as the cause, rather than
                    // its wrapper.
                    throw new RuntimeException("Failed to invoke " + constructor + " with no args", e.getTargetException());
                } catch (IllegalAccessException e) {
                    throw new AssertionError(e);
                }
            default:
                Type type = (Type) this.payload;
                if (!(type instanceof ParameterizedType)) {
                    throw new TypeException("Invalid EnumSet type: " + type.toString());
                }
                // For EnumSet<Color> the argument is Color.class and the result is an empty
                // EnumSet of Color; a type variable or wildcard is not a Class and reaches the
                // exception below.
                Type argument = ((ParameterizedType) type).getActualTypeArguments()[0];
                if (argument instanceof Class) {
                    return EnumSet.noneOf((Class) argument);
                }
                throw new TypeException("Invalid EnumSet type: " + type.toString());
        }
    }

    @Override // com.facebook.ads.MediaViewListener
    public void onComplete(MediaView mediaView) {
        // The callback is read at completion time, so one set after this listener was attached
        // still runs; when it is null nothing happens.
        CompletionHandler completionHandler = ((ViewState) this.payload).callback;
        if (completionHandler != null) {
            completionHandler.run();
        }
    }

    @Override // common.Callback
    public void onEvent(AdEvent event) {
        ((AdEventHandler) this.payload).handle();
    }

    /**
     * The remaining playback and fullscreen callbacks do nothing, so completion is the only media
     * event with an effect.
     */
    @Override // com.facebook.ads.MediaViewListener
    public void onEnterFullscreen(MediaView mediaView) {
    }

    @Override // com.facebook.ads.MediaViewListener
    public void onExitFullscreen(MediaView mediaView) {
    }

    @Override // com.facebook.ads.MediaViewListener
    public void onFullscreenBackground(MediaView mediaView) {
    }

    @Override // com.facebook.ads.MediaViewListener
    public void onFullscreenForeground(MediaView mediaView) {
    }

    @Override // com.facebook.ads.MediaViewListener
    public void onPause(MediaView mediaView) {
    }

    @Override // com.facebook.ads.MediaViewListener
    public void onPlay(MediaView mediaView) {
    }

    @Override // com.facebook.ads.MediaViewListener
    public void onVolumeChange(MediaView mediaView, float volume) {
    }
}
