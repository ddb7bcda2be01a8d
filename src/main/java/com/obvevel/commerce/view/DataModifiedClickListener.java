/*
 * Keeps the four size chip groups of a SizeOptionsView mutually exclusive. When a group reports a
 * selection, the other three are cleared and the SizeOptionsView's own listener is told, with the
 * SizeOptionsView itself as the source. The shared group listener is then reattached, and
 * deselections are ignored.
 */
package com.obvevel.commerce.view;

import android.view.View;

import com.obvevel.commerce.databinding.ChipRowBinding;
import com.obvevel.commerce.view.listener.ViewActionListener;

import org.jetbrains.annotations.NotNull;

public final class DataModifiedClickListener implements ViewActionListener {
    public final SizeOptionsView owner;

    public DataModifiedClickListener(SizeOptionsView sizeOptionsView) {
        this.owner = sizeOptionsView;
    }

    /**
     * Deselecting a chip is not forwarded to the owner's listener.
     */
    @Override
    public final void onViewDeselected(@NotNull View view) {
    }

    @Override
    public final void onViewSelected(@NotNull View view) {
        SizeOptionsView sizeOptionsView = this.owner;
        ChipRowBinding binding = SizeOptionsView.bindingOf(sizeOptionsView);
        // Detach listeners while the other groups are cleared, so only one size group keeps a selection.
        binding.chipView1.setDataModifiedListener(null);
        binding.chipView2.setDataModifiedListener(null);
        binding.chipView3.setDataModifiedListener(null);
        binding.chipView4.setDataModifiedListener(null);
        // A view that matches none of the four groups clears nothing, but the owner's listener is
        // still notified.
        if (ch.qos.logback.core.net.ssl.f.g(view, binding.chipView1)) {
            binding.chipView2.uncheckAll();
            binding.chipView3.uncheckAll();
            binding.chipView4.uncheckAll();
        } else if (ch.qos.logback.core.net.ssl.f.g(view, binding.chipView2)) {
            binding.chipView1.uncheckAll();
            binding.chipView3.uncheckAll();
            binding.chipView4.uncheckAll();
        } else if (ch.qos.logback.core.net.ssl.f.g(view, binding.chipView3)) {
            binding.chipView1.uncheckAll();
            binding.chipView2.uncheckAll();
            binding.chipView4.uncheckAll();
        } else if (ch.qos.logback.core.net.ssl.f.g(view, binding.chipView4)) {
            binding.chipView1.uncheckAll();
            binding.chipView2.uncheckAll();
            binding.chipView3.uncheckAll();
        }
        // The source passed on is the SizeOptionsView, not the chip group that changed.
        ViewActionListener dataModifiedListener = sizeOptionsView.getDataModifiedListener();
        if (dataModifiedListener != null) {
            dataModifiedListener.onViewSelected(sizeOptionsView);
        }
        // Reattaches this same listener to all four groups, undoing the detach at the start.
        sizeOptionsView.bindDataListeners();
    }
}
