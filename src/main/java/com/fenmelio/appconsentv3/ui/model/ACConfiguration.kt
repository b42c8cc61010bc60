package com.fenmelio.appconsentv3.ui.model

/**
 * How the consent SDK behaves and shows its notice; built with [Builder].
 */
class ACConfiguration private constructor(
    /** Apply GDPR rules even where the user is not subject to them. */
    val forceApplyGDPR: Boolean,
    /** Show the notice full screen. */
    val fullScreenMode: Boolean,
    /** Stack the validation buttons vertically instead of side by side. */
    val needToDisplayValidationButtonsVertically: Boolean
) {
    class Builder {
        private var forceApplyGDPR = false
        private var fullScreenMode = false
        private var needToDisplayValidationButtonsVertically = false

        fun setForceApplyGDPR(forceApplyGDPR: Boolean) = apply { this.forceApplyGDPR = forceApplyGDPR }

        fun setFullScreenMode(fullScreenMode: Boolean) = apply { this.fullScreenMode = fullScreenMode }

        fun setNeedToDisplayValidationButtonsVertically(vertically: Boolean) =
            apply { this.needToDisplayValidationButtonsVertically = vertically }

        fun build() = ACConfiguration(forceApplyGDPR, fullScreenMode, needToDisplayValidationButtonsVertically)
    }
}
