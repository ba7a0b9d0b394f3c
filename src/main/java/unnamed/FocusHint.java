package unnamed;

/** A focus target held for later; RootPane keeps one, unused. */
public final class FocusHint {
}
