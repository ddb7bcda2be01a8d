package com.obvevel.commerce.ui.splash;

/**
 * Injection entry point that fills a SplashScreenActivity's dependencies; SplashContextListener
 * calls it.
 */
public interface SplashInjector {
    void injectSplashScreen(SplashScreenActivity splashScreenActivity);
}
