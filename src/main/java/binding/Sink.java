package binding;

/** Takes the listener that receives its values. */
public interface Sink {
    /**
     * Has no methods, so any implementation, even an empty one, fits.
     */
    interface Listener {
    }

    void setListener(Listener listener);
}
