/*
 * Holds a permission name string under Manifest.permission for code to reference.
 */
package com.renvinex.sami.sami;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "ir.renvinex.maktab.permission.C2D_MESSAGE";
  }
}
