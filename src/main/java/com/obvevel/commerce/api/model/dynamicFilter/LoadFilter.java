/*
 * Holds three independent boolean flags about filter loading: error state, progress bar only, and
 * right panel. All three start false. Nothing here keeps them exclusive, so any combination can be
 * set at once.
 */
package com.obvevel.commerce.api.model.dynamicFilter;

public final class LoadFilter
{
    private boolean loadErrorState;

    private boolean loadOnlyProgressBar;
    private boolean loadRightPanel;

    public final boolean getLoadErrorState()
    {
        return this.loadErrorState;
    }

    public final boolean getLoadOnlyProgressBar()
    {
        return this.loadOnlyProgressBar;
    }

    public final boolean getLoadRightPanel()
    {
        return this.loadRightPanel;
    }

    public final void setLoadErrorState(boolean loadErrorState)
    {
        this.loadErrorState = loadErrorState;
    }

    public final void setLoadOnlyProgressBar(boolean loadOnlyProgressBar)
    {
        this.loadOnlyProgressBar = loadOnlyProgressBar;
    }

    public final void setLoadRightPanel(boolean loadRightPanel)
    {
        this.loadRightPanel = loadRightPanel;
    }
}
