package app.editorial;

import java.util.Date;

import com.eldetra.component.news.data.model.PictureMode;

public final class TimedEntry {
  public final Date date;
  public final PictureMode kind;
  public final String title;
  public final String subtitle;
  public final String footer;
  public final int sortOrder;

  public TimedEntry(int sortOrder, Date date, String kind, String title, String subtitle, String comment) {
    this.sortOrder = sortOrder;
    this.date = date;
    // Throws IllegalArgumentException when kind names no PictureMode constant, and
    // NullPointerException when kind is null.
    this.kind = PictureMode.valueOf(kind);
    this.title = title;
    this.subtitle = subtitle;
    // The comment argument becomes the footer.
    this.footer = comment;
  }
}
