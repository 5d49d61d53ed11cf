/*
 * Contract the base screens fulfil: loading indicator, context, lifecycle-bound stream disposal.
 */
package com.tordefen.flowmall.base;

import android.content.Context;

import com.uber.autodispose.AutoDisposeConverter;

public interface BaseView {
    void showLoading();
    void hideLoading();
    Context getContext();
    <T> AutoDisposeConverter<T> bindAutoDispose();
}
