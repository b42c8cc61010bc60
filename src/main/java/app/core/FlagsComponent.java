/*
 * Acts as the activity component: CoreModule's builder creates it with the app graph and the
 * retained CoreModule. It builds fragment components (AppBindings) and view-model components
 * (ScreenComponents), each fresh per build and each handed the same graph, and pairs
 * ScreenComponents' key set with its own view-model builder to form Hilt's factory. It also sets
 * injected members directly for HomeActivity and AccountContentActivity, and returns a fixed map
 * of twenty string keys all set to true.
 */
package app.core;

import app.provision.KeyFlagMap;
import com.zenvitix.marine.androidapp.activities.AbstractActivity;
import com.zenvitix.marine.androidapp.activities.AbstractActivity_GeneratedInjector;
import com.google.common.collect.ImmutableMap;
import androidx.lifecycle.SavedStateHandle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import java.util.Map;

public final class FlagsComponent extends BaseComponent implements AbstractActivity_GeneratedInjector,
    com.zenvitix.marine.androidapp.activities.HomeActivity_GeneratedInjector,

        com.zenvitix.marine.androidapp.ui.account.AccountContentActivity_GeneratedInjector {
    /**
     * Kept so every ScreenComponents built here is given the same retained component; AppBindings
     * receives this activity component instead.
     */
    public final CoreModule core;

    public final AppGraph graph;

    public final FlagsComponent self = this;

    public FlagsComponent(AppGraph graph, CoreModule core) {
      this.graph = graph;
      this.core = core;
    }

    public final KeyFlagMap getFeatureFlags() {
      // Builds a new immutable map on each call; Guava's builder rejects a repeated key when
      // build() runs, so any key added must differ from the twenty present (thirteen here, seven
      // on the next line), which match the expected size of 20.
      ImmutableMap.Builder<String, Boolean> builder = ImmutableMap.<String, Boolean>builderWithExpectedSize(20).put("um.b", true).put("vm.m", true).put("xm.y", true).put("dn.a", true).put("dn.b", true).put("kn.b", true).put("bn.e", true).put("bn.p", true).put("cn.i", true).put("cn.v", true).put("en.l", true).put("fn.f", true).put("gn.v", true);
      return new KeyFlagMap(builder.put("hn.m", true).put("in.a", true).put("im.i", true).put("jn.o", true).put("bl.i", true).put("on.e", true).put("qn.a", true).build());
    }

    /** Builds the component of one fragment of this activity (Hilt's fragment component manager asks for it). */
    @Override
    public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
      // The fragment argument is dropped, so every fragment of this activity gets its own
      // AppBindings over the same graph and this component.
      return new dagger.hilt.android.internal.builders.FragmentComponentBuilder() {
        @Override
        public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragment(androidx.fragment.app.Fragment fragment) {
          return this;
        }

        @Override
        public dagger.hilt.android.components.FragmentComponent build() {
          return new AppBindings(graph, self);
        }
      };
    }

    /** The view-model factory Hilt's activity code asks for: the view models ScreenComponents provides. */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Keys and builder both lead back to ScreenComponents, so the key set lists the same
      // twenty-two classes that its view-model map holds.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), getViewModelComponentBuilder());
    }

    /** The view-model classes of the graph (the twenty that getFeatureFlags names by their R8 names). */
    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      return ScreenComponents.viewModelKeys();
    }

    /** Builds the view-model component of one view model: ScreenComponents on this activity's graph. */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // The saved-state handle and lifecycle passed in are not kept; build() makes a new
      // ScreenComponents from the graph and CoreModule alone.
      return new ViewModelComponentBuilder() {
        @Override
        public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
          return this;
        }

        @Override
        public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
          return this;
        }

        @Override
        public ViewModelComponent build() {
          return new ScreenComponents(graph, core);
        }
      };
    }

    /** AbstractActivity has no injected member: Hilt's call on its base has nothing to set. */
    @Override
    public void injectAbstractActivity(AbstractActivity abstractActivity) {
    }

    /** HomeActivity's one injected member: the app flags' store. */
    @Override
    public void injectHomeActivity(com.zenvitix.marine.androidapp.activities.HomeActivity homeActivity) {
      // Reads the provider at injection time, which calls AppModule.provideAppDataStore on the
      // graph's application context.
      com.zenvitix.marine.androidapp.activities.HomeActivity_MembersInjector.injectAppDataStore(homeActivity, graph.appDataStoreProvider.get());
    }

    /** AccountContentActivity's repositories, on the providers of the older module (AppModule), as ScreenComponents does. */
    @Override
    public void injectAccountContentActivity(com.zenvitix.marine.androidapp.ui.account.AccountContentActivity activity) {
      com.zenvitix.marine.androidapp.data.hilt.AppModule module = com.zenvitix.marine.androidapp.data.hilt.AppModule.INSTANCE;
      android.app.Application application = (android.app.Application) graph.connection.context.getApplicationContext();
      // Unlike AccountFragment's lazy providers, each repository here is built now, during
      // injection; the single API client is shared by the three calls that take it.
      com.zenvitix.marine.data.network.McmApi api = module.provideMCMApi(application);
      com.zenvitix.marine.androidapp.ui.account.AccountContentActivity_MembersInjector.injectUserRepository(activity,
          module.provideUserRepository(api, graph.userDataStoreProvider.get(), graph.databaseRepositoryProvider.get()));
      com.zenvitix.marine.androidapp.ui.account.AccountContentActivity_MembersInjector.injectFavoriteRepository(activity,
          module.provideFavoriteRepository(graph.databaseRepositoryProvider.get(), api, graph.userDataStoreProvider.get()));
      com.zenvitix.marine.androidapp.ui.account.AccountContentActivity_MembersInjector.injectNotificationRepository(activity,
          module.provideNotificationRepository(api));
      com.zenvitix.marine.androidapp.ui.account.AccountContentActivity_MembersInjector.injectCmpManagerRepository(activity,
          module.provideCmp(application));
    }
}
