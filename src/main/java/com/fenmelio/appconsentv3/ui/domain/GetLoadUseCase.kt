package com.fenmelio.appconsentv3.ui.domain

import com.fenmelio.appconsentv3.ui.domain.model.LoadDataWrapper
import kotlinx.coroutines.flow.Flow

/**
 * Loads what the consent screens show: the server's notice and its theme.
 */
interface GetLoadUseCase {
    suspend operator fun invoke(): Flow<LoadDataWrapper>
}
