/*
 * Hilt component contract for the record screen's injection.
 */
package com.obvevel.commerce.ui.onboarding.seller;

public interface RecordScreenInjector {

  /**
   * SellerActivityContextListener calls this at most once per activity.
   */
  void injectRecordScreenActivity();
}
