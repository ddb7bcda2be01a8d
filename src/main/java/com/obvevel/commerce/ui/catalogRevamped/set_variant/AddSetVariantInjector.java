/*
 * Member-injection entry point that the activity's generated component is cast to.
 */
package com.obvevel.commerce.ui.catalogRevamped.set_variant;

public interface AddSetVariantInjector {
    void inject(AddSetVariantActivityRevamped addSetVariantActivityRevamped);
}
