/*
 * Holds a fixed palette of 26 colours, each a long, for the account screens, and gives it value
 * semantics. Instances never change once built; the only way to vary one is the static copy, which
 * builds a new instance from sixteen passed values and ten values read from an existing instance.
 * equals and hashCode walk the fields in constructor order: equals compares through
 * BlendUtils.areEqual and hashCode hashes with Long.hashCode. toString renders each field through
 * BlendUtils.toColorString. AccountColorsDefaults builds the light and dark instances by calling
 * the constructor positionally.
 */
package account.fonts;

import app.ui.theme.BlendUtils;

public final class AccountColors
{
    /**
     * Fields are declared with alert before chevron, but the constructor, copy, equals, hashCode
     * and toString all take chevron first, so follow the constructor order, not this one, when
     * mapping positional arguments.
     */
    public final long accountItemAlertColor;
    public final long accountItemChevronColor;
    /**
     * copy keeps authBannerBackgroundColor from the source instance but replaces
     * authBannerBrandColor with a passed value.
     */
    public final long authBannerBackgroundColor;
    public final long authBannerBrandColor;
    /**
     * copy never replaces dividerColor; only the constructor can set a new value.
     */
    public final long dividerColor;


    /**
     * forgetPasswordColor is the fourth constructor argument, and copy replaces it.
     */
    public final long forgetPasswordColor;

    /**
     * copy replaces fillButtonContainerColor but keeps both fill button text colours below from
     * the source instance.
     */
    public final long fillButtonContainerColor;
    public final long fillButtonTextColor;
    public final long fillButtonDisableTextColor;

    /**
     * copy keeps headerAuthTextColor, while it replaces headerContentColor, both info banner
     * colours and navigationItemColor below.
     */
    public final long headerAuthTextColor;


    public final long headerContentColor;
    public final long infoBannerBackgroundColor;
    public final long infoBannerTextColor;
    public final long navigationItemColor;
    /**
     * Both default palettes set navigationItemSelectedTextColor to BlendUtils.defaultColor, and
     * copy keeps the source instance's value.
     */
    public final long navigationItemSelectedTextColor;

    /**
     * copy replaces both outline button colours.
     */
    public final long outlineButtonBorderColor;
    public final long outlineButtonTextColor;

    /**
     * copy keeps both container colours; light uses white and a value converted from the same
     * literal as grayF7F7F7, dark uses dark1B1A1D and black.
     */
    public final long primaryContainerColor;
    public final long secondaryContainerColor;

    /**
     * copy replaces textLinkColor; the light palette takes it from gray4D4D4D and the dark from
     * grayD9D9D9.
     */
    public final long textLinkColor;

    /**
     * copy replaces both profile header colours, unlike the item title and value below.
     */
    public final long userProfileSectionHeaderIconColor;
    public final long userProfileSectionHeaderTextColor;

    /**
     * copy keeps both of these from the source instance; both defaults use gray888888 for the
     * title, with black for the light value and white for the dark one.
     */
    public final long userProfileSectionItemTitle;
    public final long userProfileSectionItemValue;


    /**
     * copy replaces the focus pair; each default palette gives both fields the same value, white
     * for light and dark1B1A1D for dark.
     */
    public final long unfocusedContainerColor;
    public final long focusedContainerColor;

    /**
     * Stores all 26 values as given, with no range check or normalisation, so any long is
     * accepted. Every parameter is a long, so passing two values in swapped positions still
     * compiles; callers map values to fields only by position, for example the fifteenth argument
     * lands in navigationItemSelectedTextColor.
     */
    public AccountColors(
         long accountItemChevronColor,
         long accountItemAlertColor,
         long dividerColor,

         long forgetPasswordColor,

         long authBannerBackgroundColor,
         long authBannerBrandColor,

         long fillButtonContainerColor,

         long fillButtonTextColor,
         long fillButtonDisableTextColor,
         long headerAuthTextColor,
         long headerContentColor,
         long infoBannerBackgroundColor,
         long infoBannerTextColor,
         long navigationItemColor,

         long navigationItemSelectedTextColor,

         long outlineButtonBorderColor,
         long outlineButtonTextColor,

         long primaryContainerColor,
         long secondaryContainerColor,

         long textLinkColor,

         long userProfileSectionHeaderIconColor,

         long userProfileSectionHeaderTextColor,

         long userProfileSectionItemTitle,

         long userProfileSectionItemValue,

         long unfocusedContainerColor,
         long focusedContainerColor
    ){


        this.accountItemChevronColor = accountItemChevronColor;
        this.accountItemAlertColor = accountItemAlertColor;
        this.dividerColor = dividerColor;
        this.forgetPasswordColor = forgetPasswordColor;
        this.authBannerBackgroundColor = authBannerBackgroundColor;
        this.authBannerBrandColor = authBannerBrandColor;

        this.fillButtonContainerColor = fillButtonContainerColor;

        this.fillButtonTextColor = fillButtonTextColor;
        this.fillButtonDisableTextColor = fillButtonDisableTextColor;
        this.headerAuthTextColor = headerAuthTextColor;
        this.headerContentColor = headerContentColor;
        this.infoBannerBackgroundColor = infoBannerBackgroundColor;
        this.infoBannerTextColor = infoBannerTextColor;

        this.navigationItemColor = navigationItemColor;
        this.navigationItemSelectedTextColor = navigationItemSelectedTextColor;

        this.outlineButtonBorderColor = outlineButtonBorderColor;
        this.outlineButtonTextColor = outlineButtonTextColor;
        this.primaryContainerColor = primaryContainerColor;
        this.secondaryContainerColor = secondaryContainerColor;
        this.textLinkColor = textLinkColor;
        this.userProfileSectionHeaderIconColor = userProfileSectionHeaderIconColor;
        this.userProfileSectionHeaderTextColor = userProfileSectionHeaderTextColor;
        this.userProfileSectionItemTitle = userProfileSectionItemTitle;
        this.userProfileSectionItemValue = userProfileSectionItemValue;
        this.unfocusedContainerColor = unfocusedContainerColor;
        this.focusedContainerColor = focusedContainerColor;
    }

