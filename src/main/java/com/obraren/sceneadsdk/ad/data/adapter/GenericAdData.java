/*
 * Base for adapters that need no view wiring: bindInteraction is empty, so bindView registers
 * nothing and reports no events through it.
 */
package com.obraren.sceneadsdk.ad.data.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obraren.sceneadsdk.core.AdEventListener;

public abstract class GenericAdData<T> extends AdData<T> {


    public GenericAdData(T t, @Nullable AdEventListener listener) {
        super(t, listener);
    }

    @Override
    public void bindInteraction(@NonNull ViewGroup container, @NonNull View clickableView) {

    }

}
