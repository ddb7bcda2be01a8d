package com.obvevel.commerce.ui.order;

public interface HelpActivityInjector {
   /**
    * Injection entry point that fills a HelpActivity instance.
    */
   void injectHelpActivity(HelpActivity activity);
}
