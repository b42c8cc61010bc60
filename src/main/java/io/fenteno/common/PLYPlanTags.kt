/*
 * Lists plan-related tags as enum constants, each holding its tag text, grouped as pricing, offer,
 * plan comparison, intro and trial tags. Every tag string is identical to its constant's name, so
 * a lookup by name or by tag finds the same constant. The intro and trial groups are deprecated
 * with an empty message, so any use of them raises a compiler warning that gives no guidance.
 */
package io.fenteno.common

/**
 * values() returns the constants in declaration order, with pricing tags first and the deprecated
 * trial tags last, so moving entries changes that order.
 */
internal enum class PLYPlanTags(val tag: String) {

    // Pricing tags
    PRICE(tag = "PRICE"),
    AMOUNT(tag = "AMOUNT"),
    PERIOD(tag = "PERIOD"),
    DURATION(tag = "DURATION"),
    /**
     * The DAILY to YEARLY amounts and the DAYS to YEARS durations form a set. The offer and intro
     * groups repeat the whole set with their prefix, while the trial group repeats only the
     * durations.
     */
    DAILY_AMOUNT(tag = "DAILY_AMOUNT"),
    WEEKLY_AMOUNT(tag = "WEEKLY_AMOUNT"),
    QUARTERLY_AMOUNT(tag = "QUARTERLY_AMOUNT"),
    MONTHLY_AMOUNT(tag = "MONTHLY_AMOUNT"),
    YEARLY_AMOUNT(tag = "YEARLY_AMOUNT"),
    DAYS_DURATION(tag = "DAYS_DURATION"),
    WEEKS_DURATION(tag = "WEEKS_DURATION"),
    MONTHS_DURATION(tag = "MONTHS_DURATION"),
    QUARTERS_DURATION(tag = "QUARTERS_DURATION"),
    YEARS_DURATION(tag = "YEARS_DURATION"),

    // Offer tags
    OFFER_PRICE(tag = "OFFER_PRICE"),
    OFFER_AMOUNT(tag = "OFFER_AMOUNT"),
    OFFER_PERIOD(tag = "OFFER_PERIOD"),
    OFFER_DURATION(tag = "OFFER_DURATION"),
    OFFER_DAYS_DURATION(tag = "OFFER_DAYS_DURATION"),
    OFFER_WEEKS_DURATION(tag = "OFFER_WEEKS_DURATION"),
    OFFER_MONTHS_DURATION(tag = "OFFER_MONTHS_DURATION"),
    OFFER_QUARTERS_DURATION(tag = "OFFER_QUARTERS_DURATION"),
    OFFER_YEARS_DURATION(tag = "OFFER_YEARS_DURATION"),
    /**
     * The offer group mirrors PRICE_COMPARISON and DISCOUNT_PERCENTAGE from the plan group but has
     * no counterpart for PERCENTAGE_COMPARISON or RAISE_PERCENTAGE.
     */
    OFFER_PRICE_COMPARISON(tag = "OFFER_PRICE_COMPARISON"),
    OFFER_DISCOUNT_PERCENTAGE(tag = "OFFER_DISCOUNT_PERCENTAGE"),
    OFFER_DAILY_AMOUNT(tag = "OFFER_DAILY_AMOUNT"),
    OFFER_WEEKLY_AMOUNT(tag = "OFFER_WEEKLY_AMOUNT"),
    OFFER_MONTHLY_AMOUNT(tag = "OFFER_MONTHLY_AMOUNT"),
    OFFER_QUARTERLY_AMOUNT(tag = "OFFER_QUARTERLY_AMOUNT"),
    OFFER_YEARLY_AMOUNT(tag = "OFFER_YEARLY_AMOUNT"),

    // Plan tags
    PRICE_COMPARISON(tag = "PRICE_COMPARISON"),
    PERCENTAGE_COMPARISON(tag = "PERCENTAGE_COMPARISON"),
    DISCOUNT_PERCENTAGE(tag = "DISCOUNT_PERCENTAGE"),
    RAISE_PERCENTAGE(tag = "RAISE_PERCENTAGE"),

    // Intro tags
    @Deprecated("") INTRO_PRICE(tag = "INTRO_PRICE"),
    /**
     * The intro group matches the sixteen offer tags one for one, with INTRO_ in place of OFFER_.
     */
    @Deprecated("") INTRO_AMOUNT(tag = "INTRO_AMOUNT"),
    @Deprecated("") INTRO_PERIOD(tag = "INTRO_PERIOD"),
    @Deprecated("") INTRO_DURATION(tag = "INTRO_DURATION"),
    @Deprecated("") INTRO_DAYS_DURATION(tag = "INTRO_DAYS_DURATION"),
    @Deprecated("") INTRO_WEEKS_DURATION(tag = "INTRO_WEEKS_DURATION"),
    @Deprecated("") INTRO_MONTHS_DURATION(tag = "INTRO_MONTHS_DURATION"),
    @Deprecated("") INTRO_QUARTERS_DURATION(tag = "INTRO_QUARTERS_DURATION"),
    @Deprecated("") INTRO_YEARS_DURATION(tag = "INTRO_YEARS_DURATION"),
    @Deprecated("") INTRO_PRICE_COMPARISON(tag = "INTRO_PRICE_COMPARISON"),
    @Deprecated("") INTRO_DISCOUNT_PERCENTAGE(tag = "INTRO_DISCOUNT_PERCENTAGE"),
    @Deprecated("") INTRO_DAILY_AMOUNT(tag = "INTRO_DAILY_AMOUNT"),
    @Deprecated("") INTRO_WEEKLY_AMOUNT(tag = "INTRO_WEEKLY_AMOUNT"),
    @Deprecated("") INTRO_MONTHLY_AMOUNT(tag = "INTRO_MONTHLY_AMOUNT"),
    @Deprecated("") INTRO_QUARTERLY_AMOUNT(tag = "INTRO_QUARTERLY_AMOUNT"),
    @Deprecated("") INTRO_YEARLY_AMOUNT(tag = "INTRO_YEARLY_AMOUNT"),

    // Trial tags
    @Deprecated("") TRIAL_PRICE(tag = "TRIAL_PRICE"),
    @Deprecated("") TRIAL_AMOUNT(tag = "TRIAL_AMOUNT"),
    @Deprecated("") TRIAL_PERIOD(tag = "TRIAL_PERIOD"),
    @Deprecated("") TRIAL_DURATION(tag = "TRIAL_DURATION"),
    @Deprecated("") TRIAL_DAYS_DURATION(tag = "TRIAL_DAYS_DURATION"),
    @Deprecated("") TRIAL_WEEKS_DURATION(tag = "TRIAL_WEEKS_DURATION"),
    @Deprecated("") TRIAL_MONTHS_DURATION(tag = "TRIAL_MONTHS_DURATION"),
    @Deprecated("") TRIAL_QUARTERS_DURATION(tag = "TRIAL_QUARTERS_DURATION"),
    @Deprecated("") TRIAL_YEARS_DURATION(tag = "TRIAL_YEARS_DURATION"),
    @Deprecated("") TRIAL_PRICE_COMPARISON(tag = "TRIAL_PRICE_COMPARISON"),
    /**
     * The semicolon closes the constant list, so any member added to the enum must come after it.
     */
    @Deprecated("") TRIAL_DISCOUNT_PERCENTAGE(tag = "TRIAL_DISCOUNT_PERCENTAGE");
}