    /**
     * Static rather than an instance method: the first argument supplies the ten values not passed
     * in, namely divider, auth banner background, both fill button text colours, header auth text,
     * selected navigation text, both container colours and the two profile item colours. A null
     * source fails with NullPointerException on the first field read. Example: copy(lightColors,
     * ...) always yields lightColors' dividerColor, converted as grayD9D9D9, and its
     * primaryContainerColor, white, whatever else is passed.
     */
    public static AccountColors copy(
            AccountColors colors,
            long accountItemChevronColor,
            long accountItemAlertColor,

            long forgetPasswordColor,



            long authBannerBrandColor,

            long fillButtonContainerColor,


            long headerContentColor,
            long infoBannerBackgroundColor,
            long infoBannerTextColor,
            long navigationItemColor,


            long outlineButtonBorderColor,
            long outlineButtonTextColor,

            long textLinkColor,
            long userProfileSectionHeaderIconColor,
            long userProfileSectionHeaderTextColor,
            long unfocusedContainerColor,
            long focusedContainerColor
    ) {
        // Arguments are listed in constructor order, with the passed values interleaved with
        // colors.* reads; adding a field means updating this list, the constructor and the
        // parameter list of copy together.
        return new AccountColors(
                accountItemChevronColor,
                accountItemAlertColor,
                colors.dividerColor,

                forgetPasswordColor,

                colors.authBannerBackgroundColor,
                authBannerBrandColor,

                fillButtonContainerColor,

                colors.fillButtonTextColor,
                colors.fillButtonDisableTextColor,
                colors.headerAuthTextColor,
                headerContentColor,
                infoBannerBackgroundColor,
                infoBannerTextColor,
                navigationItemColor,

                colors.navigationItemSelectedTextColor,

                outlineButtonBorderColor,
                outlineButtonTextColor,

                colors.primaryContainerColor,
                colors.secondaryContainerColor,

                textLinkColor,

                userProfileSectionHeaderIconColor,

                userProfileSectionHeaderTextColor,

                colors.userProfileSectionItemTitle,

                colors.userProfileSectionItemValue,

                unfocusedContainerColor,
                focusedContainerColor
        );
    }



