/*
 * Adapts a user record to DetailItem. The constructor stores the id, the user's last name and
 * three caller-supplied values, and each getter returns one of them.
 */
package app.editorial;

import app.model.menu.DetailItem;

import com.zenvitix.marine.data.network.models.users.account.User;

public final class UserInfo implements DetailItem {
  public final int userId;
  public final String firstName;
  public final String lastName;
  public final String email;
  public final Boolean verified;

  public UserInfo(int id, User user, String label, String description, Boolean enabled) {
    userId = id;
    // Only the last name is read from user, so a null user throws NullPointerException here.
    lastName = user.getLastName();
    // firstName holds the label argument, not a name from user, and getLabel returns it. getTitle
    // returns the description stored in email.
    firstName = label;
    email = description;
    verified = enabled;
  }

  @Override public final String getTitle() {
    return email;
  }

  @Override public final String getLabel() {
    return firstName;
  }

  @Override public final int getPriority() {
    return userId;
  }

  @Override public final Boolean isEnabled() {
    return verified;
  }

  @Override public final String getSubtitle() {
    return lastName;
  }
}
