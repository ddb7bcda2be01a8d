package com.obvevel.commerce.ui.settings.fragment;

public interface InventoryPreferenceVisitor {

    void visitInventoryPreference(InventoryPreferenceFragment inventoryPreferenceFragment);
    
}
