/*
 * Stand-in for the Emarsys SDK (customer engagement), which no registry serves: the setup
 * configuration, built the way the app builds it. It only holds the values it was given.
 */
package com.emarsys.config;

import android.app.Application;

public final class EmarsysConfig {

    private final Application application;
    private final String applicationCode;
    private final String merchantId;
    private final boolean verboseConsoleLogging;

    private EmarsysConfig(Builder builder) {
        this.application = builder.application;
        this.applicationCode = builder.applicationCode;
        this.merchantId = builder.merchantId;
        this.verboseConsoleLogging = builder.verboseConsoleLogging;
    }

    public static final class Builder {
        private Application application;
        private String applicationCode;
        private String merchantId;
        private boolean verboseConsoleLogging;

        public Builder application(Application application) {
            this.application = application;
            return this;
        }

        public Builder applicationCode(String applicationCode) {
            this.applicationCode = applicationCode;
            return this;
        }

        public Builder merchantId(String merchantId) {
            this.merchantId = merchantId;
            return this;
        }

        public Builder enableVerboseConsoleLogging() {
            this.verboseConsoleLogging = true;
            return this;
        }

        public EmarsysConfig build() {
            return new EmarsysConfig(this);
        }
    }
}
