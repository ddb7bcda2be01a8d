// Stand-in for the dotLottie loader's result listener (not served).
package io.dotlottie.loader.models;

public interface c {
    void a(DotLottie dotLottie);

    void onError(Throwable e);
}
