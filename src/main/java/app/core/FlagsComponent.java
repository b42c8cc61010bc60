package app.core;

import app.provision.KeyFlagMap;
import com.google.common.collect.ImmutableMap;

public final class FlagsComponent extends BaseComponent {
    public final CoreModule core;

    public final AppGraph graph;

    public final FlagsComponent self = this;

    public FlagsComponent(AppGraph graph, CoreModule core) {
      this.graph = graph;
      this.core = core;
    }

    /**
     * Builds a new KeyFlagMap on every call; all twenty keys map to true.
     */
    public final KeyFlagMap getFeatureFlags() {
      // Size hint 20 equals the 13 keys here plus the 7 below; build() throws on a repeated key,
      // so new keys must be distinct.
      ImmutableMap.Builder<String, Boolean> builder = ImmutableMap.<String, Boolean>builderWithExpectedSize(20).put("um.b", true).put("vm.m", true).put("xm.y", true).put("dn.a", true).put("dn.b", true).put("kn.b", true).put("bn.e", true).put("bn.p", true).put("cn.i", true).put("cn.v", true).put("en.l", true).put("fn.f", true).put("gn.v", true);
      return new KeyFlagMap(builder.put("hn.m", true).put("in.a", true).put("im.i", true).put("jn.o", true).put("bl.i", true).put("on.e", true).put("qn.a", true).build());
    }
}
