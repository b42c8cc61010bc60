package app.profile

import app.coroutines.AppDataRepository

/**
 * The application's own data (launch counts, settings database), as the account screen's injector reads it from the
 * graph (AppGraph.applicationProfileProvider).
 */
class ApplicationProfile(val appData: AppDataRepository)
