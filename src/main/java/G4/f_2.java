package G4;

/** Shrunk name of Glide's RequestOptions (a BaseRequestOptions built with new). */
public class f_2 extends a_2 {
}
