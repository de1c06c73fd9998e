package belrevik.loading;

/**
 * Empty placeholder that only provides this class name.
 */
public final class SMCTweaker {

    /**
     * Private constructor means this name-only class can never be instantiated.
     */
    private SMCTweaker() {}
}
