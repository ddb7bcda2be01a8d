/*
 * Handles updates for ImagesRevampFragment, with the behaviour chosen by the code given at
 * construction. Code 0 casts each value to Resource and passes it, with the fragment, to
 * onUploadResult. Any other code ignores the value and reruns initViews.
 */
package com.obvevel.commerce.ui.catalogRevamped.set.fragments;

import androidx.lifecycle.Observer;

import com.obvevel.commerce.base.model.Resource;

public final class ImagesObserver implements Observer
{
    public final ImagesRevampFragment fragment;

    public final int type;

    public ImagesObserver(ImagesRevampFragment f, int code)
    {
        this.type = code;
        this.fragment = f;
    }

    @Override
    public final void onChanged(Object obj)
    {
        switch (this.type)
        {
            case 0:
                ImagesRevampFragment.onUploadResult(this.fragment, (Resource) obj);
                break;
            default:
                ImagesRevampFragment f = this.fragment;
                f.initViews();
                break;
        }
    }
}
