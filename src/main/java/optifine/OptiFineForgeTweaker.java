package optifine;

/**
 * Empty placeholder that only provides this class name.
 */
public final class OptiFineForgeTweaker {

    /**
     * Private constructor means this name-only class can never be instantiated.
     */
    private OptiFineForgeTweaker() {}
}
