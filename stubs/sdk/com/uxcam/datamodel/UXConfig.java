/*
 * Stand-in for the UXCam SDK (session analytics), which no registry serves: the configuration
 * passed to UXCam.startWithConfiguration, built the way the app builds it. It only holds the
 * values it was given.
 */
package com.uxcam.datamodel;

public final class UXConfig {

    private final String appKey;
    private final boolean automaticScreenNameTagging;
    private final boolean improvedScreenCapture;

    private UXConfig(Builder builder) {
        this.appKey = builder.appKey;
        this.automaticScreenNameTagging = builder.automaticScreenNameTagging;
        this.improvedScreenCapture = builder.improvedScreenCapture;
    }

    public static final class Builder {
        private final String appKey;
        private boolean automaticScreenNameTagging;
        private boolean improvedScreenCapture;

        public Builder(String appKey) {
            this.appKey = appKey;
        }

        public Builder enableAutomaticScreenNameTagging(boolean enable) {
            this.automaticScreenNameTagging = enable;
            return this;
        }

        public Builder enableImprovedScreenCapture(boolean enable) {
            this.improvedScreenCapture = enable;
            return this;
        }

        public UXConfig build() {
            return new UXConfig(this);
        }
    }
}
