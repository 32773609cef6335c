/*
 * Dagger module that binds ISqliteOperator to a SqliteOperator.
 */
package com.velnevia.miaolegebi.data.sqlite.module;

import com.velnevia.miaolegebi.data.sqlite.ISqliteOperator;
import com.velnevia.miaolegebi.data.sqlite.SqliteOperator;

import dagger.Module;
import dagger.Provides;

@Module
public class SqliteOperatorModule {

    /**
     * There is no scope annotation, so Dagger calls this method and creates a new SqliteOperator
     * for each injection.
     */
    @Provides
    ISqliteOperator provideOperator() {
        return new SqliteOperator();
    }
}
