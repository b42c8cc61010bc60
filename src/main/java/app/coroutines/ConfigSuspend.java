/*
 * The fields live on this object, so they persist while loadSettings is paused. The coroutine
 * library calls invokeSuspend with the awaited value, which re-enters loadSettings and passes this
 * same object.
 */
package app.coroutines;

import com.zenvitix.marine.data.network.models.ConfigurationContent;
import com.zenvitix.marine.data.network.models.ConfigurationVersion;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation of a suspended ConfigurationRepository.loadSettings call, with its saved locals.
public final class ConfigSuspend extends ContinuationImpl {
    public int spilledInt;
    public boolean spilledFlag;
    public ConfigurationContent content;
    public ConfigurationVersion version;
    public Object result;
    public int label;
    public final ConfigurationRepository repository;

    public ConfigSuspend(ConfigurationRepository configurationRepository, ContinuationImpl completion) {
        super(completion);
        this.repository = configurationRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label marks the next loadSettings call as a resumption rather than a
        // fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.repository.loadSettings(this);
    }
}
