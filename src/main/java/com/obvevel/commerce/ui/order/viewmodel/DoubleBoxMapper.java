/*
 * RxJava mapper that turns an emitted number into an UploadState.Progress holding its double
 * value, shared through one static instance.
 */
package com.obvevel.commerce.ui.order.viewmodel;

import io.reactivex.rxjava3.functions.Function;

public final class DoubleBoxMapper<T, R> implements Function {
    public static final DoubleBoxMapper INSTANCE = new DoubleBoxMapper<>();

    @Override
    public final Object apply(Object it) {
        double progress = ((Number) it).doubleValue();
        return new UploadState.Progress<>(progress);
    }
}
