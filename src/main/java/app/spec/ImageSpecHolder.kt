package app.spec

/** The holder of the image spec (the requested image) that an app.common.HtmlFetcherLoader loads. */
interface ImageSpecHolder
