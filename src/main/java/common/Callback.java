package common;

import ads.AdEvent;

/** Receives ad events. */
public interface Callback {
    void onEvent(AdEvent event);
}
