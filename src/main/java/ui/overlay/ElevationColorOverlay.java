/*
 * Shifts a surface colour toward an overlay colour in proportion to elevation. The constructor
 * reads the switch, the three colours and the display density from the theme, or takes them
 * directly. calculateOverlayAlpha turns an elevation in pixels into a blend fraction, and
 * blendOverlay mixes in the overlay and an optional faint tint while keeping the input's alpha.
 * applyOverlay blends only when enabled and the colour matches the surface colour.
 */
package ui.overlay;

import android.content.Context;
import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

import app.res2.AttrIds;
import colors.ColorResolver;
import theme.BooleanResolver;

public class ElevationColorOverlay {
    private final boolean enabled;
    private final float displayDensity;
    private final int overlayColor;
    private final int tintColor;
    private final int surfaceColor;

    /**
     * Evaluates to Math.round(5.1) = 5, used as the tint layer's alpha on the 0–255 scale.
     */
    private static final int tintAlpha = (int) Math.round(100 * 0.051d);

    public ElevationColorOverlay(Context context) {
        this(
                BooleanResolver.resolveBoolean(
                        context, AttrIds.ELEVATION_OVERLAY_ENABLED, false),
                ColorResolver.resolveInt(context, AttrIds.ELEVATION_OVERLAY_COLOR, 0),
                ColorResolver.resolveInt(context, AttrIds.ELEVATION_OVERLAY_TINT, 0),
                ColorResolver.resolveInt(context, AttrIds.ELEVATION_OVERLAY_SURFACE, 0),
                context.getResources().getDisplayMetrics().density
        );
    }

    public ElevationColorOverlay(
            boolean enabled,
            int overlayColor,
            int tintColor,
            int surfaceColor,
            float displayDensity
    ) {
        this.enabled = enabled;
        this.overlayColor = overlayColor;
        this.tintColor = tintColor;
        this.surfaceColor = surfaceColor;
        this.displayDensity = displayDensity;
    }

    private boolean isSurfaceColor(int backgroundColor) {
        // Alpha is forced opaque before comparing, so a translucent surface colour still matches;
        // surfaceColor itself must be opaque to ever match.
        return ColorUtils.setAlphaComponent(backgroundColor, 255) == surfaceColor;
    }

    /**
     * Example: elevation 8 px at density 2 gives 4 dp, 4.5 × ln(5) + 2 ≈ 9.24, so the result is
     * about 0.092.
     */
    public float calculateOverlayAlpha(float elevation) {
        // Zero or negative density or elevation returns 0, which avoids dividing by zero and
        // leaves the colour unblended.
        if (displayDensity <= 0 || elevation <= 0) {
            return 0;
        }

        float dp = elevation / displayDensity;
        float alphaPercent = 4.5f * (float) Math.log1p(dp) + 2;

        alphaPercent = Math.min(alphaPercent, 100);
        return alphaPercent / 100f;
    }

    public int blendOverlay(int color, float elevation) {
        float alphaPercent = calculateOverlayAlpha(elevation);
        int backgroundAlpha = Color.alpha(color);

        // Blends the opaque form of the colour; the original alpha saved above is put back on
        // return.
        color = ColorResolver.blend(ColorUtils.setAlphaComponent(color, 255), overlayColor, alphaPercent);

        // The tint is skipped when no overlay applied or when tintColor is 0, the value the theme
        // constructor passes as its fallback.
        if (alphaPercent > 0 && tintColor != Color.TRANSPARENT) {
            int tint = ColorUtils.setAlphaComponent(tintColor, tintAlpha);
            color = ColorResolver.compositeColors(color, tint);
        }

        return ColorUtils.setAlphaComponent(color, backgroundAlpha);
    }

    public int applyOverlay(int color, float elevation) {
        return enabled && isSurfaceColor(color) ? blendOverlay(color, elevation) : color;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
