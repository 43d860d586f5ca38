/*
 * Accepts a language code, checks only that it is not null, and does nothing else. It returns Unit
 * through the generic invoke bridge.
 */
package app.adapter;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

// Default selection listener of OptionAdapter; ignores the selected code.
public final class OptionNoOpCallback extends Lambda implements Function1 {
   public static final OptionNoOpCallback INSTANCE = new OptionNoOpCallback();

   public OptionNoOpCallback() {
      super(1);
   }

   public final void invoke(String it) {
      // A null code still throws NullPointerException here, even though the listener ignores the
      // value.
      Intrinsics.checkNotNullParameter(it, "it");
   }

   @Override
   public Object invoke(Object value) {
      this.invoke((String)value);
      return Unit.INSTANCE;
   }
}
