/*
 * Color holds the catalog's color names as string constants and turns a color name into an Android
 * color resource id. It is a single shared object: the private constructor blocks outside
 * construction and the static block creates the one INSTANCE when the class is first used. Callers
 * offer getColors() as the list of choices and pass a chosen name to getColor(), which returns a
 * resource id. That id must still be resolved through the Android resources to get an actual color
 * value.
 */
package com.obvevel.commerce.api.model.catalog.generic;

import com.obvevel.commerce.R;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class Color {

    @NotNull
    public final static String BRONZE = "Bronze";

    @NotNull
    public final static String BROWN = "Brown";

    @NotNull
    public final static String GOLD = "Gold";

    @NotNull
    public final static String BLUE = "Blue";

    @NotNull
    public final static String BLACK = "Black";

    @NotNull
    public final static String ORANGE = "Orange";

    @NotNull
    public final static String RED = "Red";

    @NotNull
    public final static String SILVER = "Silver";

    @NotNull
    public final static String PINK = "Pink";

    @NotNull
    public final static String WHITE = "White";

    @NotNull
    public final static String BEIGE = "Beige";

    @NotNull
    public final static String PURPLE = "Purple";

    @NotNull
    public final static String YELLOW = "Yellow";

    @NotNull
    public final static String TURQUOISE = "Turquoise";

    @NotNull
    public final static String GREEN = "Green";

    @NotNull
    public final static String GREY = "Grey";

    /**
     * Two spellings of off-white exist side by side, and getColor maps both of them, and "White",
     * to apparel_off_white.
     */
    @NotNull
    public final static String OFF_WHITE = "Off-white";

    @NotNull
    public final static String OFFWHITE = "Off White";

    @NotNull
    public final static String METALLIC = "Metallic";

    @NotNull
    public final static String CHARCOAL = "Charcoal";

    @NotNull
    public final static String COFFEE_BROWN = "Coffee Brown";

    @NotNull
    public final static String GOLDEN = "Golden";

    @NotNull
    public final static String MAROON = "Maroon";

    @NotNull
    public final static String NAVY_BLUE = "Navy Blue";

    @NotNull
    public final static String OLIVE = "Olive";

    @NotNull
    public final static String PEACH = "Peach";

    @NotNull
    public final static String TAN = "Tan";

    @NotNull
    public final static String MULTICOLOUR = "Multi-Coloured";

    @NotNull
    public final static String MULTICOLOUR_CODE = "#multi-color";

    @NotNull
    public final static String TRANSPARENT = "Transparent";

    @NotNull
    public final static String TRANSPARENT_CODE = "#transparent";

    @NotNull
    public final static String NONE = "none";

    /**
     * Set once in the static block; with the private constructor, this stays the only Color
     * object.
     */
    @NotNull
    public static final Color INSTANCE;

    @NotNull
    public final ArrayList<String> getColors() {
        // A fresh ArrayList of 26 names is built from literals on each call, so callers may change
        // it without affecting later calls. "Off-white", "Off White" and "Multi-Coloured" resolve
        // in getColor but do not appear in this list.
        return CollectionsKt.arrayListOf(new String[]{"Brown", "Bronze", "Gold", "Blue", "Black", "Orange", "Red", "Silver", "Pink", "White", "Beige", "Purple", "Yellow", "Turquoise", "Green", "Grey", "Transparent", "Metallic", "Charcoal", "Coffee Brown", "Golden", "Maroon", "Navy Blue", "Olive", "Peach", "Tan"});
    }

    private Color() {
    }

    /**
     * A String switch matches by equals, so the match is exact and case-sensitive. For example,
     * "Navy Blue" gives R.color.navy_blue while "navy blue" falls through to the default. Passing
     * null throws NullPointerException. Transparent, Metallic and Multi-Coloured all return
     * R.color.apparel_black.
     */
    public final int getColor(@NotNull String color) {
        switch (color) {
            case "Bronze":
                return R.color.apparel_bronze;
            case "Brown":
                return R.color.apparel_brown;
            case "Gold":
                return R.color.apparel_gold;
            case "Blue":
                return R.color.apparel_blue;
            case "Black":
                return R.color.apparel_black;
            case "Orange":
                return R.color.apparel_orange;
            case "Red":
                return R.color.apparel_red;
            case "Silver":
                return R.color.apparel_silver;
            case "Pink":
                return R.color.apparel_pink;
            case "White":
                return R.color.apparel_off_white;
            case "Beige":
                return R.color.apparel_beige;
            case "Purple":
                return R.color.apparel_purple;
            case "Yellow":
                return R.color.apparel_yellow;
            case "Turquoise":
                return R.color.apparel_turquoise;
            case "Green":
                return R.color.apparel_green;
            case "Grey":
                return R.color.apparel_grey;
            case "Off-white":
                return R.color.apparel_off_white;
            case "Transparent":
                return R.color.apparel_black;
            case "Metallic":
                return R.color.apparel_black;
            case "Charcoal":
                return R.color.charcoal;
            case "Coffee Brown":
                return R.color.coffee_brown;
            case "Golden":
                return R.color.golden;
            case "Maroon":
                return R.color.maroon;
            case "Navy Blue":
                return R.color.navy_blue;
            case "Olive":
                return R.color.olive;
            case "Peach":
                return R.color.peach;
            case "Tan":
                return R.color.tan;
            case "Multi-Coloured":
                return R.color.apparel_black;
            case "Off White":
                return R.color.apparel_off_white;
            default:
                // Any unmatched name, including the NONE constant "none", resolves to
                // R.color.white.
                return R.color.white;
        }
    }

    static {
        // Static initialisation runs once per class loader, before INSTANCE can be read.
        Color instance = new Color();
        INSTANCE = instance;
    }
}
