/*
 * Holds one UsersReferenceRepository, set once in the constructor and exposed as a final field.
 */
package app.flow;

import com.zenvitix.marine.data.network.models.users.UsersReferenceRepository;

public final class UsersRepositoryHolder {    public UsersRepositoryHolder(UsersReferenceRepository repo) {
        this.repository = repo;
    }
    public final UsersReferenceRepository repository;

}
