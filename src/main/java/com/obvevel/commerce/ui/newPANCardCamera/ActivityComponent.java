/*
 * Declares the parameterless inject() call that ActivityContextListener makes on an activity's
 * generated component.
 */
package com.obvevel.commerce.ui.newPANCardCamera;

public interface ActivityComponent {
    void inject();
}
