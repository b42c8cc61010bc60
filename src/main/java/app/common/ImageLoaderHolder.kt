package app.common

/** The holder of the image loader that an [HtmlFetcherLoader] loads with. */
interface ImageLoaderHolder
