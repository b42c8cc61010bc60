package app.account

/** The sign-up form's first state: nothing sent yet. */
object RequestQueueManager : SignUpState
