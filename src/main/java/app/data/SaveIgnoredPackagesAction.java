/*
 * Edit block that adds or removes one entry in the ignored-packages list, which is stored as one
 * newline-separated string. It parses the current string into a set and applies the change. It
 * then sorts the set and writes the newline-joined result back under the same key.
 */
package app.data;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import java.util.Set;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptySet;
import kotlin.collections.SetsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.sequences.FilteringSequence;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.text.StringsKt;

public final class SaveIgnoredPackagesAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * True adds rawPackages to the list; false removes it.
     */
    public final boolean enabled;
    /**
     * Treated as a single set element and never split. A value containing a newline is stored as
     * given and later parses back as separate lines.
     */
    public final String rawPackages;
    public Object scope;

    public SaveIgnoredPackagesAction(boolean enabled, String rawPackages, Continuation completion) {
        super(2, completion);
        this.enabled = enabled;
        this.rawPackages = rawPackages;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        SaveIgnoredPackagesAction action = new SaveIgnoredPackagesAction(this.enabled, this.rawPackages, completion);
        action.scope = scope;
        return action;
    }

    @Override
    public final Object invoke(Object prefs, Object completion) {
        MutablePreferences store = (MutablePreferences) prefs;
        SaveIgnoredPackagesAction action = (SaveIgnoredPackagesAction) create(store, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        MutablePreferences prefs = (MutablePreferences) this.scope;
        Preferences.Key ignoredPackagesKey = PrefKeys.ignoredPackagesKey;
        String current = (String) prefs.get(ignoredPackagesKey);
        Set packages;
        // A missing entry becomes an empty set. Otherwise only the lines accepted by NotBlankCheck
        // are kept, and toSet drops duplicate lines.
        if (current != null) {
            Sequence lines = StringsKt.lineSequence(current);
            NotBlankCheck filter = NotBlankCheck.INSTANCE;
            packages = SequencesKt.toSet(new FilteringSequence(lines, true, filter));
        } else {
            packages = null;
        }
        if (packages == null) {
            packages = EmptySet.INSTANCE;
        }
        String rawPackages = this.rawPackages;
        String result2;
        if (this.enabled) {
            // Adding a package that is already present keeps one copy. Sorting fixes the order:
            // stored "b\na" plus "c" writes "a\nb\nc".
            java.util.Collection added = SetsKt.plus(packages, rawPackages);
            Iterable modified = CollectionsKt.sorted(added);
            // A limit of -1 means no truncation, so the "..." marker is never appended.
            result2 = CollectionsKt.joinToString(modified, "\n", "", "", -1, "...", null);
        } else {
            // Removing an absent package rewrites the same sorted list. Removing the last entry
            // writes "" rather than deleting the key.
            java.util.Collection removed = SetsKt.minus(packages, rawPackages);
            Iterable modified = CollectionsKt.sorted(removed);
            result2 = CollectionsKt.joinToString(modified, "\n", "", "", -1, "...", null);
        }
        prefs.set(ignoredPackagesKey, result2);
        return Unit.INSTANCE;
    }
}
