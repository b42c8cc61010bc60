/*
 * Gathers the activity-level injector and entry-point interfaces into one abstract type with no
 * members of its own, so a single concrete class can serve every activity. FlagsComponent extends
 * it and supplies the methods these interfaces require.
 */
package app.core;

import app.ui.HostActivityInjector;
import app.ui.FavoritesActivityInjector;
import app.ui.ActivityInjectorEntryPoint;
import app.ui.ActionMarker;
import app.ui.ActivityMarker;
import app.ui.SearchActivityInjector;
import app.ui.EdgeEffects;
import app.ui.ScreenActivityInjector;
import app.spot.SpotActivityInjector;
import app.compare2.CompareActivityInjector;
import app.pages.PagesActivityInjector;
import account.ui.AccountActivityInjector;
import app.alerts.ui2.AlertsActivityInjector;
import app.views.ViewerActivityInjector;
import app.bulletin.BulletinActivityInjector;
import app.map.MapActivityInjector;
import news.NewsActivityInjector;
import app.purchase.PurchaseActivityInjector;
import app.splash.SplashActivityInjector;
import app.factories.ActivityFactoryEntry;
import app.factories.ViewBuilderEntry;
import injection.FragmentBuilderSource;
import contract.GraphComponent;
import dagger.hilt.android.components.ActivityComponent;

/**
 * Abstract because the interfaces' methods are left to the subclass; adding an interface here
 * obliges FlagsComponent to implement whatever it declares, or it will not compile.
 */
public abstract class BaseComponent implements HostActivityInjector, FavoritesActivityInjector, ActivityInjectorEntryPoint, ActionMarker, ActivityMarker, SearchActivityInjector, EdgeEffects, ScreenActivityInjector, SpotActivityInjector, CompareActivityInjector, PagesActivityInjector, AccountActivityInjector, AlertsActivityInjector, ViewerActivityInjector, BulletinActivityInjector, MapActivityInjector, NewsActivityInjector, PurchaseActivityInjector, SplashActivityInjector, ActivityFactoryEntry, ViewBuilderEntry, FragmentBuilderSource, GraphComponent, ActivityComponent, app.ui.SemaphoreForecastActivityInjector {}
