package handler;

/** Runs when playback completes. */
public interface CompletionHandler {
    /**
     * No arguments and no result; ViewState holds one that may be null.
     */
    void run();
}
