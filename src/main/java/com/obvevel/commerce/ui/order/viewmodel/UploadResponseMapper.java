/*
 * RxJava mapper that casts an emitted value to FileUploadResponse and wraps it in
 * UploadState.Completed. Any other type fails with ClassCastException.
 */
package com.obvevel.commerce.ui.order.viewmodel;

import com.obvevel.commerce.api.model.profiledetails.FileUploadResponse;

import io.reactivex.rxjava3.functions.Function;

public final class UploadResponseMapper<T, R> implements Function {
    public static final UploadResponseMapper INSTANCE = new UploadResponseMapper<>();

    @Override
    public final Object apply(Object it) {
        FileUploadResponse response = (FileUploadResponse) it;
        return new UploadState.Completed<>(response);
    }
}
