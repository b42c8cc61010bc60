package app.sections

/**
 * Common type of the editorial page sections (locations, ads, contact, rating, ...).
 */
interface EditorialSection
