/*
 * Wraps SqliteOperatorModule.provideOperator as a Dagger Factory. The constructor keeps the
 * module, get() calls that method with no arguments and refuses a null result, and the static
 * create builds the factory from a module.
 */
package com.velnevia.miaolegebi.data.sqlite.module;

import com.velnevia.miaolegebi.data.sqlite.ISqliteOperator;

import dagger.internal.Factory;

/**
 * Calls SqliteOperatorModule.provideOperator on every get(), so each injection gets a new
 * SqliteOperator.
 */
public final class SqliteOperatorModule_ProvideOperatorFactory implements Factory<ISqliteOperator> {
  private final SqliteOperatorModule module;

  public SqliteOperatorModule_ProvideOperatorFactory(SqliteOperatorModule module) {
    // Checked only when assertions are enabled; a null module would otherwise surface as a
    // NullPointerException on the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public ISqliteOperator get() {
    ISqliteOperator provided = module.provideOperator();
    // A null operator fails here with a NullPointerException rather than reaching the injected
    // field.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ISqliteOperator> create(SqliteOperatorModule module) {
    return new SqliteOperatorModule_ProvideOperatorFactory(module);
  }
}
