package app.editorial;

import com.bumptech.glide.c_2;

import com.zenvitix.marine.data.network.models.section.SectionColorContent;

public final class ColorSection {
  public final String heading;
  public final DeviceInfo colorContent;
  public final String body;
  public final String footer;

  public ColorSection(String heading, SectionColorContent colorContent, String body, String footer) {
    // A null colour content stays null and is not passed to c_2.G. The strings are stored as
    // given.
    this.colorContent = colorContent != null ? c_2.G(colorContent) : null;
    this.heading = heading;
    this.body = body;
    this.footer = footer;
  }
}
