/*
 * Lets the generated component inject fields into an AddSetActivityRevamped.
 */
package com.obvevel.commerce.ui.catalogRevamped.set;

public interface AddSetActivityInjector {
void inject(AddSetActivityRevamped addSetActivity);
}
