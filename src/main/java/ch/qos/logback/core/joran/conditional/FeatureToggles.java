package ch.qos.logback.core.joran.conditional;

// Feature toggles copied from the app config's features by AppConfig.saveAppConfig; until a
// config is saved they hold the same defaults as Features. An instance is the filter use case
// handed to the advanced filters view model.
public final class FeatureToggles {
    public static boolean a_4 = true;
    public static boolean b_3;
    public static boolean c_3;
    public static boolean d_3 = true;
    public static boolean e;
    public static boolean f_3 = true;
    public static boolean g = true;
    public static boolean h;
    public static boolean i_3;
    public static boolean j;
}
