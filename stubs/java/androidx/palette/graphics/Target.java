// Stand-in for androidx.palette:palette: Target, the saturation and lightness a swatch is picked for.
package androidx.palette.graphics;

public final class Target {
    private static final float TARGET_DARK_LUMA = 0.26f;
    private static final float MAX_DARK_LUMA = 0.45f;
    private static final float MIN_LIGHT_LUMA = 0.55f;
    private static final float TARGET_LIGHT_LUMA = 0.74f;
    private static final float MIN_NORMAL_LUMA = 0.3f;
    private static final float TARGET_NORMAL_LUMA = 0.5f;
    private static final float MAX_NORMAL_LUMA = 0.7f;
    private static final float TARGET_MUTED_SATURATION = 0.3f;
    private static final float MAX_MUTED_SATURATION = 0.4f;
    private static final float TARGET_VIBRANT_SATURATION = 1f;
    private static final float MIN_VIBRANT_SATURATION = 0.35f;

    public static final Target LIGHT_VIBRANT = new Target(MIN_LIGHT_LUMA, TARGET_LIGHT_LUMA, 1f,
            MIN_VIBRANT_SATURATION, TARGET_VIBRANT_SATURATION, 1f);
    public static final Target VIBRANT = new Target(MIN_NORMAL_LUMA, TARGET_NORMAL_LUMA, MAX_NORMAL_LUMA,
            MIN_VIBRANT_SATURATION, TARGET_VIBRANT_SATURATION, 1f);
    public static final Target DARK_VIBRANT = new Target(0f, TARGET_DARK_LUMA, MAX_DARK_LUMA,
            MIN_VIBRANT_SATURATION, TARGET_VIBRANT_SATURATION, 1f);
    public static final Target LIGHT_MUTED = new Target(MIN_LIGHT_LUMA, TARGET_LIGHT_LUMA, 1f, 0f,
            TARGET_MUTED_SATURATION, MAX_MUTED_SATURATION);
    public static final Target MUTED = new Target(MIN_NORMAL_LUMA, TARGET_NORMAL_LUMA, MAX_NORMAL_LUMA, 0f,
            TARGET_MUTED_SATURATION, MAX_MUTED_SATURATION);
    public static final Target DARK_MUTED = new Target(0f, TARGET_DARK_LUMA, MAX_DARK_LUMA, 0f,
            TARGET_MUTED_SATURATION, MAX_MUTED_SATURATION);

    /**
     * Every target shares these fixed weights here, whereas in the library each Target holds its
     * own weights, settable through Target.Builder and normalised to sum to 1.
     */
    static final float WEIGHT_SATURATION = 0.24f;
    static final float WEIGHT_LUMA = 0.52f;
    static final float WEIGHT_POPULATION = 0.24f;

    final float minLightness;
    final float targetLightness;
    final float maxLightness;
    final float minSaturation;
    final float targetSaturation;
    final float maxSaturation;
    boolean exclusive = true;

    private Target(float minL, float targetL, float maxL, float minS, float targetS, float maxS) {
        minLightness = minL;
        targetLightness = targetL;
        maxLightness = maxL;
        minSaturation = minS;
        targetSaturation = targetS;
        maxSaturation = maxS;
    }

    public float getMinimumLightness() {
        return minLightness;
    }

    public float getTargetLightness() {
        return targetLightness;
    }

    public float getMaximumLightness() {
        return maxLightness;
    }

    public float getMinimumSaturation() {
        return minSaturation;
    }

    public float getTargetSaturation() {
        return targetSaturation;
    }

    public float getMaximumSaturation() {
        return maxSaturation;
    }

    public boolean isExclusive() {
        return exclusive;
    }
}
