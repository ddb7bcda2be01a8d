// Stand-in for the dotLottie loader's result (not served): the animations of a .lottie archive.
package io.dotlottie.loader.models;

import java.util.Map;

public final class DotLottie {
    /** Animation JSON by name, in archive order. */
    public final Map<String, byte[]> b;

    public DotLottie(Map<String, byte[]> animations) {
        this.b = animations;
    }
}
