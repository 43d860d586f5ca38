/*
 * Unboxes its Number argument and ignores it, returning Unit. A non-Number argument throws
 * ClassCastException.
 */
package app.adapter;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

// Default selection listener of TextOptionAdapter; ignores the index.
public final class TextNoOpCallback extends Lambda implements Function1 {
   public static final TextNoOpCallback INSTANCE = new TextNoOpCallback();

   public TextNoOpCallback() {
      super(1);
   }

   public final void invoke(int index) {
   }

   @Override
   public Object invoke(Object value) {
      this.invoke(((Number)value).intValue());
      return Unit.INSTANCE;
   }
}
