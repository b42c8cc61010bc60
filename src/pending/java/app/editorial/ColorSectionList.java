package app.editorial;

import com.bumptech.glide.c_2;

import com.zenvitix.marine.data.network.models.section.SectionColorContent;

import java.util.List;

public final class ColorSectionList<T> {
  public final String heading;
  public final DeviceInfo colorContent;
  public final List<T> items;

  public ColorSectionList(String heading, SectionColorContent colorContent, List<T> items) {
    // A null colour content stays null. The items list is stored as is, not copied.
    this.colorContent = colorContent != null ? c_2.G(colorContent) : null;
    this.heading = heading;
    this.items = items;
  }
}