    /**
     * Returns true at once for the same reference, and false for null or any object that is not an
     * AccountColors, since instanceof rejects null. Otherwise it compares the 26 fields in
     * constructor order, stops at the first pair BlendUtils.areEqual rejects, and returns the last
     * pair's result directly.
     */
    @Override
    public  boolean equals( Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AccountColors)) {
            return false;
        } else {
            AccountColors that = (AccountColors)other;
            if (!BlendUtils.areEqual(this.accountItemChevronColor, that.accountItemChevronColor)) {
                return false;
            } else if (!BlendUtils.areEqual(this.accountItemAlertColor, that.accountItemAlertColor)) {
                return false;
            } else if (!BlendUtils.areEqual(this.dividerColor, that.dividerColor)) {
                return false;
            } else if (!BlendUtils.areEqual(this.forgetPasswordColor, that.forgetPasswordColor)) {
                return false;
            } else if (!BlendUtils.areEqual(this.authBannerBackgroundColor, that.authBannerBackgroundColor)) {
                return false;
            } else if (!BlendUtils.areEqual(this.authBannerBrandColor, that.authBannerBrandColor)) {
                return false;
            } else if (!BlendUtils.areEqual(this.fillButtonContainerColor, that.fillButtonContainerColor)) {
                return false;
            } else if (!BlendUtils.areEqual(this.fillButtonTextColor, that.fillButtonTextColor)) {
                return false;
            } else if (!BlendUtils.areEqual(this.fillButtonDisableTextColor, that.fillButtonDisableTextColor)) {
                return false;
            } else if (!BlendUtils.areEqual(this.headerAuthTextColor, that.headerAuthTextColor)) {
                return false;
            } else if (!BlendUtils.areEqual(this.headerContentColor, that.headerContentColor)) {
                return false;
            } else if (!BlendUtils.areEqual(this.infoBannerBackgroundColor, that.infoBannerBackgroundColor)) {
                return false;
            } else if (!BlendUtils.areEqual(this.infoBannerTextColor, that.infoBannerTextColor)) {
                return false;
            } else if (!BlendUtils.areEqual(this.navigationItemColor, that.navigationItemColor)) {
                return false;
            } else if (!BlendUtils.areEqual(this.navigationItemSelectedTextColor, that.navigationItemSelectedTextColor)) {
                return false;
            } else if (!BlendUtils.areEqual(this.outlineButtonBorderColor, that.outlineButtonBorderColor)) {
                return false;
            } else if (!BlendUtils.areEqual(this.outlineButtonTextColor, that.outlineButtonTextColor)) {
                return false;
            } else if (!BlendUtils.areEqual(this.primaryContainerColor, that.primaryContainerColor)) {
                return false;
            } else if (!BlendUtils.areEqual(this.secondaryContainerColor, that.secondaryContainerColor)) {
                return false;
            } else if (!BlendUtils.areEqual(this.textLinkColor, that.textLinkColor)) {
                return false;
            } else if (!BlendUtils.areEqual(this.userProfileSectionHeaderIconColor, that.userProfileSectionHeaderIconColor)) {
                return false;
            } else if (!BlendUtils.areEqual(this.userProfileSectionHeaderTextColor, that.userProfileSectionHeaderTextColor)) {
                return false;
            } else if (!BlendUtils.areEqual(this.userProfileSectionItemTitle, that.userProfileSectionItemTitle)) {
                return false;
            } else if (!BlendUtils.areEqual(this.userProfileSectionItemValue, that.userProfileSectionItemValue)) {
                return false;
            } else if (!BlendUtils.areEqual(this.unfocusedContainerColor, that.unfocusedContainerColor)) {
                return false;
            } else {
                return BlendUtils.areEqual(this.focusedContainerColor, that.focusedContainerColor);
            }
        }
    }

    /**
     * Folds Long.hashCode of each field, in constructor order, into a polynomial with multiplier
     * 31; int overflow wraps silently. Worked example: if the first two fields hash to 1 and 2,
     * result is 1 after the first step and 31 * 1 + 2 = 33 after the second. Because of the
     * multiplier, field order affects the result, so swapping the values of two fields generally
     * changes the hash.
     */
    @Override
    public  int hashCode() {
        int seed = BlendUtils.hashSeed;
        // Long.hashCode combines the upper and lower 32 bits of each colour by XOR, so both halves
        // of the long affect the hash.
        int result = Long.hashCode(this.accountItemChevronColor);
        result = 31 * result + Long.hashCode(this.accountItemAlertColor);
        result = 31 * result + Long.hashCode(this.dividerColor);
        result = 31 * result + Long.hashCode(this.forgetPasswordColor);
        result = 31 * result + Long.hashCode(this.authBannerBackgroundColor);
        result = 31 * result + Long.hashCode(this.authBannerBrandColor);
        result = 31 * result + Long.hashCode(this.fillButtonContainerColor);
        result = 31 * result + Long.hashCode(this.fillButtonTextColor);
        result = 31 * result + Long.hashCode(this.fillButtonDisableTextColor);
        result = 31 * result + Long.hashCode(this.headerAuthTextColor);
        result = 31 * result + Long.hashCode(this.headerContentColor);
        result = 31 * result + Long.hashCode(this.infoBannerBackgroundColor);
        result = 31 * result + Long.hashCode(this.infoBannerTextColor);
        result = 31 * result + Long.hashCode(this.navigationItemColor);
        result = 31 * result + Long.hashCode(this.navigationItemSelectedTextColor);
        result = 31 * result + Long.hashCode(this.outlineButtonBorderColor);
        result = 31 * result + Long.hashCode(this.outlineButtonTextColor);
        result = 31 * result + Long.hashCode(this.primaryContainerColor);
        result = 31 * result + Long.hashCode(this.secondaryContainerColor);
        result = 31 * result + Long.hashCode(this.textLinkColor);
        result = 31 * result + Long.hashCode(this.userProfileSectionHeaderIconColor);
        result = 31 * result + Long.hashCode(this.userProfileSectionHeaderTextColor);
        result = 31 * result + Long.hashCode(this.userProfileSectionItemTitle);
        result = 31 * result + Long.hashCode(this.userProfileSectionItemValue);
        result = 31 * result + Long.hashCode(this.unfocusedContainerColor);
        result = 31 * result + Long.hashCode(this.focusedContainerColor);
        return result;
    }

    /**
     * Formats each colour through BlendUtils.toColorString before concatenating, so the output
     * shows that helper's text rather than the raw long; fields appear in constructor order under
     * their field names.
     */
    @Override
    public  String toString() {
        String accountItemChevronText = BlendUtils.toColorString(this.accountItemChevronColor);
        String accountItemAlertText = BlendUtils.toColorString(this.accountItemAlertColor);
        String dividerText = BlendUtils.toColorString(this.dividerColor);
        String forgetPasswordText = BlendUtils.toColorString(this.forgetPasswordColor);
        String authBannerBackgroundText = BlendUtils.toColorString(this.authBannerBackgroundColor);
        String authBannerBrandText = BlendUtils.toColorString(this.authBannerBrandColor);
        String fillButtonContainerText = BlendUtils.toColorString(this.fillButtonContainerColor);
        String fillButtonTextText = BlendUtils.toColorString(this.fillButtonTextColor);
        String fillButtonDisableTextText = BlendUtils.toColorString(this.fillButtonDisableTextColor);
        String headerAuthTextText = BlendUtils.toColorString(this.headerAuthTextColor);
        String headerContentText = BlendUtils.toColorString(this.headerContentColor);
        String infoBannerBackgroundText = BlendUtils.toColorString(this.infoBannerBackgroundColor);
        String infoBannerTextText = BlendUtils.toColorString(this.infoBannerTextColor);
        String navigationItemText = BlendUtils.toColorString(this.navigationItemColor);
        String navigationItemSelectedTextText = BlendUtils.toColorString(this.navigationItemSelectedTextColor);
        String outlineButtonBorderText = BlendUtils.toColorString(this.outlineButtonBorderColor);
        String outlineButtonTextText = BlendUtils.toColorString(this.outlineButtonTextColor);
        String primaryContainerText = BlendUtils.toColorString(this.primaryContainerColor);
        String secondaryContainerText = BlendUtils.toColorString(this.secondaryContainerColor);
        String textLinkText = BlendUtils.toColorString(this.textLinkColor);
        String userProfileSectionHeaderIconText = BlendUtils.toColorString(this.userProfileSectionHeaderIconColor);
        String userProfileSectionHeaderTextText = BlendUtils.toColorString(this.userProfileSectionHeaderTextColor);
        String userProfileSectionItemTitleText = BlendUtils.toColorString(this.userProfileSectionItemTitle);
        String userProfileSectionItemValueText = BlendUtils.toColorString(this.userProfileSectionItemValue);
        String unfocusedContainerText = BlendUtils.toColorString(this.unfocusedContainerColor);
        String focusedContainerText = BlendUtils.toColorString(this.focusedContainerColor);
        // The type label in the output is a literal, not taken from getClass, so renaming the
        // class leaves it unchanged.
        return "AccountColorsImpl(accountItemChevronColor=" + accountItemChevronText + ", accountItemAlertColor=" + accountItemAlertText + ", dividerColor=" + dividerText + ", forgetPasswordColor=" + forgetPasswordText + ", authBannerBackgroundColor=" + authBannerBackgroundText + ", authBannerBrandColor=" + authBannerBrandText + ", fillButtonContainerColor=" + fillButtonContainerText + ", fillButtonTextColor=" + fillButtonTextText + ", fillButtonDisableTextColor=" + fillButtonDisableTextText + ", headerAuthTextColor=" + headerAuthTextText + ", headerContentColor=" + headerContentText + ", infoBannerBackgroundColor=" + infoBannerBackgroundText + ", infoBannerTextColor=" + infoBannerTextText + ", navigationItemColor=" + navigationItemText + ", navigationItemSelectedTextColor=" + navigationItemSelectedTextText + ", outlineButtonBorderColor=" + outlineButtonBorderText + ", outlineButtonTextColor=" + outlineButtonTextText + ", primaryContainerColor=" + primaryContainerText + ", secondaryContainerColor=" + secondaryContainerText + ", textLinkColor=" + textLinkText + ", userProfileSectionHeaderIconColor=" + userProfileSectionHeaderIconText + ", userProfileSectionHeaderTextColor=" + userProfileSectionHeaderTextText + ", userProfileSectionItemTitle=" + userProfileSectionItemTitleText + ", userProfileSectionItemValue=" + userProfileSectionItemValueText + ", unfocusedContainerColor=" + unfocusedContainerText + ", focusedContainerColor=" + focusedContainerText + ")";
    }
}
