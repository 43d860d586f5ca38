/*
 * Unboxes its Number argument and does nothing, returning Unit. A non-Number argument throws
 * ClassCastException, and one shared INSTANCE serves every adapter.
 */
package app.adapter;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

// Default selection listener of DrawableAdapter; ignores the index.
public final class DrawableNoOpCallback extends Lambda implements Function1 {
   public static final DrawableNoOpCallback INSTANCE = new DrawableNoOpCallback();

   public DrawableNoOpCallback() {
      super(1);
   }

   public final void invoke(int it) {
   }

   @Override
   public Object invoke(Object value) {
      this.invoke(((Number)value).intValue());
      return Unit.INSTANCE;
   }
}
