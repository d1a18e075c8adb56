/*
 * Pairs a Class with the TypeHandler for that same type, keeping both final.
 */
package com.kwai.network.core;

public class 
 TypeBinding<
T> {
  public final 
   Class<
  T
 > 
type;
  public final 
   TypeHandler<
  T
 > 
handler;
  
   public TypeBinding(
   
  Class<
  T
 > clazz, 
   TypeHandler 
 <
  T
 > ds) {
    this.
      type = clazz;
    this.
      handler = ds;
  }
}
