/*
 * Injection entry point that the survey activity's generated component is cast to.
 */
package com.obvevel.commerce.ui.survey;

public interface SurveyInjector {
    void inject();
}
