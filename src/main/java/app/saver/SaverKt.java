/*
 * Builds Saver objects from a pair of Kotlin function values. AutoSaver pairs ValueSaver and
 * ValueRestorer, so it returns values unchanged both ways. createSaver's anonymous Saver only
 * forwards each call to the function it was given.
 */
package app.saver;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public abstract class SaverKt {
    /**
     * Saving 5 gives 5, and restoring 5 gives 5; the scope is checked but not used.
     */
    public static final Saver AutoSaver = SaverKt.createSaver(ValueSaver.INSTANCE, ValueRestorer.INSTANCE);

    public static final Saver createSaver(Function2 save, Function1 restore) {
        Intrinsics.checkNotNullParameter(save, "save");
        Intrinsics.checkNotNullParameter(restore, "restore");
        // The returned Saver captures both functions; restore rejects a null value through the
        // Intrinsics check before calling the restore function.
        return new Saver(){

            @Override
            public Object save(SaveScope $this$save, Object value) {
                Intrinsics.checkNotNullParameter($this$save, "<this>");
                return save.invoke((Object)$this$save, value);
            }

            @Override
            public Object restore(Object value) {
                Intrinsics.checkNotNullParameter(value, "value");
                return restore.invoke(value);
            }
        };
    }

    public static final class ValueSaver extends Lambda implements Function2 {
        public static final ValueSaver INSTANCE = new ValueSaver();

        public ValueSaver() {
            super(2);
        }

        /**
         * Returns value unchanged; the scope is only checked for null.
         */
        public final Object save(SaveScope $this$Saver, Object value) {
            Intrinsics.checkNotNullParameter($this$Saver, "$this$Saver");
            return value;
        }

        @Override
        public Object invoke(Object scope, Object value) {
            SaveScope saveScope = (SaveScope) scope;
            return save(saveScope, value);
        }
    }

    public static final class ValueRestorer extends Lambda implements Function1 {
        public static final ValueRestorer INSTANCE = new ValueRestorer();

        public ValueRestorer() {
            super(1);
        }

        @Override
        public final Object invoke(Object it) {
            // A null argument throws before anything is returned; any other value comes back as it
            // is.
            Intrinsics.checkNotNullParameter(it, "it");
            return it;
        }
    }

}
