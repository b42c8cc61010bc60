package app.editorial;

import com.zenvitix.marine.androidapp.data.network.mappers.SectionContentMapperKt;

import com.zenvitix.marine.data.network.models.section.SectionColorContent;

public final class ColorSection {
  public final String heading;
  public final com.eldetra.component.sections.data.model.section.SectionColorContent colorContent;
  public final String body;
  public final String footer;

  public ColorSection(String heading, SectionColorContent colorContent, String body, String footer) {
    // A null colour content stays null and is not passed to toSectionColorContent. The strings are stored as
    // given.
    this.colorContent = colorContent != null ? SectionContentMapperKt.toSectionColorContent(colorContent) : null;
    this.heading = heading;
    this.body = body;
    this.footer = footer;
  }
}
