package app.saver;

import h8.l_2;
import kotlin.jvm.functions.Function2;

import i8.s_2;
import i8.t;

public abstract class SaverKt {
    /**
     * Identity saver: the value is saved and restored unchanged.
     */
    public static final Saver AutoSaver = SaverKt.createSaver((Function2)ValueSaver.INSTANCE, (l_2)ValueRestorer.INSTANCE);

    public static final Saver createSaver(Function2 save, l_2 restore) {
        s_2.f(save, "save");
        s_2.f(restore, "restore");
        return new Saver(){

            @Override
            public Object save(SaveScope $this$save, Object value) {
                s_2.f($this$save, "<this>");
                // The scope is passed as the first argument, ahead of the value.
                return save.invoke((Object)$this$save, value);
            }

            @Override
            public Object restore(Object value) {
                s_2.f(value, "value");
                return restore.invoke(value);
            }
        };
    }

    /**
     * Two-argument function that returns its second argument unchanged.
     */
    public static final class ValueSaver extends t implements Function2 {
        public static final ValueSaver INSTANCE = new ValueSaver();

        public ValueSaver() {
            super(2);
        }

        public final Object save(SaveScope $this$Saver, Object value) {
            s_2.f($this$Saver, "$this$Saver");
            return value;
        }

        @Override
        public Object invoke(Object scope, Object value) {
            SaveScope saveScope = (SaveScope) scope;
            return save(saveScope, value);
        }
    }

    /**
     * One-argument function that returns its argument unchanged.
     */
    public static final class ValueRestorer extends t implements l_2 {
        public static final ValueRestorer INSTANCE = new ValueRestorer();

        public ValueRestorer() {
            super(1);
        }

        @Override
        public final Object invoke(Object it) {
            s_2.f(it, "it");
            return it;
        }
    }

}
