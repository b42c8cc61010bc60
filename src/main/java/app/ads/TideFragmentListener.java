package app.ads;

/**
 * Implemented by the activity that hosts TideFragment pages (TideActivity); TideFragment takes it
 * from its activity on attach and clears it on detach. Declares no members.
 */
public interface TideFragmentListener {}
