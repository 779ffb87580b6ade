package app.mediation;

/** Settings holder; {@code settings} holds the Config that instances are built from. */
public class Config {
    /**
     * Typed Object; the test puts another Config here for createInstance to use.
     */
    public Object settings;
}
