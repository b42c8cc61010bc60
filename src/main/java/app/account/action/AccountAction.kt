package app.account.action

/**
 * An action of the account screen (app.forecast.flow.accountScreen's sign-in, sign-up, sign-out and forgotten-password
 * callbacks): run with no argument. Its restart lambda (ForecastContent kind 0) passes the account graph's moves
 * (app.navigation.NavGraphRegistrar); the sign-out logs out.
 */
typealias AccountAction = () -> Any?
