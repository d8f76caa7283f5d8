package pl.galverex.androidtv.catalog;

/**
 * Data-binding variable ids (BR): _all is 0, and the named variables count up from 1 in name order,
 * the same numbers in every BR-style holder. "all" is read where generated code compares against
 * BR._all, so it is 0 too.
 */
public final class BR {
    public static final int title = 18;

    private BR() {}
}
