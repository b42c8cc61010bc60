/*
 * EditorialSection holding a list of items and header content that is mapped from the network
 * header model to the component header model at construction.
 */
package app.editorial;

import com.zenvitix.marine.androidapp.data.network.mappers.SectionContentMapperKt;

import com.zenvitix.marine.data.network.models.section.SectionHeaderContent;

import java.util.List;

import app.sections.EditorialSection;

public final class HeaderSection<T> implements EditorialSection {
  public final com.eldetra.component.sections.data.model.section.SectionHeaderContent headerContent;
  public final List<T> items;

  public HeaderSection(SectionHeaderContent headerContent, List<T> items) {
    // Null header content is kept as null instead of being mapped, so code that reads
    // headerContent must allow for null.
    this.headerContent = headerContent != null ? SectionContentMapperKt.toSectionHeaderContent(headerContent) : null;
    this.items = items;
  }
}
