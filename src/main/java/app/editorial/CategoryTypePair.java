package app.editorial;

import app.model.menu.TypeHeaderSource;

/**
 * A category and a type given as plain values; the role R8 merged into MultiRoleHandler (kind 27,
 * category in primary, type in secondary). Either value may be null.
 */
public final class CategoryTypePair implements TypeHeaderSource {
    public final Integer category;
    public final Integer type;

    public CategoryTypePair(Integer category, Integer type) {
        this.category = category;
        this.type = type;
    }

    @Override
    public Integer getType() {
        return type;
    }

    @Override
    public Integer getCategory() {
        return category;
    }
}
