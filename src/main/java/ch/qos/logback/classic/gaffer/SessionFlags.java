package ch.qos.logback.classic.gaffer;

// Process-wide session flags.
public final class SessionFlags {
    /**
     * Set when the onboarding status changes; the home screen reads and clears it.
     */
    public static boolean b_3;

    /**
     * Set once the user has been logged out after a failed token refresh; a new login clears it.
     */
    public static boolean c_3;

    /**
     * The version code of the update found by the last update check, 0 when none.
     */
    public static int d;
}
