package app.editorial

/**
 * The content of an AdSection: an ad slot with no data of its own (callers only create it and test its type).
 */
class ItemModel
