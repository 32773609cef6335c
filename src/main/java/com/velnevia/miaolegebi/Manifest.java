package com.velnevia.miaolegebi;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
  public static final class permission {
    /**
     * Full permission name, prefixed with the app package.
     */
    public static final String JPUSH_MESSAGE = "com.velnevia.miaolegebi.permission.JPUSH_MESSAGE";
  }
}
