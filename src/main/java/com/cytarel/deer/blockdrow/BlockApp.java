/*
 * Opens the private "BlockDown" preferences when the Application is created and stores them in
 * static AppUtils.sharedPreferences, so later code can use them without a Context.
 */
package com.cytarel.deer.blockdrow;

import android.app.Application;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

import utils.AppUtils;

public final class BlockApp extends Application {
    @Override
    public final void onCreate() {
        super.onCreate();
        SharedPreferences sharedPreferences = getSharedPreferences("BlockDown", MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026EY, Context.MODE_PRIVATE)");
        AppUtils.sharedPreferences = sharedPreferences;
    }
}
