package com.fenmelio.appconsent.core.business

import com.fenmelio.appconsent.core.dao.StateDao
import com.fenmelio.appconsent.core.model.reducer.State

/**
 * Base of the consent cores: the state they work on and the state last handed to the consent
 * listener.
 */
abstract class AbstractCore {
    abstract val mStateDao: StateDao

    abstract var mConsentListener: State
}
