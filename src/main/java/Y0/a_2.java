package Y0;

/** Shrunk name of androidx.core.content.ContextCompat; its statics are inherited under their real names. */
public class a_2 extends androidx.core.content.ContextCompat {
    protected a_2() {
    }
}
