package com.obvevel.commerce.utils;

/**
 * Purpose - To declare Type for gson serialization
 */
public final class BanksResponseType extends com.google.gson.reflect.TypeToken<com.obvevel.commerce.api.model.ApiResponse<java.util.Map<java.lang.String, ? extends com.obvevel.commerce.api.model.bank.Bank>>> {
    
    /**
     * Subclassing TypeToken keeps the generic arguments available at runtime for Gson.
     */
    public BanksResponseType() {
        super();
    }
}
