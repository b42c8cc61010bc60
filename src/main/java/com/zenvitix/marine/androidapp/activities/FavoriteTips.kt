package com.zenvitix.marine.androidapp.activities

import app.coroutines.AppDataRepository
import kotlinx.coroutines.flow.first

/*
 * Whether the favorite tip (the "add to favorites" dialog) was already shown, as stored in the
 * application data (hasShownFavoriteTips), and the write that marks it shown.
 */

suspend fun AppDataRepository.isFavoriteTipShown(): Boolean =
    applicationDataStore.data.first().hasShownFavoriteTips

suspend fun AppDataRepository.setFavoriteTipShown() {
    applicationDataStore.updateData { applicationData ->
        applicationData.toBuilder().setHasShownFavoriteTips().build()
    }
}
