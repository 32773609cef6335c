/*
 * Dagger module that stores the Application given to its constructor and returns that same
 * instance wherever an Application is injected.
 */
package com.velnevia.miaolegebi.presentation.module;

import android.app.Application;

import dagger.Module;
import dagger.Provides;

@Module
public class ApplicationModule {
    private final Application app;

    public ApplicationModule(Application app) {
        this.app = app;
    }

    @Provides
    Application provideApplication() {
        return app;
    }
}
