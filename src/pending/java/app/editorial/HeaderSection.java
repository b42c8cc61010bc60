package app.editorial;

import com.bumptech.glide.c_2;

import com.zenvitix.marine.data.network.models.section.SectionHeaderContent;

import java.util.List;

import sections.Section2;

public final class HeaderSection<T> implements Section2 {
  public final com.soltebex.sdk.perf.util.h_2 headerContent;
  public final List<T> items;

  public HeaderSection(SectionHeaderContent headerContent, List<T> items) {
    // A null header content stays null. The items list is stored as is, not copied.
    this.headerContent = headerContent != null ? c_2.H(headerContent) : null;
    this.items = items;
  }
}
