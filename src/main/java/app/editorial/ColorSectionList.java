/*
 * Holds a heading, a list of items and colour content that is converted from the network model
 * type to the component model type when the object is built.
 */
package app.editorial;

import com.zenvitix.marine.androidapp.data.network.mappers.SectionContentMapperKt;

import com.zenvitix.marine.data.network.models.section.SectionColorContent;

import java.util.List;

public final class ColorSectionList<T> {
  public final String heading;
  public final com.eldetra.component.sections.data.model.section.SectionColorContent colorContent;
  public final List<T> items;

  public ColorSectionList(String heading, SectionColorContent colorContent, List<T> items) {
    // A null colour content stays null rather than being mapped. The heading and the items list
    // are stored as the references passed in.
    this.colorContent = colorContent != null ? SectionContentMapperKt.toSectionColorContent(colorContent) : null;
    this.heading = heading;
    this.items = items;
  }
}
