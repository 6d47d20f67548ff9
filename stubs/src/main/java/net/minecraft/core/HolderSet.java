// Stand-in for net.minecraft.core.HolderSet (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.core;

import java.util.Iterator;
import java.util.List;
import java.util.stream.Stream;

public interface HolderSet<T> extends Iterable<Holder<T>> {
    List<Holder<T>> m_203661_(); // contents()
    default int m_203632_() { return m_203661_().size(); } // size()
    /**
     * A holder also counts as a member when a different holder wraps the same value object.
     * Minecraft's direct set checks only the holder itself.
     */
    default boolean m_203333_(Holder<T> h) { return m_203661_().stream().anyMatch(x -> x == h || x.m_203334_() == h.m_203334_()); } // contains(Holder)
    @Override default Iterator<Holder<T>> iterator() { return m_203661_().iterator(); }

    @SafeVarargs static <T> HolderSet<T> m_205809_(Holder<T>... holders) { return new Direct<>(List.of(holders)); } // direct(Holder...)

    class Direct<T> implements HolderSet<T> {
        private final List<Holder<T>> contents;
        public Direct(List<Holder<T>> contents) { this.contents = contents; }
        @Override public List<Holder<T>> m_203661_() { return contents; } // contents()
    }
}
