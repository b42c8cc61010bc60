/*
 * Serves as the fragment-level component: FlagsComponent's fragment builder makes one per build
 * call, passing the shared app graph and the activity's own FlagsComponent. AccountFragment's
 * members are assembled from AppModule's provider methods plus the graph's user store and database
 * repository sources, while AbstractFragment gets nothing set. View-model lookups from fragments
 * are forwarded to the activity component, so a fragment and its host activity resolve view models
 * through the same keys and builder.
 */
package app.core;

import app.ads.AdDetailFragmentInjector;
import app.ads.AdFragmentInjector;
import app.ads.AdListFragmentInjector;
import app.ads.ErrorState;
import app.compare.CompareFragmentInjector;
import app.compare2.ComparisonFragmentInjector;
import app.factories.FragmentFactoryEntry;
import app.panels.PanelFragmentInjector;
import app.ui.mapping.MappingFragmentInjector;
import pelnetro.PelneTroFragmentInjector;
import account.ui.AccountFragmentInjector;
import news.NewsFragmentInjector;
import contract.GraphComponent;

public final class AppBindings implements CompareFragmentInjector, ComparisonFragmentInjector, albenix.CompareLocationSnapFragmentInjector, PanelFragmentInjector,
        AdFragmentInjector, AdDetailFragmentInjector, ErrorState, AdListFragmentInjector, MappingFragmentInjector,
        PelneTroFragmentInjector, AccountFragmentInjector, NewsFragmentInjector, FragmentFactoryEntry,
        GraphComponent, dagger.hilt.android.components.FragmentComponent,
        com.zenvitix.marine.androidapp.fragments.AbstractFragment_GeneratedInjector,
        com.zenvitix.marine.androidapp.ui.account.AccountFragment_GeneratedInjector {
    public final AppGraph graph;

    public final FlagsComponent flags;

    public AppBindings(AppGraph graph, FlagsComponent flags) {
      this.graph = graph;
      this.flags = flags;
    }

    /** The older account fragment's repositories, on the providers of the older module (AppModule), as FlagsComponent gives AccountContentActivity's. */
    @Override
    public void injectAccountFragment(com.zenvitix.marine.androidapp.ui.account.AccountFragment fragment) {
      com.zenvitix.marine.androidapp.data.hilt.AppModule module = com.zenvitix.marine.androidapp.data.hilt.AppModule.INSTANCE;
      // AppModule's calls below take this Application; the cast relies on getApplicationContext
      // returning the app's Application object.
      android.app.Application application = (android.app.Application) graph.connection.context.getApplicationContext();
      // One API client is built per injection and shared by the user, favourite and notification
      // repositories below.
      com.zenvitix.marine.data.network.McmApi api = module.provideMCMApi(application);
      // Each lambda runs only when the members injector asks its provider, and calls AppModule
      // again on every such call; the graph's store and database sources are read at that moment,
      // not now.
      com.zenvitix.marine.androidapp.ui.account.AccountFragment_MembersInjector.create(
          () -> module.provideUserRepository(api, graph.userDataStoreProvider.get(), graph.databaseRepositoryProvider.get()),
          () -> module.provideFavoriteRepository(graph.databaseRepositoryProvider.get(), api, graph.userDataStoreProvider.get()),
          () -> module.provideNotificationRepository(api),
          () -> module.provideCmp(application)).injectMembers(fragment);
    }

    /** The older layer's fragments (AbstractFragment) declare no injected member. */
    @Override
    public void injectAbstractFragment(com.zenvitix.marine.androidapp.fragments.AbstractFragment abstractFragment) {
    }

    /** The view-model factory of the fragment's activity (Hilt's fragment entry point). */
    @Override
    public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return flags.getHiltInternalFactoryFactory();
    }
}
