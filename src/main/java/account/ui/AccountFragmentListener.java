package account.ui;

/**
 * Implemented by the activity that hosts AccountFragment (HomeActivity). The fragment keeps its
 * host as listener while attached; once the user has logged in, the host resumes a purchase that
 * was waiting for the login.
 */
public interface AccountFragmentListener {
}
