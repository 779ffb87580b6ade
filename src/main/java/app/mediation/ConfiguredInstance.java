package app.mediation;

/** An instance that carries the Config it was built from. */
public class ConfiguredInstance {
    public final Config config;

    public ConfiguredInstance(Config config) {
        // No null check; the given reference is kept as it is.
        this.config = config;
    }
}
