package cache

/**
 * A value computed once and kept for later reads ([AppUtils.cachedInstance][app.common.AppUtils.cachedInstance]).
 */
class CachedValue(val value: Any?)
