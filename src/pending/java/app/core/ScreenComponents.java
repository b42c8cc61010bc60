package app.core;

/**
 * Holds twenty screen factories with indexes 0 to 19, each bound to the same graph and to this
 * holder.
 */
public final class ScreenComponents extends BaseHolder {
    public final AppGraph graph;

    public final ServiceFactory screen0;

    public final ServiceFactory screen1;

    public final ServiceFactory screen2;

    public final ServiceFactory screen3;

    public final ServiceFactory screen4;

    public final ServiceFactory screen5;

    public final ServiceFactory screen6;

    public final ServiceFactory screen7;

    public final ServiceFactory screen8;

    public final ServiceFactory screen9;

    public final ServiceFactory screen10;

    public final ServiceFactory screen11;

    public final ServiceFactory screen12;

    public final ServiceFactory screen13;

    public final ServiceFactory screen14;

    public final ServiceFactory screen15;

    public final ServiceFactory screen16;

    public final ServiceFactory screen17;

    public final ServiceFactory screen18;

    public final ServiceFactory screen19;

    public ScreenComponents(AppGraph graph, CoreModule coreModule) {
      // graph is set first because every factory below is handed this.graph.
      this.graph = graph;

      // Factories receive this mid-construction: while screenN is built, screen fields with higher
      // numbers are still null. Field number and index must match.
      this.screen0 = new ServiceFactory(this.graph, this, 0);
      this.screen1 = new ServiceFactory(this.graph, this, 1);
      this.screen2 = new ServiceFactory(this.graph, this, 2);
      this.screen3 = new ServiceFactory(this.graph, this, 3);
      this.screen4 = new ServiceFactory(this.graph, this, 4);
      this.screen5 = new ServiceFactory(this.graph, this, 5);
      this.screen6 = new ServiceFactory(this.graph, this, 6);
      this.screen7 = new ServiceFactory(this.graph, this, 7);
      this.screen8 = new ServiceFactory(this.graph, this, 8);
      this.screen9 = new ServiceFactory(this.graph, this, 9);
      this.screen10 = new ServiceFactory(this.graph, this, 10);
      this.screen11 = new ServiceFactory(this.graph, this, 11);
      this.screen12 = new ServiceFactory(this.graph, this, 12);
      this.screen13 = new ServiceFactory(this.graph, this, 13);
      this.screen14 = new ServiceFactory(this.graph, this, 14);
      this.screen15 = new ServiceFactory(this.graph, this, 15);
      this.screen16 = new ServiceFactory(this.graph, this, 16);
      this.screen17 = new ServiceFactory(this.graph, this, 17);
      this.screen18 = new ServiceFactory(this.graph, this, 18);
      this.screen19 = new ServiceFactory(this.graph, this, 19);
    }
}
