package ui;

import handler.CompletionHandler;

/** State of a media view; {@code callback} may be null. */
public class ViewState {
    /**
     * Read at each completion, so a later assignment still takes effect.
     */
    public CompletionHandler callback;
}
