package user.profile

/**
 * The account the profile screens hold and patch is the signed-in profile: the profile loader builds
 * UserProfileState from the login result's profile (UserAccountInteractor.login gives a UserProfile).
 */
typealias UserAccount = UserProfile
